// Stand-in for the app's back-end (for tests and the start command): self-registration of persons and
// companies (server-api.md section 2, registryCenter/*).
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class RegistryEndpoints {
    private RegistryEndpoints() {}

    static void register(StubServer s) {
        s.open("registryCenter/getCity", RegistryEndpoints::cities);
        s.open("registryCenter/getCode", AuthEndpoints::sendCode);
        s.open("registryCenter/useCode", AuthEndpoints::useCode);
        s.open("registryCenter/personal/registry", RegistryEndpoints::person);
        s.open("registryCenter/enterprise/registry", RegistryEndpoints::enterprise);
    }

    private static Object cities(Call c) {
        String parent = c.param("province");
        if (parent == null) parent = "0";
        List<Object> out = new ArrayList<>();
        for (String[] a : ServerState.AREAS) {
            if (a[2].equals(parent)) out.add(Endpoint.obj("areaId", a[0], "areaName", a[1], "areaParentId", a[2]));
        }
        return out;
    }

    private static Object person(Call c) throws ApiError {
        ServerState st = c.state();
        String name = c.require("name", "请输入姓名");
        String mobile = AuthEndpoints.mobile(c);
        String pwd = c.require("password", "请设置密码");
        if (st.userByMobile(mobile) != null) throw ApiError.business("该手机号已注册");
        ServerState.User u = st.addUser(mobile, name, pwd);
        st.join(u, ServerState.PERSONAL_CUSTOMER_ID, ServerState.CUSTOMER, 0);
        return Endpoint.obj("id", u.id);
    }

    private static Object enterprise(Call c) throws ApiError {
        c.require("companyTitle", "请输入企业名称");
        c.require("contactName", "请输入联系人");
        String phone = c.require("contactPhone", "请输入联系电话");
        if (!phone.matches("1\\d{10}")) throw ApiError.business("手机号格式不正确");
        ServerState.Session s = c.sessionOrNull();
        ServerState.Application a = c.state().addApplication("enterprise", s == null ? 0 : s.userId, c.params());
        return Endpoint.obj("id", a.id);
    }
}
