/*
 * Shows filter options as text rows, marking a selected option with the selected_right drawable at
 * its end and the view's selected state.
 */
package app.adapter;

import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.Option;

public final class FilterAdapter extends EmptyViewAdapter<Option> {
    public FilterAdapter() {
        super(R.layout.item_filter, null, 2, null);
    }

    @Override
    public void convert(AppViewHolder appViewHolder, Option option) {
        TextView textView = (TextView) appViewHolder.findView(R.id.tv_filter);
        textView.setText(option != null ? option.label : null);
        // A null option gets no text, no drawable and an unselected row.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, option != null && option.select ? R.drawable.selected_right : 0, 0);
        textView.setSelected(option != null ? option.select : false);
    }
}
