// Stand-in for the app's back-end (for tests and the start command): the promotions (activities) shown on the home
// tab (server-api.md section 15, activity/list).
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ActivityEndpoints {
    public static final int RUNNING = 1, ENDED = 2;

    /** One activity as the server keeps it. */
    public static final class Activity {
        public final long id;
        public final String name, content, linkTitle, linkUrl, start, end, icon, gallery;
        public final boolean forever;
        public final int status;

        Activity(long id, String name, String content, String linkTitle, String linkUrl, String start, String end,
                 boolean forever, int status, String icon, String gallery) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.linkTitle = linkTitle;
            this.linkUrl = linkUrl;
            this.start = start;
            this.end = end;
            this.forever = forever;
            this.status = status;
            this.icon = icon;
            this.gallery = gallery;
        }

        /** Running: not ended by hand, and forever or today not past its end date. */
        int statusOn(LocalDate day) {
            if (status == ENDED) return ENDED;
            return forever || !day.isAfter(LocalDate.parse(end.substring(0, 10))) ? RUNNING : ENDED;
        }

        Map<String, Object> view(LocalDate day) {
            return Endpoint.obj("activityId", String.valueOf(id), "activityName", name, "activityContent", content,
                    "linkTitle", linkTitle, "linkUrl", linkUrl, "expirationStartDate", start, "expirationEndDate", end,
                    "forever", forever, "type", 1, "status", statusOn(day), "icon", icon, "gallery", gallery);
        }
    }

    private final List<Activity> activities = new ArrayList<>();

    private ActivityEndpoints(ServerState st) {
        LocalDate today = LocalDate.now();
        activities.add(new Activity(st.nextId(), "春季差旅节", "<p>春季出行，机票酒店满减。</p>",
                "查看活动规则", "https://www.example.com/activity/spring", today.minusDays(10) + " 00:00:00",
                today.plusDays(30) + " 23:59:59", false, RUNNING, "spring-icon", "spring-1.jpg,spring-2.mp4"));
        activities.add(new Activity(st.nextId(), "企业会员专享", "<p>企业会员预订酒店享协议价。</p>",
                "了解会员权益", "https://www.example.com/activity/member", today.minusYears(1) + " 00:00:00",
                "", true, RUNNING, "member-icon", null));
        activities.add(new Activity(st.nextId(), "冬季特惠", "<p>冬季火车票优惠。</p>",
                "查看详情", "https://www.example.com/activity/winter", today.minusDays(90) + " 00:00:00",
                today.minusDays(1) + " 23:59:59", false, RUNNING, "winter-icon", null));
    }

    static void register(StubServer s) {
        ActivityEndpoints a = new ActivityEndpoints(s.state());
        s.on("activity/list", a::list);
    }

    /** The activities whose status (1 running, 2 ended; default 1) matches, one page at a time. */
    private Object list(Call c) throws ApiError {
        int status = c.intParam(RUNNING, "status");
        LocalDate today = LocalDate.now();
        List<Object> found = new ArrayList<>();
        for (Activity a : activities) if (a.statusOn(today) == status) found.add(a.view(today));
        return c.page(found);
    }
}
