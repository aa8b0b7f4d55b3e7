package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PagerFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * 多标签页面的viewModel
 */
public class TabPagerViewModel extends AppViewModel {
    public int currentTab;

    public final int getCurrentTab() {
        return this.currentTab;
    }

    public final void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * The page count is the length of the titleRes array, the same array TabTitleConfigurator
     * reads, so every page gets a title.
     */
    public final PagerFragmentAdapter setupTabs(Fragment fragment, TabLayout tabLayout, ViewPager2 viewPager, int titleRes, final kotlin.jvm.functions.Function1<? super Integer, ? extends Fragment> creator) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabLayout, "tabLayout");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(creator, "creator");
        String[] keywords = fragment.T().getStringArray(titleRes);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(keywords, "fragment.resources.getStringArray(titleRes)");


        // 记录当前选中的标签
        tabLayout.b((TabLayout.e_2) (new TabLayout.e_2() {
            @Override
            public void a(TabLayout.h_2 tab) {
            }

            @Override
            public void b(TabLayout.h_2 tab) {
            }

            @Override
            public void c(TabLayout.h_2 tab) {
                // Stores the index of the tab passed to c. A null tab leaves currentTab unchanged.
                if (tab != null) {
                    setCurrentTab(tab.f());
                }
            }
        }));
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(fragment, keywords.length, creator);
        viewPager.setAdapter(adapter);
        (new f.g.a.b.o0.a(tabLayout, viewPager, new TabTitleConfigurator(keywords))).a();
        // currentTab lives in the ViewModel, so it is reapplied only after the pager and titles
        // are attached. A null tab is skipped.
        TabLayout.h_2 tab = tabLayout.v(currentTab);
        if (tab != null) {
            tab.k();
        }

        return adapter;
    }
}
