/*
 * Binds application records into item_apply rows, with paging and clicks coming from the shared
 * BaseAdapter. statusText, which turns a status code into text, is also open to other classes of
 * the package.
 */
package unnamed;

import android.content.Context;

import app.util.NumberFormatKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;

/**
 * Rows of travel applications: route, travellers, amount, status and date.
 */
public class ApprovalAdapter extends BaseAdapter<Apply> {
    public ApprovalAdapter() {
        super(R.layout.item_apply);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Apply item, int position) {
        // The two sites are joined with "-", so "A" and "B" give "A-B".
        holder.setText(R.id.tv_item_apply_route, item.fromSite + "-" + item.toSite);
        holder.setText(R.id.tv_item_apply_person, item.nameArr);
        holder.setText(R.id.tv_item_apply_amount, context.getString(R.string.rmb_prev, NumberFormatKt.formatDecimal(item.amount, false)));
        holder.setText(R.id.tv_item_apply_status, statusText(context, item.approvalStatus));
        holder.setText(R.id.tv_item_apply_date, item.createTime);
    }

    /**
     * Codes 2, 3, 5 and 9 map to entries 1 to 4 of apply_status, and every other code maps to
     * entry 0, so the array needs at least five entries.
     */
    static String statusText(Context context, int status) {
        String[] texts = context.getResources().getStringArray(R.array.apply_status);
        switch (status) {
            case 2: return texts[1];
            case 3: return texts[2];
            case 5: return texts[3];
            case 9: return texts[4];
            default: return texts[0];
        }
    }
}
