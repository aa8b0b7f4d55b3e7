// Stand-in for the app's back-end (for tests and the start command): employee management, the edit of an employee
// of the company (userInfo/edit; the list is AuthEndpoints' userInfo/list).
package stubserver;

final class EmployeeEndpoints {
    static void register(StubServer s) {
        s.on("userInfo/edit", EmployeeEndpoints::edit);
    }

    /** Sex, card and birth date of a colleague; a user edits themself, an administrator anyone of the company. */
    private static Object edit(Call c) throws ApiError {
        ServerState.Member m = LegacyEndpoints.editable(c, c.param("id"));
        ServerState.User u = c.state().user(m.userId);
        String cardType = c.param("cardType"), cardNo = c.param("cardNo");
        if (cardNo == null || cardNo.trim().isEmpty()) throw ApiError.business("请填写证件号码");
        if (cardType == null || cardType.isEmpty()) cardType = u.cardType;
        if ("NI".equals(cardType) && !cardNo.trim().matches("\\d{17}[\\dXx]")) throw ApiError.business("身份证号码不正确");
        u.cardType = cardType;
        u.cardNo = cardNo.trim();
        String gender = c.param("gender");
        if (gender != null) u.gender = gender.toUpperCase().startsWith("F") ? "F" : "M";
        String birthday = c.param("birthday");
        if (birthday != null) u.birthday = birthday;
        return null;
    }
}
