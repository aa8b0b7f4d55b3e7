/*
 * Shows the user's delivery addresses in a pull-to-refresh list, reusing a search-style layout
 * whose input box is hidden. onPrepare wires the add button, the adapter and the refresh
 * callbacks. restoreState asks the delivery view model to load rows into mAdapter. For each row,
 * the adapter fills in the name and phone directly, hands the region lookup to the address view
 * model with a DeliveryAddressBinder, and wires the delete and edit clicks. Both view models are
 * created and bound to this fragment on first use, and views are looked up through a cache that
 * onDestroyView clears.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.util.BundleJsonKt;
import app.view.PageHost;
import app.viewmodel.AddressViewModel;
import app.viewmodel.AppViewModel;
import app.viewmodel.DeliveryListViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

/**
 * 物流地址的列表界面
 */
public final class DeliveryListFragment extends AppFragment {

    /**
     * 视图刷新适配器
     */
    public DeliveryAdapter mAdapter;

    /**
     * 数据实体适配器
     */
    public final class DeliveryAdapter extends EmptyViewAdapter<Delivery> {

        /**
         * Inner, non-static class, so its click handlers can reach the fragment's view models and
         * its navigation.
         */
        public DeliveryAdapter() {
            super(R.layout.item_delivery, null, 2, null);
        }

