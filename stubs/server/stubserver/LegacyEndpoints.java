// Stand-in for the app's back-end (for tests and the start command): the paths only the older request layer
// calls (server-api.md section 16), over the same state as the newer ones.
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class LegacyEndpoints {
    private LegacyEndpoints() {}

    static void register(StubServer s) {
        s.on("userInfo/info/{id}", LegacyEndpoints::userInfo);
        s.on("userInfo/update", LegacyEndpoints::updateUser);
        s.on("userInfo/delete/{id}", LegacyEndpoints::deleteUser);
        s.on("dept/listDept", LegacyEndpoints::listDepts);
        s.on("applyOrderParam/list", LegacyEndpoints::myApplications);
        s.on("applyOrderParam/approvalList", LegacyEndpoints::toApprove);
        s.on("applyOrderParam/detail/{id}", c -> TravelApplications.detail(c.state(), application(c, c.pathParam("id"))));
        s.on("applyOrderParam/approvalPrice/{id}", c -> Endpoint.obj("changeStatus", "N", "amount", application(c, c.pathParam("id")).amount));
        s.on("applyOrderParam/approval", LegacyEndpoints::approve);
        s.on("applyOrderParam/cancel/{id}", LegacyEndpoints::cancelApplication);
    }

    /** A user of the session's company, as Account. */
    static ServerState.Member colleague(Call c, String id) throws ApiError {
        ServerState.Member me = c.member();
        ServerState.Member m = id == null || !id.matches("\\d+") ? null : c.state().membership(Long.parseLong(id), me.customerId);
        if (m == null) throw ApiError.business("用户不存在");
        return m;
    }

    /** A colleague the session's user may change: themself, or anyone of the company for an administrator. */
    static ServerState.Member editable(Call c, String id) throws ApiError {
        ServerState.Member m = colleague(c, id);
        if (m.userId != c.user().id && c.member().roleType != ServerState.ADMIN) throw ApiError.business("无权操作");
        return m;
    }

    private static Object userInfo(Call c) throws ApiError {
        return Views.member(c.state(), colleague(c, c.pathParam("id")));
    }

    /** Account fields; a user edits themself, an administrator anyone of the company. */
    private static Object updateUser(Call c) throws ApiError {
        ServerState st = c.state();
        ServerState.Member m = editable(c, c.param("id"));
        ServerState.User u = st.user(m.userId);
        String mobile = c.param("mobile");
        if (mobile != null && !mobile.equals(u.mobile)) {
            if (!mobile.matches("1\\d{10}")) throw ApiError.business("手机号格式不正确");
            if (st.userByMobile(mobile) != null) throw ApiError.business("该手机号已被使用");
            u.mobile = mobile;
        }
        String name = c.param("name");
        if (name != null) u.name = name;
        String email = c.param("email");
        if (email != null) u.email = email;
        String gender = c.param("gender");
        if (gender != null) u.gender = gender.toUpperCase().startsWith("F") ? "F" : "M";
        if (c.param("cardType") != null) u.cardType = c.param("cardType");
        if (c.param("cardNo") != null) u.cardNo = c.param("cardNo");
        if (c.param("birthdate") != null) u.birthday = c.param("birthdate").split(" ")[0];
        String dept = c.param("deptId");
        if (dept != null && dept.matches("\\d+")) {
            ServerState.Dept d = st.dept(Long.parseLong(dept));
            if (d == null || d.customerId != m.customerId) throw ApiError.business("部门不存在");
            m.deptId = d.id;
        }
        return null;
    }

    /** Takes the user out of the company. */
    private static Object deleteUser(Call c) throws ApiError {
        ServerState.Member m = editable(c, c.pathParam("id"));
        if (m.roleType == ServerState.ADMIN) throw ApiError.business("管理员不能删除，请先变更管理员");
        c.state().leave(c.state().user(m.userId), m.customerId);
        return null;
    }

    /** The departments of the session's company, as Department. */
    private static Object listDepts(Call c) throws ApiError {
        ServerState st = c.state();
        long customerId = c.member().customerId;
        List<Object> out = new ArrayList<>();
        synchronized (st) {
            for (ServerState.Dept d : st.depts.values()) {
                if (d.customerId != customerId) continue;
                int users = 0;
                for (ServerState.Member m : st.members(customerId)) if (m.deptId == d.id) users++;
                ServerState.User manager = d.managerUid == 0 ? null : st.user(d.managerUid);
                out.add(Endpoint.obj("id", d.id, "parentId", 0, "code", "1", "name", d.name, "customerId", d.customerId,
                        "userCount", users, "accountCount", users, "managerUid", d.managerUid == 0 ? null : d.managerUid,
                        "managerUserName", manager == null ? null : manager.name));
            }
        }
        return out;
    }

    /** An application the user takes part in, as applicant or approver. */
    static TravelApplications.Application application(Call c, String id) throws ApiError {
        long me = c.user().id;
        TravelApplications.Application a = id == null || !id.matches("\\d+") ? null
                : TravelApplications.of(c.state()).find(Long.parseLong(id));
        boolean mine = a != null && a.agentId == me;
        if (a != null) for (TravelApplications.Task t : a.tasks) mine |= t.approverId == me;
        if (!mine) throw ApiError.business("申请不存在");
        return a;
    }

    private static Object myApplications(Call c) throws ApiError {
        long me = c.user().id;
        String type = c.param("type");
        List<Object> out = new ArrayList<>();
        for (TravelApplications.Application a : TravelApplications.of(c.state()).applications)
            if (a.agentId == me && (type == null || type.equals(a.type))) out.add(TravelApplications.apply(c.state(), a));
        return c.page(out);
    }

    private static Object toApprove(Call c) throws ApiError {
        long me = c.user().id;
        List<Object> out = new ArrayList<>();
        for (TravelApplications.Application a : TravelApplications.of(c.state()).applications) {
            TravelApplications.Task t = a.current();
            if (t != null && t.approverId == me && a.status == TravelApplications.WAITING)
                out.add(TravelApplications.apply(c.state(), a));
        }
        return c.page(out);
    }

    /** The approver's decision on the waiting task: pass moves to the next level or ends the chain. */
    private static Object approve(Call c) throws ApiError {
        long taskId = c.longParam(0, "id");
        int decision = c.intParam(0, "approvalStatus");
        for (TravelApplications.Application a : TravelApplications.of(c.state()).applications) {
            TravelApplications.Task t = a.current();
            if (t == null || t.id != taskId) continue;
            if (t.approverId != c.user().id) throw ApiError.business("您不是当前审批人");
            if (decision != TravelApplications.PASSED && decision != TravelApplications.REJECTED
                    && decision != TravelApplications.RETURNED) throw ApiError.business("请选择审批意见");
            t.status = decision;
            String remarks = c.param("remarks");
            t.remarks = remarks == null ? "" : remarks;
            TravelApplications.Task next = a.current();
            if (decision != TravelApplications.PASSED) a.status = decision;
            else if (next == null) a.status = TravelApplications.PASSED;
            return null;
        }
        throw ApiError.business("该审批已处理");
    }

    private static Object cancelApplication(Call c) throws ApiError {
        TravelApplications.Application a = application(c, c.pathParam("id"));
        if (a.agentId != c.user().id) throw ApiError.business("只有申请人可以撤销");
        if (a.status != TravelApplications.WAITING) throw ApiError.business("该申请已审批完成，不能撤销");
        a.status = TravelApplications.CANCELED;
        for (TravelApplications.Task t : a.tasks) if (t.status == TravelApplications.WAITING) t.status = TravelApplications.CANCELED;
        return null;
    }
}
