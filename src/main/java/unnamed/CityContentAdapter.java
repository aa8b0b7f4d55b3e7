/*
 * Binds city rows whose groupHead flag decides whether the letter header shows. It also maps
 * letters to positions and back, so a letter index can scroll the list and follow it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.City;

/**
 * The cities of the picker; the first city of each letter shows the letter above it.
 */
public class CityContentAdapter extends BaseAdapter<City> {
    private boolean hasData;

    public CityContentAdapter(Context context) {
        super(R.layout.item_city_content);
    }

    @Override
    public void convert(Context context, ViewHolder holder, City item, int position) {
        holder.getView(R.id.tv_item_city_letter).setVisibility(item.groupHead ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_item_city_letter, item.letter);
        holder.setText(R.id.tv_item_city_name, item.name);
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /** The position of the first city of the letter, 0 when there is none. */
    public int getLabelPosition(String label) {
        // Linear search returning the first city with the letter. label must not be null. A
        // missing letter returns 0, which cannot be told apart from a letter whose first city is
        // at the top.
        for (int i = 0; i < getItemCount(); i++) {
            if (label.equals(getItem(i).letter)) {
                return i;
            }
        }
        return 0;
    }

    /** The letter of the city at the position, null past the end. */
    public String getLabelAt(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing.
        return position >= 0 && position < getItemCount() ? getItem(position).letter : null;
    }
}
