/*
 * Click handler for the invoice head-type field. It loads the invoiceHead string array and shows
 * it in a list picker titled with the head-type hint. The choice goes to a HeadTypeSelectListener,
 * which reaches the fragment and invoice through this listener.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.content.Context;
import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

import app.pay.dialog.DialogsKt;

import kotlin.collections.ArraysKt;

/**
 * 点击发票抬头类型时弹出选择列表
 */
public final class HeadTypeClickListener implements View.OnClickListener {

    public final InvoiceEditFragment fragment;
    /**
     * Must be the same object the fragment binds, since the select listener mutates it and then
     * rebinds it.
     */
    public final Invoice invoice;

    public HeadTypeClickListener(InvoiceEditFragment fragment, Invoice invoice) {
        this.fragment = fragment;
        this.invoice = invoice;
    }

    @Override
    public final void onClick(View v) {
        Context context = fragment.getContext();
        String[] stringArray = fragment.getResources().getStringArray(R.array.invoiceHead);
        DialogsKt.showListPicker(context, R.string.hint_invoice_head_type,
                ArraysKt.toList(stringArray),
                new HeadTypeSelectListener(this));
    }
}
