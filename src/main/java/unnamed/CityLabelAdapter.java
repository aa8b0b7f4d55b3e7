/*
 * Shows one row per city group, coloring the selected label with colorAccent and the rest with
 * colorPrimary. A tap selects the label and then tells the listener. selectLabel can also be
 * called from outside to move the highlight.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.CityGroup;

import java.util.List;

/**
 * The letter index of the city picker; the selected letter is highlighted.
 */
public class CityLabelAdapter extends BaseAdapter<CityGroup> {
    private LabelClickListener listener;
    private boolean hasData;
    private String selected;

    public CityLabelAdapter(Context context) {
        super(R.layout.item_city_label);
    }

    @Override
    public void convert(Context context, ViewHolder holder, final CityGroup item, int position) {
        holder.setText(R.id.tv_item_city_label, item.label);
        // Labels are compared with equals, so a group with a null label throws here.
        holder.setTextColorRes(R.id.tv_item_city_label, item.label.equals(selected) ? R.color.colorAccent : R.color.colorPrimary);
        holder.setOnClickListener(R.id.tv_item_city_label, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight moves even when no listener is set.
                selectLabel(item.label);
                if (listener != null) {
                    listener.onLabelClick(item.label);
                }
            }
        });
    }

    public void setOnLabelClickListener(LabelClickListener listener) {
        this.listener = listener;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setGroups(List<CityGroup> groups) {
        setData(groups);
    }

    public void selectLabel(String label) {
        // A null label is ignored and the previous highlight stays; any other label redraws every
        // row.
        if (label != null) {
            selected = label;
            notifyDataSetChanged();
        }
    }

    public interface LabelClickListener {
        void onLabelClick(String label);
    }
}
