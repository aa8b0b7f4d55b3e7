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
        // The query text is rebuilt from "". Each pass prepends one comma and appends that
        // adapter's values joined by g.a0.s.U with ",". Two adapters yielding j1 and j2 give
        // ",,j1j2".
        this.pannel.viewModel.getQuery().setQueryText("");
        Iterator itr = this.contentAdapters.iterator();

        while (itr.hasNext()) {
            HotelFilterViewModel.FilterOptionAdapter adapter = (HotelFilterViewModel.FilterOptionAdapter) itr.next();
            this.pannel.viewModel.getQuery().setQueryText(',' + this.pannel.viewModel.getQuery().getQueryText() + g.a0.s.U(adapter.getSelectedValues(), (CharSequence) ",", null, null, 0, null, null, 62, null));
        }

        this.pannel.filterView.close();
        // 刷新酒店列表
        AppViewModel.refresh$default(this.pannel.viewModel, this.pannel.adapter, false, 2, null);
    }
}
