/*
 * Holds the payment options: pay types with their ways, and the payable accounts.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.request.PayAccount;

import java.util.List;

/**
 * 支付。
 * */

public class Pay {

    public List<PayMap> payMap;

    public List<PayAccount> accountList;
}
