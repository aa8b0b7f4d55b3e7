/*
 * Switches the filter panel's right-hand list to the option adapter of a clicked tab. The click
 * position serves both as the tab adapter's new selected index and as the index into the shared
 * adapter list, and then every tab row is redrawn so only the new one looks selected.
 */
package app.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

/**
 * 切换标签页时显示对应的筛选内容
 */
public final class FilterTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ArrayList contentAdapters;

    public final RecyclerView contentList;

    public final HotelFilterViewModel.FilterTabAdapter tabAdapter;

    public FilterTabClickListener(HotelFilterViewModel.FilterTabAdapter tabAdapter, RecyclerView contentList, ArrayList contentAdapters) {
        this.tabAdapter = tabAdapter;
        this.contentList = contentList;
        this.contentAdapters = contentAdapters;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 更新第几个标签被选中
        tabAdapter.setSelectedIndex(position);

        // 选中标签也选中对应内容
        RecyclerView vContent = contentList;
        vContent.setAdapter((RecyclerView.Adapter) contentAdapters.get(position));

        tabAdapter.notifyDataSetChanged();
    }
}
