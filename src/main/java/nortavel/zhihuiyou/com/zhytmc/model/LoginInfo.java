/*
 * Plain holder grouping an Account, a Customer and a token string.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class LoginInfo
{
    public Account user;
    public Customer customer;
    public String token;
}
