/*
 * Adds the plain and confirmation passwords to Auth's mobile, code and module "2". Only
 * plainPassword has accessors.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

public class ResetPassword extends Auth {
    public String plainPassword;
    public String confirmPassword;


    public String getPlainPassword() {
        return plainPassword;
    }

    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }
}
