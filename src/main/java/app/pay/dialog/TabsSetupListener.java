/*
 * Content callback for the filter popup, run with the inflated popup view. It fills the left list
 * with tab titles from a string-array resource. The right list shows whichever adapter the
 * FilterManager provides for the chosen tab. Clicking a tab stores its position in the tab
 * adapter, rebinds every tab row so the highlight moves, and swaps the content adapter.
 */
package app.pay.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

import app.adapter.EmptyViewAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabsSetupListener extends Lambda<Unit> implements Function1<View, Unit> {
  public final FilterManager manager;
  public final View anchor;
  public final int tabs;

  public final void setup(View content) {
    RecyclerView tabsView = (RecyclerView) content.findViewById(R.id.filter_tabs);
    final RecyclerView contentView = (RecyclerView) content.findViewById(R.id.filter_content);
    final FilterTabAdapter tabAdapter = new FilterTabAdapter();
    tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public final void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        // Rebinding every row is what clears the old highlight and draws the new one, since the
        // selection lives only in this field.
        tabAdapter.setSelectedPosition(position);
        tabAdapter.notifyDataSetChanged();
        // The manager supplies a separate content adapter for each tab position. Replacing the
        // adapter resets the content list to that tab's items.
        contentView.setAdapter(manager.getAdapter(position));
      }
    });
    // The tabs field is a string-array resource id; the local array with the same name shadows it
    // from here on.
    String[] tabs = anchor.getResources().getStringArray(this.tabs);
    EmptyViewAdapter.addItemsWithDefaults(tabAdapter, ArraysKt.toList(tabs), false, 2, null);
    tabsView.setAdapter(tabAdapter);
    tabsView.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
    // Both lists lay out vertically. The content list then starts with the manager's adapter for
    // its default position before any tab is clicked.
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
  public Unit invoke(View target) {
    this.setup(target);
    return Unit.INSTANCE;
  }
}
