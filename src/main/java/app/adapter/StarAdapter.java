/*
 * A star-level filter filled from the hotel_sort_star array through Option.createDefaultOptions.
 * At most one option has select set at a time. clearSelection resets every flag, and getSelected
 * reads the selected option back.
 */
package app.adapter;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.model.Option;

import java.util.Optional;

public final class StarAdapter extends EmptyViewAdapter<Option> {
  public StarAdapter() {
    super(R.layout.item_star, null);
    addItems(Option.createDefaultOptions(AppApplication.Companion.getApplicationContext(), R.array.hotel_sort_star, null), true);
    setOnItemClickListener((adapter, view, position) -> {
      Option select = getItem(position);
      for (Option item : getData()) {
        // The comparison is by reference. The clicked option flips and every other option is
        // cleared, so tapping the selected option leaves none selected, and tapping another option
        // leaves only that one selected.
        item.select = (item == select) && !item.select;
      }
      notifyDataSetChanged();
    });
  }

  @Override
  public void convert(AppViewHolder helper, Option item) {
    helper.setText2(R.id.tv_hotel_star, Optional.ofNullable(item)
        .map(it -> it.label)
        .orElse(null));
    helper.setSelected2(R.id.tv_hotel_star, Optional.ofNullable(item)
        .map(it -> it.select)
        .orElse(false));
  }

  public final void clearSelection() {
    for (Option item : getData()) {
      item.select = false;
    }
    notifyDataSetChanged();
  }

  /**
   * Returns the first option with select set, or null when none is set.
   */
  public final Option getSelected() {
    for (Option item : getData()) {
      if(item.select){
        return item;
      }
    }
    return null;
  }
}
