/*
 * Base for single-kind order lists: subclasses supply the view model and adapter, and onPrepare
 * wires them into the refresh layout's list. The view model's bindRefresh connects the
 * pull-to-refresh control, the list and the adapter so that loads land in the adapter. getAdapter
 * should give the same instance on each call, because the list and the view model are wired to
 * separate calls.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.EmptyViewAdapter;
import app.view.AppLayout;
import app.viewmodel.AppViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;

/**
 * Base of the order lists of one kind: a pull-to-refresh list whose pages the view model loads
 * into the adapter each time restoreState runs.
 */
public abstract class OrderFragment extends AppFragment {

    /**
     * Called once in onPrepare; the returned view model drives refreshing and loading.
     */
    public abstract AppViewModel getViewModel();

    public abstract EmptyViewAdapter<?> getAdapter();

    @Override
    public int getLayoutRes() {
        return R.layout.refresh_recyclerview;
    }

    /**
     * Sets the layout type on the parent's layout before returning it.
     */
    @Override
    public AppLayout layout() {
        AppLayout layout = super.layout();
        layout.setLayoutType(2);
        return layout;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        RecyclerView recyclerView = requireView().findViewById(R.id.rv_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is attached before bindRefresh so the first load has a list to show in.
        recyclerView.setAdapter(getAdapter());
        SwipeRefreshLayout refresh = requireView().findViewById(R.id.srl_refresh);
        getViewModel().bindRefresh(refresh, recyclerView, (EmptyViewAdapter) getAdapter());
    }
}
