/*
 * Full profile of the logged-in user: ids, customer admin contacts, role values, passwords, login
 * history, personal details and names. Numeric ids and role values use boxed Long and Integer, so
 * each can be null when absent, while complete starts true. Only five getters exist, so the other
 * fields are read directly.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CurrentUser {
    /**
     * Integer codes 0, 1 and 2 for admin, employee and customer.
     */
    public static final int ADMIN = 0;
    public static final int EMPLOYEE = 1;
    public static final int CUSTOMER = 2;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public Long deptId;
    public Long customerId;
    public Long creator;
    public String customerAdminMobile;
    public String customerAdminName;
    public String phone;
    public String mobile;

    public Integer roles;
    public String oldPassword;
    public String passwordConfirm;
    public String createTime;
    public boolean complete = true;
    public Long id;
    public String employeeNo;
    public String lastLoginCity;
    public String lastLoginIp;
    public String owner;
    public String ageType;
    public Integer roleType;

    public final Integer getRoleType() {
        return roleType;
    }

    public String salt;
    public String birthday;
    public String birthPlace;
    public String plainPassword;

    public String lastLoginTime;
    public String name;
    public String headImg;
    public String pwd;
    public String remarks;
    public String gender;
    public String agentType;
    public String mobileCountry;
    public Long superPositionNo;
    public String positionNo;
    public String rankNo;

    public String email;
    public String nationality;
    public String nameLast;

    public String nameFirst;

    public String payPwd;

    public final String getCustomerAdminMobile() {
        return customerAdminMobile;
    }

    public final String getCustomerAdminName() {
        return customerAdminName;
    }

    public final Long getCustomerId() {
        return customerId;
    }

    public final Long getDeptId() {
        return deptId;
    }

    /**
     * The companion holds no members; its marker constructor only delegates to the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
