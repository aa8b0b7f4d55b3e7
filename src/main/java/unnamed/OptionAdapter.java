/*
 * Binds each Option into a one-text row of an option list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Option;

/**
 * The rows of an OptionDialog: each option's label, its text or its string resource.
 */
public class OptionAdapter extends BaseAdapter<Option> {
    public OptionAdapter() {
        super(R.layout.item_option);
    }

    @Override
    public void convert(Context context, ViewHolder holder, Option item, int position) {
        // The resource is used only when the text label is empty and labelRes is non-zero;
        // otherwise the text label is shown, even if it is empty.
        holder.setText(R.id.tv_item_option, TextUtils.isEmpty(item.label) && item.labelRes != 0
                ? context.getString(item.labelRes) : item.label);
    }
}
