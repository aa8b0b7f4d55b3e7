// Stand-in for the app's back-end (for tests and the start command): invitations of users into companies and
// the administrator's review of the resulting join requests (server-api.md section 3, invitation/*).
package stubserver;

import com.google.gson.JsonElement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

public final class InvitationEndpoints {
    private InvitationEndpoints() {}

    /**
     * A member invites a mobile into the active company. An administrator's invitation (invRole 1) joins the
     * invitee when accepted; an employee's (invRole 0) becomes a join request the administrator verifies.
     */
    static final class Invitation {
        long id, customerId, userId, verifyUserId;
        String invMobile, inviteesMobile, inviteesName, createTime, verifyTime;
        int invRole, status, verifyStatus, viewStatus;
    }

    /** Invitations per server, oldest first. */
    private static final Map<ServerState, List<Invitation>> BOOKS = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(StubServer s) {
        BOOKS.put(s.state(), new ArrayList<>());
        s.on("invitation/invite", InvitationEndpoints::invite);
        s.on("invitation/myInviteList", c -> {
            ServerState.User me = c.user();
            long customerId = c.member().customerId;
            return c.page(views(c.state(), i -> i.userId == me.id && i.customerId == customerId));
        });
        s.on("invitation/managerVerifyPage", c -> {
            ServerState.Company co = administered(c);
            return c.page(views(c.state(), i -> i.customerId == co.id && i.invRole == 0 && i.status == 1));
        });
        s.on("invitation/verify", InvitationEndpoints::verify);
        s.on("invitation/userNotViewList", c -> {
            String mobile = c.user().mobile;
            boolean unviewed = "0".equals(c.param("viewStatus"));
            return c.page(views(c.state(), i -> i.inviteesMobile.equals(mobile) && (!unviewed || i.viewStatus == 0)));
        });
        s.on("invitation/inviteAccept", InvitationEndpoints::answer);
        s.on("invitation/setView", c -> {
            addressed(c).viewStatus = 1;
            return null;
        });
    }

    /** Invites the mobile into the inviter's first company, as invitation/invite does; returns the id. */
    public static long invite(StubServer s, String inviterMobile, String name, String mobile) {
        ServerState st = s.state();
        synchronized (st) {
            ServerState.User inviter = st.userByMobile(inviterMobile);
            ServerState.Member m = st.defaultMember(inviter);
            return add(st, inviter, m, name, mobile).id;
        }
    }

