package app.viewmodel;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 重置过滤
 */
public final class FilterResetClickListener implements View.OnClickListener {
    public final ArrayList contentAdapters;

    public final FilterPanelBinder pannel;

    public FilterResetClickListener(FilterPanelBinder pannel, ArrayList contentAdapters) {
        this.pannel = pannel;
        this.contentAdapters = contentAdapters;
    }

    /**
     * This only clears selections and the filter text. The hotel list is not refreshed and the
     * panel stays open, so the change shows up on the next load.
     */
    @Override
    public final void onClick(View view) {
        // 清空每个内容适配器的条件
        Iterator itr = this.contentAdapters.iterator();

        while(itr.hasNext()) {
            HotelFilterViewModel.FilterOptionAdapter filterOptionAdapter = (HotelFilterViewModel.FilterOptionAdapter) itr.next();
            filterOptionAdapter.resetSelection();
        }

        // 清空查询字段
        this.pannel.viewModel.setFilterText("");
    }
}
