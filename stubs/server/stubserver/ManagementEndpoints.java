// Stand-in for the app's back-end (for tests and the start command): the company administration paths only the older
// management screens call: the info/{id} paths of cost centres, invoice titles and delivery addresses over
// AdminEndpoints' lists (which answer their list/add/update/delete paths), the departments and userInfo/add.
package stubserver;

final class ManagementEndpoints {
    private ManagementEndpoints() {}

    private static ServerState.Dept dept(Call c, String id) throws ApiError {
        ServerState.Dept d = id == null || !id.matches("\\d+") ? null : c.state().dept(Long.parseLong(id));
        if (d == null || d.customerId != c.member().customerId) throw ApiError.business("部门不存在");
        return d;
    }

    private static void requireAdmin(Call c) throws ApiError {
        if (c.member().roleType != ServerState.ADMIN) throw ApiError.business("无权操作");
    }

    /** A new department (d null) or the edited one: name and manager, a user of the company. */
    private static Object saveDept(Call c, ServerState.Dept d) throws ApiError {
        requireAdmin(c);
        ServerState st = c.state();
        long customerId = c.member().customerId;
        String name = c.param("name");
        if (name == null || name.trim().isEmpty()) throw ApiError.business("请输入部门名称");
        String manager = c.param("managerUid");
        long managerUid = 0;
        if (manager != null && !manager.isEmpty()) {
            if (!manager.matches("\\d+") || st.membership(Long.parseLong(manager), customerId) == null) {
                throw ApiError.business("负责人不存在");
            }
            managerUid = Long.parseLong(manager);
        }
        synchronized (st) {
            for (ServerState.Dept other : st.depts.values()) {
                if (other != d && other.customerId == customerId && other.name.equals(name.trim())) {
                    throw ApiError.business("部门名称已存在");
                }
            }
            if (d == null) d = st.addDept(customerId, name.trim());
            d.name = name.trim();
            d.managerUid = managerUid;
        }
        return null;
    }

    private static Object deleteDept(Call c) throws ApiError {
        requireAdmin(c);
        ServerState st = c.state();
        ServerState.Dept d = dept(c, c.pathParam("id"));
        synchronized (st) {
            for (ServerState.Member m : st.members(d.customerId)) {
                if (m.deptId == d.id) throw ApiError.business("部门下还有员工，不能删除");
            }
            st.depts.remove(d.id);
        }
        return null;
    }

    /**
     * A new employee of the admin's company in one of its departments; a new user gets the initial password
     * ServerState.PASSWORD, a user of other companies only joins.
     */
    private static Object addEmployee(Call c) throws ApiError {
        requireAdmin(c);
        ServerState st = c.state();
        long customerId = c.member().customerId;
        String name = c.require("name", "请填写姓名");
        String mobile = c.require("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw ApiError.business("手机号格式不正确");
        ServerState.Dept d = dept(c, c.param("deptId"));
        synchronized (st) {
            ServerState.User u = st.userByMobile(mobile);
            if (u != null && st.membership(u.id, customerId) != null) throw ApiError.business("该手机号已被使用");
            if (u == null) {
                u = st.addUser(mobile, name, ServerState.PASSWORD);
                String email = c.param("email"), gender = c.param("gender"), birth = c.param("birthdate");
                String cardType = c.param("cardType"), cardNo = c.param("cardNo");
                if (email != null) u.email = email;
                if (gender != null) u.gender = gender.toUpperCase().startsWith("F") ? "F" : "M";
                if (birth != null) u.birthday = birth.split(" ")[0];
                if (cardType != null) u.cardType = cardType;
                if (cardNo != null) u.cardNo = cardNo;
            }
            long userId = u.id;
            st.members.removeIf(m -> m.userId == userId && m.customerId == ServerState.PERSONAL_CUSTOMER_ID);
            st.join(u, customerId, ServerState.EMPLOYEE, d.id);
        }
        return null;
    }

    static void register(StubServer s) {
        AdminEndpoints admin = AdminEndpoints.of(s.state());
        s.on("customerCostcenterConfig/info/{id}", c -> admin.costs.find(c.pathParam("id"), c.member().customerId));
        s.on("invoice/info/{id}", c -> admin.invoices.find(c.pathParam("id"), c.member().customerId));
        s.on("deliveryAddr/info/{id}", c -> admin.deliveries.find(c.pathParam("id"), c.member().customerId));
        s.on("dept/create", c -> saveDept(c, null));
        s.on("dept/update", c -> saveDept(c, dept(c, c.param("id"))));
        s.on("dept/delete/{id}", ManagementEndpoints::deleteDept);
        s.on("userInfo/add", ManagementEndpoints::addEmployee);
    }
}