    /** Accepts the invitation as its invitee does in the app. */
    public static void accept(StubServer s, long id) {
        ServerState st = s.state();
        synchronized (st) {
            for (Invitation i : BOOKS.get(st)) if (i.id == id) accepted(st, i, true);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Invitation add(ServerState st, ServerState.User inviter, ServerState.Member m, String name, String mobile) {
        Invitation i = new Invitation();
        i.id = st.nextId();
        i.customerId = m.customerId;
        i.userId = inviter.id;
        i.invMobile = inviter.mobile;
        i.invRole = m.roleType == ServerState.ADMIN ? 1 : 0;
        i.inviteesMobile = mobile;
        i.inviteesName = name;
        i.createTime = now();
        BOOKS.get(st).add(i);
        return i;
    }

    private static Object invite(Call c) throws ApiError {
        ServerState st = c.state();
        ServerState.User me = c.user();
        ServerState.Member m = c.member();
        if (m.customerId == ServerState.PERSONAL_CUSTOMER_ID) throw ApiError.business("个人用户不能邀请成员");
        JsonElement list = c.json().get("userList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty())
            throw ApiError.business("请选择要邀请的成员");
        int sent = 0, members = 0, invalid = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            String mobile = e.getAsJsonObject().has("mobile") ? e.getAsJsonObject().get("mobile").getAsString() : "";
            String name = e.getAsJsonObject().has("name") ? e.getAsJsonObject().get("name").getAsString() : "";
            ServerState.User u = st.userByMobile(mobile);
            if (!mobile.matches("1\\d{10}")) invalid++;
            else if (u != null && st.membership(u.id, m.customerId) != null) members++;
            else {
                add(st, me, m, name, mobile);
                sent++;
            }
        }
        StringBuilder msg = new StringBuilder("已发送" + sent + "条邀请");
        if (members > 0) msg.append("，").append(members).append("人已是企业成员");
        if (invalid > 0) msg.append("，").append(invalid).append("个手机号无效");
        return Endpoint.obj("msg", msg.toString(), "success", sent > 0);
    }

    /** The active company of the caller, who must be its administrator. */
    private static ServerState.Company administered(Call c) throws ApiError {
        ServerState.Member m = c.member();
        if (m.roleType != ServerState.ADMIN) throw ApiError.business("只有企业管理员可以审核");
        return c.state().company(m.customerId);
    }

    private static Object verify(Call c) throws ApiError {
        ServerState st = c.state();
        ServerState.Company co = administered(c);
        boolean accept = Boolean.parseBoolean(c.param("accept"));
        String ids = c.param("id");
        if (ids == null) throw ApiError.business("请选择一项");
        int done = 0;
        for (String id : ids.split(",")) {
            for (Invitation i : BOOKS.get(st)) {
                if (!String.valueOf(i.id).equals(id.trim()) || i.customerId != co.id) continue;
                if (i.status != 1 || i.verifyStatus != 0) continue;
                i.verifyStatus = accept ? 1 : -1;
                i.verifyUserId = c.user().id;
                i.verifyTime = now();
                if (accept) join(st, i);
                done++;
            }
        }
        if (done == 0) throw ApiError.business("所选申请已处理");
        return null;
    }

    /** The invitation of the id parameter, which must be addressed to the caller's mobile. */
    private static Invitation addressed(Call c) throws ApiError {
        String mobile = c.user().mobile;
        for (Invitation i : BOOKS.get(c.state()))
            if (String.valueOf(i.id).equals(c.param("id")) && i.inviteesMobile.equals(mobile)) return i;
        throw ApiError.business("邀请不存在");
    }

    private static Object answer(Call c) throws ApiError {
        Invitation i = addressed(c);
        if (i.status != 0) throw ApiError.business("该邀请已处理");
        accepted(c.state(), i, Boolean.parseBoolean(c.param("accept")));
        return null;
    }

    private static void accepted(ServerState st, Invitation i, boolean accept) {
        i.status = accept ? 1 : -1;
        if (accept && i.invRole == 1) {
            i.verifyStatus = 1;
            i.verifyUserId = i.userId;
            i.verifyTime = now();
            join(st, i);
        }
    }

    /** The invitee becomes an employee of the company; a personal user stops being one. */
    private static void join(ServerState st, Invitation i) {
        ServerState.User u = st.userByMobile(i.inviteesMobile);
        if (u == null || st.membership(u.id, i.customerId) != null) return;
        long dept = 0;
        for (ServerState.Dept d : st.depts.values()) if (d.customerId == i.customerId) {
            dept = d.id;
            break;
        }
        st.members.removeIf(m -> m.userId == u.id && m.customerId == ServerState.PERSONAL_CUSTOMER_ID);
        st.join(u, i.customerId, ServerState.EMPLOYEE, dept);
    }

    /** MemberInvitation records, newest first. */
    private static List<Object> views(ServerState st, Predicate<Invitation> which) {
        List<Object> out = new ArrayList<>();
        List<Invitation> all = BOOKS.get(st);
        for (int k = all.size() - 1; k >= 0; k--) {
            Invitation i = all.get(k);
            if (!which.test(i)) continue;
            ServerState.Company co = st.company(i.customerId);
            ServerState.User inviter = st.user(i.userId);
            ServerState.User verifier = st.user(i.verifyUserId != 0 ? i.verifyUserId : co.adminId);
            out.add(Endpoint.obj("id", i.id, "createTime", i.createTime, "customerId", i.customerId,
                    "customerName", co.name, "userId", i.userId, "username", inviter.name, "invMobile", i.invMobile,
                    "invRole", i.invRole, "inviteesMobile", i.inviteesMobile, "inviteesName", i.inviteesName,
                    "status", i.status, "verifyStatus", i.verifyStatus, "verifyUserId", i.verifyUserId,
                    "verifyName", verifier == null ? "" : verifier.name, "verifyTime", i.verifyTime,
                    "viewStatus", i.viewStatus));
        }
        return out;
    }
}
