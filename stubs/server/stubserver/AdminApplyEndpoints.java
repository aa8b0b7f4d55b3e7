// Stand-in for the app's back-end (for tests and the start command): applying to change a company's
// administrator (server-api.md section 2, applyForAdmin/*).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AdminApplyEndpoints {
    private AdminApplyEndpoints() {}

    static void register(StubServer s) {
        s.on("applyForAdmin/getSmsCode", AuthEndpoints::sendCode);
        s.on("applyForAdmin/queryTmcUsersByName", AdminApplyEndpoints::users);
        s.on("applyForAdmin/fileUpload", AdminApplyEndpoints::upload);
        s.on("applyForAdmin/commitApply", AdminApplyEndpoints::commit);
    }

    /** The customerId parameter if given, else the session's company; the caller must belong to it. */
    private static ServerState.Company company(Call c) throws ApiError {
        long id = c.longParam(0, "customerId");
        if (id == 0) id = c.member().customerId;
        if (c.state().membership(c.user().id, id) == null) throw ApiError.business("您不属于该企业");
        return c.state().company(id);
    }

    private static Object users(Call c) throws ApiError {
        ServerState st = c.state();
        String name = c.param("name");
        List<Object> out = new ArrayList<>();
        for (ServerState.Member m : st.members(company(c).id)) {
            if (name == null || st.user(m.userId).name.contains(name)) out.add(Views.member(st, m));
        }
        return out;
    }

    private static Object upload(Call c) throws ApiError {
        ServerState.Upload file = c.file("file");
        if (file == null || file.bytes.length == 0) throw ApiError.business("请选择文件");
        c.state().storeUpload(file);
        ServerState.Company co = company(c);
        return Endpoint.obj("imageKey", file.key, "customerId", String.valueOf(co.id), "mobile", "",
                "newAdminId", "", "oldAdminId", String.valueOf(co.adminId), "smsCode", "");
    }

    /** Blank customerId, mobile and oldAdminId default to the session's company, its admin's mobile and its admin. */
    private static Object commit(Call c) throws ApiError {
        ServerState st = c.state();
        ServerState.Company co = company(c);
        if (co.id == ServerState.PERSONAL_CUSTOMER_ID) throw ApiError.business("个人用户无企业管理员");
        ServerState.User admin = st.user(co.adminId);
        if (st.upload(c.param("imageKey")) == null) throw ApiError.business("请上传申请文件");
        long oldAdmin = c.longParam(co.adminId, "oldAdminId");
        if (oldAdmin != co.adminId) throw ApiError.business("原管理员信息有误");
        long newAdmin = c.longParam(0, "newAdminId");
        ServerState.Member m = st.membership(newAdmin, co.id);
        if (m == null) throw ApiError.business("请选择新管理员");
        if (newAdmin == co.adminId) throw ApiError.business("新管理员与原管理员相同");
        String mobile = c.param("mobile");
        if (mobile == null) mobile = admin == null ? "" : admin.mobile;
        String code = c.param("smsCode");
        if (code == null) throw ApiError.business("请输入验证码");
        if (!st.checkSmsCode(mobile, code)) throw ApiError.business("验证码错误或已失效");
        Map<String, String> fields = new java.util.LinkedHashMap<>(c.params());
        fields.put("customerId", String.valueOf(co.id));
        fields.put("oldAdminId", String.valueOf(oldAdmin));
        fields.put("mobile", mobile);
        ServerState.Application a = st.addApplication("admin", c.user().id, fields);
        return Endpoint.obj("id", a.id);
    }
}
