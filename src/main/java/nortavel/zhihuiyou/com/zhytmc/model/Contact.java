/*
 * Contact person with name, mobile, ID card number, email, and gender defaulting to Unknown.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class Contact {

    /** 姓名 */
    public String name;
    /** 性别 */
    public String gender = "Unknown";
    /** 手机号 */
    public String mobile;
    /** 身份证号 */
    public String idCardNo = "";
    /** 邮箱 */
    public String email;
}
