/*
 * Sets up a TabLayout with a ViewPager2 and remembers the selected tab index between setups.
 * setupTabs takes the page count and the titles from a string array resource, lets creator build
 * each page, and reselects the stored tab after the mediator attaches.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PagerFragmentAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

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

    public final PagerFragmentAdapter setupTabs(Fragment fragment, TabLayout tabLayout, ViewPager2 viewPager, int titleRes, final kotlin.jvm.functions.Function1<? super Integer, ? extends Fragment> creator) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tabLayout, "tabLayout");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(creator, "creator");
        String[] keywords = fragment.getResources().getStringArray(titleRes);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(keywords, "fragment.resources.getStringArray(titleRes)");


        // 记录当前选中的标签
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the index of the selected tab. A null tab leaves currentTab unchanged.
                if (tab != null) {
                    setCurrentTab(tab.getPosition());
                }
            }
        });
        // Copied before the adapter and mediator are attached, because filling the tabs can select
        // tab 0 through the listener above and overwrite currentTab.
        final int savedTab = currentTab;
        // One page per title, so keywords.length fixes both the page count and the tab count.
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(fragment, keywords.length, creator);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleConfigurator(keywords)).attach();
        // getTabAt returns null when the saved index is outside the new tab count, for example 3
        // with only two titles, and in that case no tab is reselected.
        TabLayout.Tab tab = tabLayout.getTabAt(savedTab);
        if (tab != null) {
            tab.select();
        }

        return adapter;
    }
}
