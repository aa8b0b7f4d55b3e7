package app.view;

import com.google.android.material.tabs.TabLayout;

import g.f0.d.k_2;

/**
 * Gives each tab the title at its position; titles must have at least as many entries as there are
 * pages.
 */
public final class TabTitleSetter implements f.g.a.b.o0.a.b_2 {
    public final String[] titles;

    public TabTitleSetter(String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void a(TabLayout.h_2 tab, int position) {
        k_2.c(tab, "tab");
        tab.q(this.titles[position]);
    }
}
