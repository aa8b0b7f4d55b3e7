package app.viewmodel;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 确认筛选，处理过滤的 text
 * 逗号分隔，以过滤字符串
 */
public final class FilterCompleteClickListener implements View.OnClickListener {
    public final ArrayList contentAdapters;

    public final FilterPanelBinder pannel;

    public FilterCompleteClickListener(FilterPanelBinder pannel, ArrayList contentAdapters) {
        this.pannel = pannel;
        this.contentAdapters = contentAdapters;
    }

    @Override
    public final void onClick(View view) {
        // The filter text is rebuilt from "": the chosen options of every tab, joined with ",". A
        // tab left at its condition item adds nothing, so "国贸" on one tab and "故宫" on another
        // give "国贸,故宫".
        StringBuilder text = new StringBuilder();
        Iterator itr = this.contentAdapters.iterator();

        while (itr.hasNext()) {
            HotelFilterViewModel.FilterOptionAdapter adapter = (HotelFilterViewModel.FilterOptionAdapter) itr.next();
            for (Object value : adapter.getSelectedValues()) {
                if (value instanceof String) {
                    text.append(text.length() == 0 ? "" : ",").append(value);
                }
            }
        }
        this.pannel.viewModel.setFilterText(text.toString());

        this.pannel.filterView.close();
        // 刷新酒店列表
        this.pannel.viewModel.refresh(this.pannel.adapter, false);
    }
}
