/*
 * Labels each tab with the title at its position, for use by a TabLayoutMediator.
 */
package app.view;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleSetter implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;

    public TabTitleSetter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // Position must be below titles.length, which setupTabs ensures by sizing the adapter from
        // the same array.
        tab.setText(this.titles[position]);
    }
}
