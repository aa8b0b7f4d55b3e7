/*
 * Form for saving a user: account, card, contact and name text, ids for user, department and
 * customer, role and customer type. Most text fields start as empty strings, but customerName
 * starts null. The owner code defaults to the same fixed value that Req gives its owner, held here
 * as a string. Each of the fourteen fields has a setter, while only customerName and
 * customerTypeNo also have getters.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

@SuppressWarnings("_SC_BO")
public final class SaveUser {
    public String owner = "1010";
    public String customerTypeNo = "";
    public String employeeNo = "";
    public String lastLoginCustomerid = "";
    public String accountNo ="";
    public String cardNo = "";
    public String email = "";
    public String mobile= "";
    public String customerName;
    public String userName = "";
    /**
     * Boxed, so an unset user id stays null rather than 0; deptId and customerId are primitives
     * and start at 0.
     */
    public Long userId;
    /**
     * Primitive, so the role is 0 until setRoleType is called.
     */
    public int roleType ;
    public long deptId; //部门id
    public long customerId; //客户id

    public final String getCustomerName() {
        return this.customerName;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final String getCustomerTypeNo() {
        return this.customerTypeNo;
    }

    public final void setCustomerTypeNo(String customerTypeNo) {
        this.customerTypeNo = customerTypeNo;
    }

    public final void setOwner(String owner) {
       this.owner =  owner;
    }

    public final void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public final void setLastLoginCustomerid(String lastLoginCustomerid) {
        this.lastLoginCustomerid = lastLoginCustomerid;
    }

    public final void setAccountNo(String accountNo) {
       this.accountNo = accountNo;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setUserId(Long userId) {
       this.userId = userId;
    }

    public final void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public final void setDeptId(long deptId) {
       this.deptId = deptId;
    }

    public final void setCustomerId(long customerId) {
        this.customerId = customerId;
    }
}
