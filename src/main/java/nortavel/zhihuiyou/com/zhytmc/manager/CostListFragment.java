/*
 * Shows cost centres in a refreshable list and sends both edits and additions to the edit screen
 * through one navigation action. onPrepare creates and binds the view model and adapter. The
 * search key, the row delete link and swipe refresh then all act on that adapter through the view
 * model. restoreState loads the list. open passes the chosen centre as JSON under "target", or
 * nothing for a new one.
 */
package nortavel.zhihuiyou.com.zhytmc.manager;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.util.BundleJsonKt;
import app.view.PageHost;
import app.viewmodel.CostCenterViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

/**
 * The company's cost centres on the shared search-and-action layout: searched by keyword, deleted
 * from the row, opened for editing, and added with the action button.
 */
public final class CostListFragment extends AppFragment {
    /**
     * Set in onPrepare; the search listener, restoreState and the adapter's rows use it
     * afterwards.
     */
    private CostCenterViewModel viewModel;
    private CostAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search_action;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        View root = requireView();
        viewModel = new ViewModelProvider(this).get(CostCenterViewModel.class);
        viewModel.bind(this);
        setTitle(R.string.cost_center, true);
        EditText search = root.findViewById(R.id.et_search_input);
        search.setHint(R.string.hint_search_cost);
        // Only the IME search action is handled. Returning false lets other actions take their
        // default handling.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            // The trimmed text replaces the page keyword, so an empty box sends an empty keyword.
            viewModel.getPage().keyword = v.getText().toString().trim();
            // The listener reads the adapter field when it fires, so it works even though the
            // adapter is created further down.
            viewModel.refresh(adapter, false);
            return true;
        });
        ((TextView) root.findViewById(R.id.tv_search_action)).setText(R.string.action_cost);
        // With a null cost, open adds no "target" and the edit screen starts a new centre.
        root.findViewById(R.id.fl_search_action).setOnClickListener(v -> open(R.id.action_costListFragment_to_costEditFragment, null));
        adapter = new CostAdapter();
        RecyclerView list = root.findViewById(R.id.rv_search_content);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Swipe refresh uses the same list and adapter that the search refreshes.
        viewModel.bindRefresh((SwipeRefreshLayout) root.findViewById(R.id.sfl_search_refresh), list, adapter);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Uses the viewModel and adapter fields set in onPrepare, so it needs onPrepare to have
        // run first.
        viewModel.loadCostCenters(adapter);
    }

    private void open(int action, CostCenter cost) {
        // navigation$default is the Kotlin bridge that lets Java call navigation with some
        // arguments left at their defaults.
        PageHost.PageHostKt.navigation$default(this, action, new Function2<Bundle, Bundle, Unit>() {
            @Override
            public Unit invoke(Bundle args, Bundle it) {
                // The lambda fills the argument bundle. CostEditFragment reads the JSON back with
                // Gson under the same key.
                if (cost != null) BundleJsonKt.putJson(args, "target", cost);
                return Unit.INSTANCE;
            }
        }, null, null, 12, null);
    }

    /** Rows show the name and remarks; the row opens the cost centre, its delete link removes it. */
    public final class CostAdapter extends EmptyViewAdapter<CostCenter> {
        public CostAdapter() {
            super(R.layout.item_cost, null);
        }

        @Override
        public void convert(AppViewHolder helper, CostCenter cost) {
            helper.setText2(R.id.tv_double_first, cost.name);
            helper.setText2(R.id.tv_double_second, cost.remarks);
            // The delete link hands the view model this adapter together with the row's cost
            // centre.
            helper.setOnClickListener2(R.id.tv_cost_delete, v -> viewModel.deleteCostCenter(this, cost));
            // Listeners are replaced on every bind, so a recycled row always acts on the centre it
            // now shows.
            helper.itemView.setOnClickListener(v -> open(R.id.action_costListFragment_to_costEditFragment, cost));
        }
    }
}
