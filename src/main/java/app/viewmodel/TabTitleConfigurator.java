package app.viewmodel;

import com.google.android.material.tabs.TabLayout;

public final class TabTitleConfigurator implements f.g.a.b.o0.a.b_2 {
    public final String[] titles;

    public TabTitleConfigurator(String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void a(TabLayout.h_2 tab, int position) {
        g.f0.d.k_2.c(tab, "tab");
        // position must be below titles.length, or this throws ArrayIndexOutOfBoundsException.
        tab.q(this.titles[position]);
    }
}
