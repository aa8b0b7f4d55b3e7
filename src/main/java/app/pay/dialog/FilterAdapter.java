/*
 * A RecyclerView adapter for a filter panel that keeps one flat list of FilterItem rows: optional
 * header labels, one "no limit" condition row per group, and that group's option rows. setData
 * appends a header, a condition row and then the options, all sharing the condition row's group
 * number, so repeated calls stack groups. Taps go through toggleItem. It keeps each group with
 * either its condition row or some of its options selected, and every change redraws the whole
 * list.
 */
package app.pay.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppViewHolder;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<AppViewHolder> {
        /**
         * Rows in display order. FilterManager reads this same list, so it is state shared between
         * the adapter and the filter logic.
         */
        public final ArrayList<FilterItem> items = new ArrayList<>();

        public FilterAdapter() {
            // Starts empty: no header and no rows.
            this(null, null);
        }

        public FilterAdapter(List<String> data, String header) {
            super();
            setData(data, header);
        }

        public final FilterAdapter setData(List<String> data, String header) {
            if (header != null) {
                addHeader(header);
            }
            if (data != null) {
                // Each data set opens with a new condition row, selected by default, whose group
                // number tags the options that follow it.
                FilterItem filterItem = addUnlimitedItem();
                List<FilterItem> itemList = new ArrayList<>();
                int index = 0;
                for (Object o : data) {
                    FilterItem item = new FilterItem();
                    // Options are numbered from the condition row's pos. With condition pos 1, the
                    // options get pos 1, 2, 3 and so on. Groups are told apart by groupPos, not
                    // pos.
                    item.setPos(index + filterItem.getPos());
                    item.setGroupPos(filterItem.getGroupPos());
                    item.setLabel((String) o);
                    item.setObj((String)o);
                    itemList.add(item);
                    index++;
                }
                this.items.addAll(itemList);
            }
            return this;
        }

        public final FilterItem addUnlimitedItem() {
            FilterItem item = new FilterItem();
            // 已有的“不限”项数量作为新项的编号
            int index = 0;
            // Counting condition rows gives 0 for the first group, 1 for the second, and so on.
            // Header rows in between do not shift the numbers.
            for (FilterItem other : items) {
                if (FilterItem.Companion.getConditionType() == other.getType()) {
                    index++;
                }
            }
            item.setPos(index);
            item.setGroupPos(item.getPos());
            item.setLabel(AppApplication.Companion.getApplicationContext().getString(R.string.condition_no));
            item.setSelect(true);
            item.setType(FilterItem.Companion.getConditionType());
            items.add(item);
            return item;
        }

        public final ArrayList<FilterItem> getItems() {
            return items;
        }

        public final FilterItem addHeader(String label) {
            FilterItem item = new FilterItem();
            // Headers use -1 for pos and group, and condition groups start at 0, so a header never
            // shares a group with a condition row or an option.
            item.setPos(-1);
            item.setGroupPos(-1);
            item.setLabel(label);
            item.setType(FilterItem.Companion.getLabelType());
            items.add(item);
            return item;
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, final int position) {
            FilterItem item = items.get(position);
            TextView view = (TextView) holder.findView(R.id.tv_select_content);
            view.setText(item.getLabel());
            view.setSelected(item.isSelect());
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_select, 0);
            // The listener captures the bound position. Every selection change calls
            // notifyDataSetChanged, which rebinds the rows and their listeners.
            holder.itemView.setOnClickListener(v -> toggleItem(position));

        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // Inflated with a null parent, so layout params from the XML root are not applied to
            // the row.
            View view = LayoutInflater.from(AppApplication.Companion.getApplicationContext()).inflate(R.layout.item_select_item, null);
            return new AppViewHolder(view);
        }

        public final void resetSelection() {
            for (FilterItem item : items)
            {
                // Only condition rows stay selected, which returns every group to "no limit";
                // headers and options end up unselected.
                item.setSelect(item.isCondition());
            }
            notifyDataSetChanged();
        }

        public final void toggleItem(int pos) {
            FilterItem item = items.get(pos);
            if (item.isSelect())
            {
                // A selected condition row cannot be deselected directly. It is cleared only when
                // an option in its group is picked.
                if (item.isCondition())
                {
                    return;
                }
                item.setSelect(false);
                // 同组内已无选中项时，选中该组的第一项
                List<FilterItem> selectedInGroup = new ArrayList<>();
                for (FilterItem other : items)
                {
                    if (other.isSelect() && other.getGroupPos() == item.getGroupPos()) selectedInGroup.add(other);
                }
                // The first row of a group is its condition row, because setData adds it before
                // the options. So deselecting the last chosen option selects "no limit" again.
                if (selectedInGroup.size() == 0)
                {
                    FilterItem defaultItem = null;
                    for (FilterItem other : items)
                    {
                        if (other.getGroupPos() == item.getGroupPos())
                        {
                            defaultItem = other;
                            break;
                        }
                    }
                    if (defaultItem != null) defaultItem.setSelect(true);
                }
            }
            else
            {
                if (item.isCondition())
                {
                    // Choosing "no limit" clears every row of the group before that row itself is
                    // selected below.
                    List<FilterItem> groupItems = new ArrayList<>();
                    for (FilterItem other : items)
                    {
                        if (other.getGroupPos() == item.getGroupPos()) groupItems.add(other);
                    }
                    for (FilterItem other : groupItems)
                    {
                        other.setSelect(false);
                    }
                }
                else
                {
                    // Choosing an option clears only the group's first row, the condition row.
                    // Other selected options stay on, so a group allows several options at once.
                    FilterItem defaultItem = null;
                    for (FilterItem other : items)
                    {
                        if (other.getGroupPos() == item.getGroupPos())
                        {
                            defaultItem = other;
                            break;
                        }
                    }
                    if (defaultItem != null) defaultItem.setSelect(false);
                }
                item.setSelect(true);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
}
