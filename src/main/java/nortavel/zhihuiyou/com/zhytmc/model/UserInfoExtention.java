/*
 * Holds a user's extra account data: account number, customer id, name and type, department id,
 * role and tmcUserId, with getters and no setters. deptId is a string here, unlike the long in
 * SaveUser, and tmcUserId has no getter.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class UserInfoExtention {
    public String accountNo = "";
    public long customerId;
    public String customerName = "";
    public String customerTypeNo = "";
    public String deptId = "";
    public int roleType;
    public String tmcUserId = "";

    public final String getAccountNo() {
        return this.accountNo;
    }

    public final long getCustomerId() {
        return this.customerId;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getCustomerTypeNo() {
        return this.customerTypeNo;
    }

    public final String getDeptId() {
        return this.deptId;
    }

    public final int getRoleType() {
        return this.roleType;
    }
}
