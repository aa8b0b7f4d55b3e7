// Stand-in for the app's back-end (for tests and the start command): login, user, passwords and SMS codes
// (server-api.md sections 1 and 2).
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class AuthEndpoints {
    private AuthEndpoints() {}

    static void register(StubServer s) {
        s.open("login", AuthEndpoints::login);
        s.on("userInfo/saveUserInfo2Redis", AuthEndpoints::selectCompany);
        s.on("userInfo/currentUserInfo", c -> Views.currentUser(c.state(), c.member()));
        s.on("quitCustomer", AuthEndpoints::quitCustomer);
        s.on("userInfo/list", AuthEndpoints::listUsers);
        s.on("updatePwdByOldPwd", AuthEndpoints::changePassword);
        s.open("setPwd4ForgetPwd", AuthEndpoints::resetPassword);
        s.open("getSmsCode", AuthEndpoints::sendCode);
        s.open("smsCode/getCode", AuthEndpoints::sendCode);
        s.open("smsCode/useCode", AuthEndpoints::useCode);
    }

    static String mobile(Call c) throws ApiError {
        String m = c.param("mobile", "phone");
        if (m == null) throw ApiError.business("请输入手机号");
        if (!m.matches("1\\d{10}")) throw ApiError.business("手机号格式不正确");
        return m;
    }

    static void checkCode(Call c, String mobile) throws ApiError {
        String code = c.param("code", "smsCode");
        if (code == null) throw ApiError.business("请输入验证码");
        if (!c.state().checkSmsCode(mobile, code)) throw ApiError.business("验证码错误或已失效");
    }

    static Object sendCode(Call c) throws ApiError {
        c.state().issueSmsCode(mobile(c));
        return null;
    }

    static Object useCode(Call c) throws ApiError {
        checkCode(c, mobile(c));
        return null;
    }

    private static Object login(Call c) throws ApiError {
        ServerState st = c.state();
        String mobile = mobile(c);
        ServerState.User u = st.userByMobile(mobile);
        if (u == null) throw ApiError.business("该手机号未注册");
        if ("2".equals(c.param("type"))) {
            checkCode(c, mobile);
        } else {
            String pwd = c.param("pwd", "password");
            if (pwd == null) throw ApiError.business("请输入密码");
            if (!pwd.equals(u.password)) throw ApiError.business("密码错误");
        }
        ServerState.Session session = st.newSession(u);
        ServerState.Member m = st.defaultMember(u);
        return Endpoint.obj("token", session.token, "userInfoDetailDTO", Views.loginUser(st, u),
                "user", Views.member(st, m), "customer", Views.customer(st, st.company(m.customerId)));
    }

    private static Object selectCompany(Call c) throws ApiError {
        ServerState st = c.state();
        ServerState.User u = c.user();
        long customerId = c.longParam(0, "customerId");
        ServerState.Member m = st.membership(u.id, customerId);
        if (m == null) throw ApiError.business("您不属于该企业");
        c.session().customerId = customerId;
        u.lastLoginCustomerId = String.valueOf(customerId);
        return Endpoint.obj("userId", u.id, "passengerNum", st.members(customerId).size());
    }

    private static Object quitCustomer(Call c) throws ApiError {
        ServerState st = c.state();
        ServerState.User me = c.user();
        long customerId = c.longParam(c.member().customerId, "customerId");
        ServerState.User target = st.user(c.longParam(me.id, "id"));
        ServerState.Member m = target == null ? null : st.membership(target.id, customerId);
        if (m == null) throw ApiError.business("该用户不属于该企业");
        if (customerId == ServerState.PERSONAL_CUSTOMER_ID) throw ApiError.business("个人用户无企业可退出");
        if (m.roleType == ServerState.ADMIN) throw ApiError.business("管理员不能退出企业，请先变更管理员");
        ServerState.Member mine = st.membership(me.id, customerId);
        if (target != me && (mine == null || mine.roleType != ServerState.ADMIN)) throw ApiError.business("无权操作");
        st.leave(target, customerId);
        return null;
    }

    private static Object listUsers(Call c) throws ApiError {
        ServerState st = c.state();
        long customerId = c.longParam(0, "customerId");
        if (customerId == 0) customerId = c.member().customerId;
        if (st.membership(c.user().id, customerId) == null) throw ApiError.business("您不属于该企业");
        String key = c.param("key"), mobile = c.param("mobile"), name = c.param("userName");
        String dept = c.bodyString().matches("\\d+") ? c.bodyString() : c.param("deptId");
        List<Object> found = new ArrayList<>();
        for (ServerState.Member m : st.members(customerId)) {
            ServerState.User u = st.user(m.userId);
            if (key != null && !u.name.contains(key) && !u.mobile.contains(key)) continue;
            if (mobile != null && !u.mobile.contains(mobile)) continue;
            if (name != null && !u.name.contains(name)) continue;
            if (dept != null && !dept.equals("0") && !dept.equals(String.valueOf(m.deptId))) continue;
            found.add(Views.member(st, m));
        }
        return c.page(found);
    }

    private static Object changePassword(Call c) throws ApiError {
        ServerState.User u = c.user();
        String old = c.require("oldPassword", "请输入原密码");
        String pwd = c.require("plainPassword", "请输入新密码");
        String confirm = c.param("passwordConfirm");
        if (!old.equals(u.password)) throw ApiError.business("原密码错误");
        if (confirm != null && !confirm.equals(pwd)) throw ApiError.business("两次输入的密码不一致");
        u.password = pwd;
        return null;
    }

    private static Object resetPassword(Call c) throws ApiError {
        String mobile = mobile(c);
        ServerState.User u = c.state().userByMobile(mobile);
        if (u == null) throw ApiError.business("该手机号未注册");
        checkCode(c, mobile);
        String pwd = c.require("plainPassword", "请输入新密码");
        String confirm = c.param("confirmPassword", "passwordConfirm");
        if (confirm != null && !confirm.equals(pwd)) throw ApiError.business("两次输入的密码不一致");
        u.password = pwd;
        return null;
    }
}
