package app.pay.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

import app.adapter.EmptyViewAdapter;

import g.a0.h_2;
import g.f0.d.l_2;
import g.x;

public final class TabsSetupListener extends l_2 implements g.f0.c.l_2 {
  public final FilterManager manager;
  public final View anchor;
  public final int tabs;

  /**
   * Runs on the inflated popup content: fills the tab list from the string array and shows the
   * content adapter for the chosen tab.
   */
  public final void setup(View content) {
    RecyclerView tabsView = (RecyclerView) content.findViewById(R.id.filter_tabs);
    final RecyclerView contentView = (RecyclerView) content.findViewById(R.id.filter_content);
    final FilterTabAdapter tabAdapter = new FilterTabAdapter();
    tabAdapter.T0(new f.d.a.c.a.a.g_2() {
      @Override
      public final void a(f.d.a.c.a.a<Object, f.d.a.c.a.b_2> adapter, View itemView, int position) {
        // Mark the tapped tab, refresh the tab list so its highlight is drawn again, then swap the
        // content list to that tab's adapter.
        tabAdapter.setSelectedPosition(position);
        tabAdapter.m();
        contentView.setAdapter(manager.getAdapter(position));
      }
    });
    String[] tabs = anchor.getResources().getStringArray(this.tabs);
    EmptyViewAdapter.addData(tabAdapter, h_2.O(tabs), false, 2, (Object) null);
    tabsView.setAdapter(tabAdapter);
    tabsView.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
    contentView.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
    // default-argument variant; mask 1 leaves the position at its default
    contentView.setAdapter(FilterManager.getAdapter$default(manager, 0, 1, null));
  }

  public TabsSetupListener(FilterManager manager, View anchor, int tabs) {
    super(1);
    this.manager = manager;
    this.anchor = anchor;
    this.tabs = tabs;
  }

  @Override
  public Object g(Object target) {
    this.setup((View) target);
    return x.a;
  }
}
