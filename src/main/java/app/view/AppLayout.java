/*
 * Keeps a page's layout type and theme color and provides helpers for the shared page frame. The
 * type selects one of four root layouts, and the stored color goes to the activity unless a color
 * is passed. Content layouts are inflated into the appContent frame, and one string array of
 * titles sets both the pager's page count and its tab labels. A search box is tied to a view
 * model's page and a list adapter.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import nortavel.zhihuiyou.com.zhytmc.MainActivity;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import com.google.android.material.tabs.TabLayout;
import com.pingplusplus.android.R;

import app.adapter.EmptyViewAdapter;
import app.adapter.PagerFragmentAdapter;
import app.viewmodel.AppViewModel;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppLayout {
    public int layoutType;
    public int primaryColor;

    /**
     * The initial color comes from the colorPrimary resource, resolved against the application
     * context.
     */
    public AppLayout(int layoutType) {
        this.layoutType = layoutType;
        this.primaryColor = ContextCompat.getColor(AppApplication.Companion.getApplicationContext(), R.color.colorPrimary);
    }

    /**
     * Bit 2 of mask marks the color as omitted, so it becomes null and applyColor falls back to
     * the stored primaryColor.
     */
    public static void applyColor$default(AppLayout appLayout, MainActivity mainActivity, Integer color, int mask, Object obj) {
        if ((mask & 2) != 0) {
            color = null;
        }
        appLayout.applyColor(mainActivity, color);
    }

    /**
     * Maps the type to a root layout: 1 gives app_scroll, 2 app_content, 3 app_container, and any
     * other value, such as 0, the plain app layout.
     */
    public final int getLayoutRes() {
        int type = this.layoutType;
        if (type == 1) {
            return nortavel.zhihuiyou.com.zhytmc.R.layout.app_scroll;
        }
        int layoutRes = nortavel.zhihuiyou.com.zhytmc.R.layout.app_content;
        if (type != 2) {
            layoutRes = nortavel.zhihuiyou.com.zhytmc.R.layout.app_container;
            if (type != 3) {
                return nortavel.zhihuiyou.com.zhytmc.R.layout.app;
            }
        }
        return layoutRes;
    }

    public final boolean isNotContentType() {
        return 2 != this.layoutType;
    }

    /**
     * Does nothing without an activity; an explicit color is used for this call only and does not
     * replace the stored one.
     */
    public final void applyColor(MainActivity mainAct, Integer primaryColor) {
        if (mainAct != null) {
            mainAct.applyThemeColor(primaryColor != null ? primaryColor.intValue() : this.primaryColor);
        }
    }

    public final void setPrimaryColor(int color) {
        this.primaryColor = color;
    }

    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    public final void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public final Toolbar findToolbar(View view) {
        if (view != null) {
            return (Toolbar) view.findViewById(nortavel.zhihuiyou.com.zhytmc.R.id.toolbar);
        }
        return null;
    }

    /**
     * Inflates into the host's appContent frame with attachToRoot true, so when that frame exists
     * the returned view is the frame itself, not the new layout's root.
     */
    public final View inflateContent(View host, int layoutResId) {
        Intrinsics.checkParameterIsNotNull(host, "base");
        FrameLayout appContent = (FrameLayout) host.findViewById(nortavel.zhihuiyou.com.zhytmc.R.id.appContent);
        LayoutInflater inflater = LayoutInflater.from(host.getContext());
        if (inflater != null) {
            return inflater.inflate(layoutResId, appContent, true);
        }
        return null;
    }

    /**
     * The adapter is built with the titles array's length, and TabTitleSetter labels tab n with
     * titles[n], so both come from the same array. The mediator's attach needs the pager's adapter
     * already set, which is why setAdapter comes first.
     */
    public final PagerFragmentAdapter setupTabs(Fragment frag, TabLayout tabLayout, ViewPager2 viewPager, int titlesRes, Function1<? super Integer, ? extends Fragment> creator) {
        Intrinsics.checkParameterIsNotNull(frag, "fragment");
        Intrinsics.checkParameterIsNotNull(tabLayout, "tabLayout");
        Intrinsics.checkParameterIsNotNull(viewPager, "viewPager");
        Intrinsics.checkParameterIsNotNull(creator, "creator");
        String[] resources = frag.getResources().getStringArray(titlesRes);
        Intrinsics.checkExpressionValueIsNotNull(resources, "fragment.resources.getStringArray(titleRes)");
        PagerFragmentAdapter adapter = new PagerFragmentAdapter(frag, resources.length, creator);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleSetter(resources)).attach();
        return adapter;
    }

    public final <D> void bindSearch(AppFragment fragment, AppViewModel model, EmptyViewAdapter<D> emptyViewAdapter, EditText input) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(model, "viewModel");
        Intrinsics.checkParameterIsNotNull(emptyViewAdapter, "adapter");
        Intrinsics.checkParameterIsNotNull(input, "input");
        // Search actions go to SearchEditorListener, which updates the model's page and reloads
        // through the fragment.
        input.setOnEditorActionListener(new SearchEditorListener(emptyViewAdapter, model, fragment));
        // With no keyword in effect, earlier results are dropped from the adapter and it is told
        // to redraw, with replaceOnAdd turned off.
        if (model.getPage().getKeyword().length() == 0) {
            emptyViewAdapter.setReplaceOnAdd(false);
            emptyViewAdapter.getData().clear();
            emptyViewAdapter.notifyDataSetChanged();
        }
    }
}
