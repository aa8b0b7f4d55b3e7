/*
 * Holds a mobile number and a verification code for an auth request, with get and set methods for
 * both.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

public class Auth {
    public String code;
    public String mobile;
    /**
     * Every instance starts with module "2". This includes ResetPassword, which inherits the
     * field.
     */
    public String module = "2";

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
