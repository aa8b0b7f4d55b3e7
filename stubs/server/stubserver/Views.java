// Stand-in for the app's back-end (for tests and the start command): the JSON shapes of users and companies.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Views {
    private Views() {}

    static final String OWNER = "1010";

    /** A user within one company: Employee/UnionUser (new layer) and Account/page record (legacy) in one. */
    static Map<String, Object> member(ServerState st, ServerState.Member m) {
        ServerState.User u = st.user(m.userId);
        ServerState.Company c = st.company(m.customerId);
        ServerState.Dept d = st.dept(m.deptId);
        ServerState.User admin = st.user(c.adminId);
        Map<String, Object> o = Endpoint.obj(
                "id", u.id, "userId", u.id, "userName", u.name, "name", u.name,
                "mobile", u.mobile, "phone", u.mobile, "email", u.email, "gender", u.gender, "birthday", u.birthday,
                "cardType", u.cardType, "cardNo", u.cardNo,
                "employeeNo", String.valueOf(u.id), "employee_no", String.valueOf(u.id),
                "customerId", c.id, "customerName", c.name, "customerTypeNo", c.typeNo,
                "roleType", m.roleType, "userType", m.roleType, "type", m.roleType,
                "deptId", m.deptId, "depId", m.deptId, "deptName", d == null ? "" : d.name,
                "adminName", admin == null ? "" : admin.name, "adminPhone", admin == null ? "" : admin.mobile,
                "owner", OWNER);
        if (d != null) o.put("dept", Endpoint.obj("id", d.id, "name", d.name, "customerId", d.customerId));
        return o;
    }

    /** userInfo/currentUserInfo: CurrentUser plus the names UserSession and Req read. */
    static Map<String, Object> currentUser(ServerState st, ServerState.Member m) {
        Map<String, Object> o = member(st, m);
        o.put("customerAdminName", o.get("adminName"));
        o.put("customerAdminMobile", o.get("adminPhone"));
        o.put("roles", m.roleType);
        o.put("complete", true);
        return o;
    }

    /** LoginUser (userInfoDetailDTO) with one extension per company the user belongs to. */
    static Map<String, Object> loginUser(ServerState st, ServerState.User u) {
        List<Object> exts = new ArrayList<>();
        boolean personal = true;
        for (ServerState.Member m : st.memberships(u.id)) {
            ServerState.Company c = st.company(m.customerId);
            personal &= c.id == ServerState.PERSONAL_CUSTOMER_ID;
            exts.add(Endpoint.obj("accountNo", u.mobile, "customerId", c.id, "customerName", c.name,
                    "customerTypeNo", c.typeNo, "deptId", String.valueOf(m.deptId), "roleType", m.roleType,
                    "tmcUserId", String.valueOf(u.id)));
        }
        return Endpoint.obj("id", u.id, "userName", u.name, "name", u.name, "mobile", u.mobile, "email", u.email,
                "cardNo", u.cardNo, "cardType", u.cardType, "owner", OWNER, "unionId", String.valueOf(u.id),
                "isPersonnal", personal, "lastLoginCustomerid", u.lastLoginCustomerId,
                "customerId", st.defaultMember(u).customerId, "linkMan", u.name, "linkPhone", u.mobile,
                "userInfoExtendDTOS", exts);
    }

    /** The legacy LoginInfo.customer. */
    static Map<String, Object> customer(ServerState st, ServerState.Company c) {
        ServerState.User admin = st.user(c.adminId);
        return Endpoint.obj("customerNo", c.id, "id", c.id, "name", c.name, "shortName", c.shortName,
                "customerTypeNo", c.typeNo, "owner", OWNER, "urgentContactor", admin == null ? "" : admin.name,
                "logoUrl", "");
    }
}
