/*
 * Adapter for the filter popup's tab column. It binds each tab title and marks the row whose
 * position equals selectedPosition as selected. For that row it also swaps the divider image from
 * the divider color to white.
 */
package app.pay.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import nortavel.zhihuiyou.com.zhytmc.R;

import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;

public final class FilterTabAdapter extends EmptyViewAdapter<String> {
  /**
   * Starts at 0, so the first tab shows as selected before any click. Changing it does not rebind
   * rows by itself. The caller must notify the adapter, as the tab click handler does with
   * notifyDataSetChanged.
   */
  public int selectedPosition;

  public final void setSelectedPosition(int position) {
    this.selectedPosition = position;
  }

  @Override
  public void convert(AppViewHolder helper, String item) {
    boolean selected = helper.getAdapterPosition() == this.selectedPosition;
    TextView view = (TextView) helper.findView(R.id.tv_filter_tab);
    view.setText((CharSequence) item);
    view.setSelected(selected);
    ((ImageView) helper.findView(R.id.iv_filter_divider)).setImageResource(selected ? R.color.white : R.color.divider);
  }

  public FilterTabAdapter() {
    super(R.layout.item_filter_tab, null, 2, null);
  }
}
