/*
 * Binds each fee Option into a two-column row, with its label on the left and its value on the
 * right.
 */
package unnamed;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Option;

/**
 * Fee lines: the fee's name and its amount.
 */
public class FeeAdapter extends BaseAdapter<Option> {
    public FeeAdapter() {
        super(R.layout.item_col_two);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Option item, int position) {
        // A null text label falls back to the option's string resource.
        holder.setText(R.id.tv_item_col_two_left, item.label != null ? item.label : context.getString(item.labelRes));
        holder.setText(R.id.tv_item_col_two_right, item.value);
    }
}
