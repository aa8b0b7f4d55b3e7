/*
 * Base for the tab list binding; it exposes the TabLayout and ViewPager as fields for callers to
 * configure.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabListBindingBase extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The constructor stores both views unchanged and passes the rest to ViewDataBinding.
     */
    public TabListBindingBase(Object bindingComponent, View root, int localFieldCount
        , TabLayout listTabTab
        , ViewPager listTabViewpager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = listTabTab;
        this.viewPager = listTabViewpager;
    }

}
