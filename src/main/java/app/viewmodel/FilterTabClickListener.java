package app.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import java.util.ArrayList;

/**
 * 切换标签页时显示对应的筛选内容
 */
public final class FilterTabClickListener implements f.d.a.c.a.a.g_2 {
    public final ArrayList contentAdapters;

    public final RecyclerView contentList;

    public final HotelFilterViewModel.FilterTabAdapter tabAdapter;

    public FilterTabClickListener(HotelFilterViewModel.FilterTabAdapter tabAdapter, RecyclerView contentList, ArrayList contentAdapters) {
        this.tabAdapter = tabAdapter;
        this.contentList = contentList;
        this.contentAdapters = contentAdapters;
    }

    @Override
    public final void a(f.d.a.c.a.a<Object, f.d.a.c.a.b_2> adapter, View view, int position) {
        // 更新第几个标签被选中
        tabAdapter.setSelectedIndex(position);

        // 选中标签也选中对应内容
        RecyclerView vContent = contentList;
        g.f0.d.k_2.b(vContent, "vContent");

        // The tab position indexes contentAdapters directly, so both must keep the same order and
        // length.
        vContent.setAdapter((RecyclerView.g_2) contentAdapters.get(position));

        tabAdapter.m();
    }
}
