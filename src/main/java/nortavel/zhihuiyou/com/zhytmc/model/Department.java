/*
 * Department node with parent link, level code, name, manager, customer id, user and account
 * counts, and its list of accounts.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;

public class Department {
    public String id;
    public String parentId;
    public String parentDeptName;
    /** 机构级别 */
    public String code;
    public String name;
    /** 经理 */
    public String managerUid;
    public String managerUserName;

    public String customerId;

    public int userCount;
    public int accountCount;

    public List<Account> accountList;
}
