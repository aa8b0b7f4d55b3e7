/*
 * Plain record of an administrator's ids, account number and name, each defaulting to empty.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class Adminstor {
  public String midId = "";
  public String customerId = "";
  public String customerTypeNo = "";
  public String accountNo = "";
  public String customerName = "";
  public String deptId = "";
}
