/*
 * Picker callback for the invoice head type. It shows the chosen text in tv_ticket_head_type,
 * stores the chosen index as the invoice's type, and rebinds the invoice, reaching the fragment
 * and invoice through the click listener that created it.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.widget.TextView;

import app.databinding.ResourceIds;

import kotlin.jvm.functions.Function2;

/**
 * 用户选择了发票抬头类型，需要对当前的视图和绑定的数据内容进行重新配置
 */
public final class HeadTypeSelectListener implements Function2<Integer, String, Boolean> {

    public final HeadTypeClickListener listener;

    public HeadTypeSelectListener(HeadTypeClickListener listener) {
        this.listener = listener;
    }

    public final boolean onHeadTypeSelected(int position, String value) {
        TextView tv_ticket_head_type = (TextView) this.listener.fragment.findViewCached(ResourceIds.tv_ticket_head_type);
        tv_ticket_head_type.setText(value);
        this.listener.invoice.type = position;
        this.listener.fragment.getDataBinding().setInvoice(this.listener.invoice);
        return true;
    }

    @Override
    public Boolean invoke(Integer integer, String s) {
        // The Integer is unboxed for onHeadTypeSelected, and TRUE is returned regardless of its
        // result.
        onHeadTypeSelected(integer, s);
        return Boolean.TRUE;
    }
}