        /**
         * A null delivery hides the default badge, shows the info line as "null  null" (Java
         * string concatenation), and skips both the address lookup and the click handlers.
         */
        @Override
        public void convert(AppViewHolder helper, final Delivery delivery) {
            // 地址的分类，默认/普通
            helper.setVisibility2(R.id.tv_delivery_default,
                    delivery != null && delivery.isDefault() ? View.VISIBLE : View.GONE);
            // 联系人姓名和电话
            final String info = (delivery != null ? delivery.name : null) + "  " + (delivery != null ? delivery.mobile : null);
            helper.setText2(R.id.tv_delivery_info, info);
            // 查询物流地址的省市区，查询完成后显示到条目上
            if (delivery != null) getAddressViewModel()
                    .fillDelivery(delivery, new DeliveryAddressBinder(helper));
            // 设置相应的事件回调处理类
            if (delivery != null) {
                // 删除一条物流地址信息
                helper.setOnClickListener2(R.id.tv_delivery_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 每次都是getDeliveryViewModel获取的同一个跟随宿主的实例
                        getDeliveryViewModel().deleteDelivery(DeliveryAdapter.this, delivery);
                    }
                });
                // 编辑一条物流地址信息
                helper.setOnClickListener2(R.id.cv_delivery_containor, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens deliveryEditFragment with a Function2 that fills the arguments
                        // bundle, storing the clicked Delivery as JSON under "target"; the add
                        // button opens the same page without this builder.
                        PageHost.PageHostKt.navigation$default(DeliveryListFragment.this,
                                R.id.deliveryEditFragment, new Function2<Bundle, Bundle, Unit>() {
                                    // Only the receiver bundle is written; the second bundle
                                    // parameter is ignored.
                                    public void put(Bundle $receiver, Bundle it) {
                                        BundleJsonKt.putJson($receiver, "target", delivery);
                                    }

                                    @Override
                                    public Unit invoke(Bundle bundle, Bundle bundle2) {
                                        // invoke delegates to put and returns Unit.INSTANCE
                                        // because Function2 must return a value.
                                        put(bundle, bundle2);
                                        return Unit.INSTANCE;
                                    }
                                }, null, null, 12, null);
                    }
                });
            }
        }
    }

    /**
     * 列表界面使用的布局
     */
    public final int layoutId = R.layout.fragment_search_action;

    @Override
    public int getLayoutRes() {
        return layoutId;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        // Hides the search input of the reused layout; this page only uses its action button, list
        // and refresh container.
        EditText et_search_input = (EditText) findViewCached(ResourceIds.et_search_input);
        et_search_input.setVisibility(View.GONE);
        setTitle(R.string.delivery, true);
        // 设置提交按钮的键值样式，并且增加跳转的点击事件
        ((EditText) findViewCached(ResourceIds.et_search_input)).setHint(R.string.hint_search_delivery);
        ((TextView) findViewCached(ResourceIds.tv_search_action)).setText(R.string.action_delivery);
        ((FrameLayout) findViewCached(ResourceIds.fl_search_action)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bundle builder is passed, so the edit page opens with no "target" argument;
                // this is the add path, unlike the row click above.
                PageHost.PageHostKt.navigation$default(DeliveryListFragment.this, R.id.deliveryEditFragment, null, null, null, 14, null);
            }
        });
        // 设置列表的适配器和布局管理器
        mAdapter = new DeliveryAdapter();
        RecyclerView rv_search_content = (RecyclerView) findViewCached(ResourceIds.rv_search_content);
        // LinearLayoutManager defaults to a vertical list.
        rv_search_content.setLayoutManager(new LinearLayoutManager(getContext()));
        ((RecyclerView) findViewCached(ResourceIds.rv_search_content)).setAdapter(mAdapter);
        // 下拉刷新时重新加载列表
        ((SwipeRefreshLayout) findViewCached(ResourceIds.sfl_search_refresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getAdapter() returns the same mAdapter that was created and attached above.
                getDeliveryViewModel().refresh(getAdapter(), false);
            }
        });
        // Runs after the adapter is created and attached, so the adapter passed here is the one
        // the list shows.
        getDeliveryViewModel().bindRefresh((SwipeRefreshLayout) findViewCached(ResourceIds.sfl_search_refresh),
                (RecyclerView) findViewCached(ResourceIds.rv_search_content), mAdapter);
    }

    // 延迟获取对应的视图模型
    public final Lazy deliveryViewModel$delegate = LazyKt.lazy(new Function0<DeliveryListViewModel>() {

        @Override
        public final DeliveryListViewModel invoke() {
            // ViewModelProvider(this) scopes the model to this fragment's ViewModelStore, so it is
            // retained across configuration changes. A recreated fragment gets a new delegate,
            // which calls bind again with the new fragment.
            ViewModel model = new ViewModelProvider(DeliveryListFragment.this).get(DeliveryListViewModel.class);
            // bind is reached through AppViewModel, so DeliveryListViewModel must extend it or
            // this cast throws ClassCastException.
            AppViewModel viewModel = (AppViewModel) model;
            viewModel.bind(DeliveryListFragment.this);
            return (DeliveryListViewModel) viewModel;
        }
    });

    /**
     * Same pattern as the delivery delegate; the address model is a separate instance from the
     * same store.
     */
    public final Lazy addressViewModel$delegate = LazyKt.lazy(new Function0<AddressViewModel>() {

        @Override
        public final AddressViewModel invoke() {
            ViewModel model = new ViewModelProvider(DeliveryListFragment.this).get(AddressViewModel.class);
            AppViewModel viewModel = (AppViewModel) model;
            viewModel.bind(DeliveryListFragment.this);
            return (AddressViewModel) viewModel;
        }
    });

    /**
     * Returns null until onPrepare has created the adapter.
     */
    public final DeliveryAdapter getAdapter() {
        return this.mAdapter;
    }
    public final DeliveryListViewModel getDeliveryViewModel() {
        // The first call creates and binds the view model. Kotlin's default lazy is synchronized,
        // so concurrent first calls still share one instance.
        return (DeliveryListViewModel) this.deliveryViewModel$delegate.getValue();
    }
    public final AddressViewModel getAddressViewModel() {
        return (AddressViewModel) this.addressViewModel$delegate.getValue();
    }

    /**
     * Passes the field mAdapter, which is null until onPrepare has run.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        // 加载物流地址列表
        getDeliveryViewModel().loadDeliveries(mAdapter);
    }

    //---------------------------------视图操作-------------------------------------------------------------------
    /**
     * 视图的查找缓存
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; without clearing, a new view would be
        // served stale references.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        // The cache is null until the first lookup creates it.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * The map is keyed by the boxed id. Returns null while getView() is null, that is, before the
     * view exists or after it is destroyed; callers cast and dereference the result directly, so
     * they must only run while the view exists.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A stored null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root != null) {
            View findViewById = root.findViewById(id);
            this.viewCache.put(id, findViewById);
            return findViewById;
        }
        return null;
    }
}
