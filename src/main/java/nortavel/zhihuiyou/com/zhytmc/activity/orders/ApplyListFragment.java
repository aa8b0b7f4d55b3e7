/*
 * Builds its view in code, as a refresh view around a RecyclerView, and pages through one tab's
 * applications with an ApprovalAdapter. Each load asks the host ApplyActivity's presenter for the
 * tab's position, passing the adapter's page index and size, and appends the records it gets back.
 * Pull-to-refresh flags the adapter for a refresh first; load-more does not, and auto load-more is
 * on. onResume loads every time the tab is shown.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;
import nortavel.zhihuiyou.com.zhytmc.model.response.Item;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import unnamed.ApprovalAdapter;
import unnamed.BaseAdapter;
import unnamed.OnItemClickListener;

/**
 * One tab of the user's travel applications: those of one product type (position 0 flight, 1
 * hotel, 2 train), page by page; a tap opens the read-only detail.
 */
public class ApplyListFragment extends Fragment {
    /**
     * One adapter for the fragment's whole life; it holds the rows and the page index and size
     * that load reads.
     */
    private final ApprovalAdapter adapter = new ApprovalAdapter();
    /**
     * False until the first onResume; it decides whether a resume loads normally or as a refresh.
     */
    private boolean loaded;

    /**
     * The position is kept in the arguments, so load can read it back after the fragment is
     * recreated.
     */
    public static ApplyListFragment newInstance(int position) {
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XRefreshView refreshView = new XRefreshView(inflater.getContext());
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(R.id.rv_apply_list);
        refreshView.addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.addItemDecoration(RecyclerDivider.create(inflater.getContext(), R.dimen.dp6));
        recyclerView.setAdapter(adapter);
        adapter.attachRefreshView(refreshView);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean pullToRefresh) {
                // The flag is set before load so the adapter knows this result starts over;
                // onLoadMore leaves it as it is and asks for the adapter's current page.
                adapter.setRefresh(true);
                load();
            }

            @Override
            public void onLoadMore(boolean preventMove) {
                load();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<Apply>() {
            @Override
            public void onItemClick(BaseAdapter<Apply> item, Apply value, int position) {
                ActivityRouter router = ActivityRouter.from(requireActivity());
                router.setTarget(ApplyDetailActivity.class);
                router.putExtra("id", value.id);
                router.putExtra("canModify", false);
                router.start();
            }
        });
        return refreshView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first showing loads the first page; coming back reloads it, as a cancel may have
        // changed the list.
        adapter.setRefresh(loaded);
        loaded = true;
        load();
    }

    private void load() {
        // The cast ties this fragment to an ApplyActivity host; any other activity throws
        // ClassCastException here.
        ApplyActivity activity = (ApplyActivity) requireActivity();
        activity.getPresenter().loadApplies(requireArguments().getInt("position"), adapter.getPageIndex(), adapter.getPageSize(),
                new ResultCallback<Response<Item<Apply>>>() {
                    @Override
                    public void onSuccess(Response<Item<Apply>> value) {
                        // Each page is appended to the adapter; a failed answer goes to
                        // ResultCallback's default onError.
                        adapter.addData(value.result.records);
                    }
                });
    }
}
