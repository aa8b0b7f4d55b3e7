/*
 * Hosts the order verification tabs. setupTabs gets the names from R.array.orderVerify and a
 * factory that builds an OrderVerifyContentFragment for each number it is given. The arguments of
 * that fragment carry the current filter option as "type" and the number as "status". The filter
 * view model is created lazily, and onPrepare sets up the tabs, observes the filter option and
 * binds the filter text view.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

import com.google.android.material.tabs.TabLayout;

import app.databinding.ResourceIds;
import app.view.AppLayout;
import app.viewmodel.AppViewModel;
import app.viewmodel.TicketFilterViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

/**
 * 我的 - 订单审核
 */
public final class VerifyFragment extends AppFragment {
    public final int layoutId = R.layout.order_filter;
    /**
     * Created on the first getViewModel call, scoped to and bound to this fragment; its filter
     * option is read both by page arguments and by the observer below.
     */
    public final Lazy<TicketFilterViewModel> viewModelLazy;
    public HashMap viewCache;

    public VerifyFragment() {
        final VerifyFragment fragment = this;
        this.viewModelLazy = LazyKt.lazy(new Function0<TicketFilterViewModel>() {
            @Override
            public final TicketFilterViewModel invoke() {
                ViewModel model = new ViewModelProvider(fragment).get(TicketFilterViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "provider.get(D::class.java)");
                AppViewModel ticketFilterViewModel = (AppViewModel) model;
                ticketFilterViewModel.bind(fragment);
                return (TicketFilterViewModel) ticketFilterViewModel;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        setTitle(R.string.order_verify, true);
        AppLayout appLayout = this.layout();
        TabLayout tabLayout = (TabLayout) this.findCachedView(ResourceIds.tlOrderFilter);
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tlOrderFilter");
        ViewPager2 pager = (ViewPager2) this.findCachedView(ResourceIds.vpOrderFilter);
        Intrinsics.checkNotNullExpressionValue(pager, "vpOrderFilter");

        // Given to setupTabs as the page factory: invoke unboxes the number and create returns a
        // new content fragment for it.
        class FilterPageFactory extends Lambda implements Function1 {

            FilterPageFactory() {
                super(1);
            }

            @Override
            public Object invoke(Object position) {
                return create(((Number) position).intValue());
            }

            /**
             * The argument becomes the page's "status", and each call builds a fresh fragment with
             * its own arguments.
             */
            public final AppFragment create(final int status) {
                AppFragment fragment = new OrderVerifyContentFragment();

                class FilterArgsInitializer extends Lambda implements Function1 {

                    FilterArgsInitializer() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object arguments) {
                        initArgs((Bundle) arguments);
                        return Unit.INSTANCE;
                    }

                    public final void initArgs(Bundle p1) {
                        Intrinsics.checkNotNullParameter(p1, "$receiver");
                        // The option is read when the initializer runs, and a null option becomes
                        // 0. Example: option 1 with create(2) gives type 1 and status 2, which
                        // OrderVerifyContentFragment.restoreState reads back as ints.
                        Integer filterOption = (Integer) VerifyFragment.this.getViewModel().getFilterOption().getValue();
                        p1.putInt("type", filterOption == null ? 0 : filterOption);
                        p1.putInt("status", status);
                    }
                }

                // The initializer is handed to withArguments, which supplies the Bundle it fills.
                fragment.withArguments(new FilterArgsInitializer());
                return fragment;
            }
        }

        appLayout.setupTabs(this, tabLayout, pager, R.array.orderVerify, new FilterPageFactory());

        class FilterSelectionObserver extends Lambda implements Function1 {

            FilterSelectionObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object option) {
                // The option is cast to Integer; apply does not use the value itself and only
                // notifies the adapter.
                apply((Integer) option);
                return Unit.INSTANCE;
            }

            /**
             * A filter change rebuilds the pages, whose arguments then carry the new type; nothing
             * happens when no adapter is set.
             */
            public final void apply(Integer it) {
                ViewPager2 viewPager = (ViewPager2) VerifyFragment.this.findCachedView(ResourceIds.vpOrderFilter);
                Intrinsics.checkNotNullExpressionValue(viewPager, "vpOrderFilter");
                RecyclerView.Adapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Each filter option value from the view model is passed to FilterSelectionObserver.
        this.observeData(this.getViewModel().getFilterOption(), new FilterSelectionObserver());
        TicketFilterViewModel viewModel = this.getViewModel();
        TextView filterView = (TextView) this.findCachedView(ResourceIds.tvOrderFilter);
        Intrinsics.checkNotNullExpressionValue(filterView, "tvOrderFilter");
        // The filter text view is bound last, after the tabs and the observer exist.
        viewModel.showOrderFilter(filterView);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Cached lookup: on a miss it searches under getView() and stores the result, and it returns
     * null uncached when there is no root view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root;
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(id);
            cache.put(id, view);
        }

        return view;
    }

    /**
     * Forces the lazy view model; the first call, from onPrepare or from a page's argument
     * initializer, creates and binds it.
     */
    public final TicketFilterViewModel getViewModel() {
        return (TicketFilterViewModel) this.viewModelLazy.getValue();
    }
}
