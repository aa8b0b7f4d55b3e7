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
    }

    /** A user of the session's company, as Account. */
    static ServerState.Member colleague(Call c, String id) throws ApiError {
        ServerState.Member me = c.member();
        ServerState.Member m = id == null || !id.matches("\\d+") ? null : c.state().membership(Long.parseLong(id), me.customerId);
        if (m == null) throw ApiError.business("用户不存在");
        return m;
    }

    private static Object userInfo(Call c) throws ApiError {
        return Views.member(c.state(), colleague(c, c.pathParam("id")));
    }

    /** Account fields; a user edits themself, an administrator anyone of the company. */
    private static Object updateUser(Call c) throws ApiError {
        ServerState st = c.state();
        ServerState.Member m = colleague(c, c.param("id"));
        if (m.userId != c.user().id && c.member().roleType != ServerState.ADMIN) throw ApiError.business("无权操作");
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
        ServerState.Member m = colleague(c, c.pathParam("id"));
        if (m.userId != c.user().id && c.member().roleType != ServerState.ADMIN) throw ApiError.business("无权操作");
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
                out.add(Endpoint.obj("id", d.id, "parentId", 0, "code", "1", "name", d.name, "customerId", d.customerId,
                        "userCount", users, "accountCount", users));
            }
        }
        return out;
    }
}
