/*
 * Holds a payment account. id is a boxed Long, so it can be null.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

public class PayAccount {
    public String accountNo;
    public String customerNo;
    public Long id;
    public int owner;
    public String name;
    public int type;
}
