/*
 * Wraps the payment method's account info; accountId starts empty.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class OrderPayWay {

    public AccountInfo accountInfoDto;

    public final AccountInfo getAccountInfoDto() {
        return this.accountInfoDto;
    }

    public static final class AccountInfo {
        public String accountId="";
    }
}
