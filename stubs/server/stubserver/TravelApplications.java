// Stand-in for the app's back-end (for tests and the start command): travel applications and their approval
// chains (the older screens). Nothing in the app creates one, so each company starts with a few.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class TravelApplications {
    static final int WAITING = 1, PASSED = 2, REJECTED = 3, RETURNED = 5, CANCELED = 9;

    static final class Task {
        long id, approverId;
        int level, status;
        String remarks = "";
    }

    static final class Application {
        long id, agentId, customerId;
        String type, fromSite, toSite, fromTime, toTime, fromSite2 = "", toSite2 = "", fromTime2 = "", toTime2 = "";
        String goBack = "0", createTime, remarks;
        List<Long> travellers = new ArrayList<>();
        BigDecimal amount;
        int status = WAITING;
        final List<Task> tasks = new ArrayList<>();

        /** The first task still waiting, or null. */
        Task current() {
            for (Task t : tasks) if (t.status == 0 || t.status == WAITING) return t;
            return null;
        }
    }

    private static final Map<ServerState, TravelApplications> ALL = new WeakHashMap<>();

    final List<Application> applications = new ArrayList<>();

    static synchronized TravelApplications of(ServerState st) {
        return ALL.computeIfAbsent(st, TravelApplications::new);
    }

    private TravelApplications(ServerState st) {
        ServerState.User admin = st.userByMobile(ServerState.ADMIN_MOBILE);
        ServerState.User e1 = st.userByMobile(ServerState.EMPLOYEE_MOBILE);
        ServerState.User e2 = st.userByMobile(ServerState.EMPLOYEE2_MOBILE);
        Application a = add(st, e1, "1", "北京", "上海", "2026-12-20 08:00", "2459.00", "客户拜访\n项目评审", admin);
        a.goBack = "1";
        a.fromSite2 = "上海";
        a.toSite2 = "北京";
        a.fromTime2 = "2026-12-23 18:00";
        Application b = add(st, e1, "4", "上海", "上海", "2026-12-20 14:00", "900.00", "客户拜访", admin);
        b.status = PASSED;
        b.tasks.get(0).status = PASSED;
        b.tasks.get(0).remarks = "同意";
        add(st, e2, "10", "北京", "天津", "2026-12-21 09:30", "54.50", "培训", admin);
    }

    private Application add(ServerState st, ServerState.User agent, String type, String from, String to, String time,
                            String amount, String remarks, ServerState.User approver) {
        Application a = new Application();
        a.id = st.nextId();
        a.agentId = agent.id;
        a.customerId = ServerState.COMPANY_ID;
        a.type = type;
        a.fromSite = from;
        a.toSite = to;
        a.fromTime = time;
        a.toTime = time;
        a.createTime = "2026-12-10 10:00:00";
        a.amount = new BigDecimal(amount);
        a.remarks = remarks;
        a.travellers.add(agent.id);
        Task t = new Task();
        t.id = st.nextId();
        t.approverId = approver.id;
        t.level = 1;
        t.status = WAITING;
        a.tasks.add(t);
        applications.add(a);
        return a;
    }

    Application find(long id) {
        for (Application a : applications) if (a.id == id) return a;
        return null;
    }

    /** As the older screens' Apply. */
    static Map<String, Object> apply(ServerState st, Application a) {
        StringBuilder names = new StringBuilder(), ids = new StringBuilder();
        for (Long id : a.travellers) {
            if (names.length() > 0) {
                names.append(',');
                ids.append(',');
            }
            names.append(st.user(id).name);
            ids.append(id);
        }
        return Endpoint.obj("id", a.id, "approvalStatus", a.status, "amount", a.amount, "createTime", a.createTime,
                "customerId", a.customerId, "type", a.type, "goBack", a.goBack,
                "fromSite", a.fromSite, "toSite", a.toSite, "fromTime", a.fromTime, "toTime", a.toTime,
                "fromSite2", a.fromSite2, "toSite2", a.toSite2, "fromTime2", a.fromTime2, "toTime2", a.toTime2,
                "nameArr", names.toString(), "idArr", ids.toString(), "remarks", a.remarks);
    }

    /** As the older screens' ApplyDetail: the application, its applicant and its approval tasks. */
    static Map<String, Object> detail(ServerState st, Application a) {
        List<Object> tasks = new ArrayList<>();
        for (Task t : a.tasks) {
            ServerState.User u = st.user(t.approverId);
            tasks.add(Endpoint.obj("id", t.id, "orderParamId", a.id, "approvalId", u.id, "approvalName", u.name,
                    "approvalMobile", u.mobile, "approvalLevel", t.level, "totalLevel", a.tasks.size(),
                    "approvalStatus", t.status, "remarks", t.remarks, "amount", a.amount));
        }
        ServerState.Member agent = st.membership(a.agentId, a.customerId);
        return Endpoint.obj("id", a.id, "agentUser", Views.member(st, agent), "applyOrderParam", apply(st, a),
                "approvalTasks", tasks);
    }
}
