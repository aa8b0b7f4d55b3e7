package nortavel.zhihuiyou.com.zhytmc.manager;

import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

import com.google.gson.reflect.TypeToken;

/**
 * 从json解析发票数据时使用的类型。
 */
public final class InvoiceTypeToken extends TypeToken<Invoice> {
}
