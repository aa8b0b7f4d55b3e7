/*
 * User record extending OriginUser with id, role, customer and contact fields, exposed through
 * getters and setters. Text fields start as empty strings and numeric ones at 0.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class SimpleUser extends OriginUser {
    /**
     * All fields are public, so callers can change them without the setters; the getters and
     * setters add no checks.
     */
    public long id;
    public int roleType ;
    public long customerId; //客户id
    public String customerName = "";
    public String email = "";
    public String mobile= "";
    public String userName = "";
    public String birthday = "";

    public final String getEmail() {
        return this.email;
    }


    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Returns true when id equals 0, which is also the value a new instance has before setId is
     * called, so an unset id and an explicit 0 look the same.
     */
    public final boolean isIdZero() {
        return 0L == this.id;
    }


    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final int getRoleType() {
        return this.roleType;
    }

    public final void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public final long getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
