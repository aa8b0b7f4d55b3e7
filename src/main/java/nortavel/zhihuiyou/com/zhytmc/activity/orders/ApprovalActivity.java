/*
 * Shows a paged, pull-to-refresh list of approval applications and opens the detail screen for a
 * tapped one. The adapter holds the paging state: loadData reads its page index and size for the
 * presenter request and hands each page's records back to it. The refresh view's listener calls
 * the same loadData for both refresh and load-more. The only difference is that a refresh first
 * sets the adapter's refresh flag.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.orders;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;
import nortavel.zhihuiyou.com.zhytmc.model.response.Item;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import unnamed.ApprovalAdapter;
import unnamed.ApprovalBinding;
import unnamed.ApprovalPresenter;
import unnamed.BaseAdapter;
import unnamed.OnItemClickListener;

/**
 * 审批列表
 */
public class ApprovalActivity extends BaseMvpActivity<ApprovalPresenter> {

	/**
	 * Shared by loadData, the refresh listener and the item click listener, and it supplies the
	 * page index and size for every request.
	 */
	ApprovalAdapter adapter = new ApprovalAdapter();

	@Override
	public int getLayoutId() {
		super.getLayoutId();
		return R.layout.list_title_refresh;
	}

	@Override
	public void loadData() {
		ApprovalPresenter presenter = getPresenter();
		// Only onSuccess is overridden, so a failed load is left to ResultCallback's default
		// handling and the adapter receives nothing.
		presenter.loadApprovals(adapter.getPageIndex(), adapter.getPageSize(), new ResultCallback<Response<Item<Apply>>>() {
			@Override
			public void onSuccess(Response<Item<Apply>> value) {
				adapter.addData(value.result.records);
			}
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		setToolbarTitle(R.string.approval_list);

		ApprovalBinding binding = getBinding();
		binding.refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
			@Override
			public void onRefresh(boolean pullToRefresh) {
				// Load-more skips this flag and calls loadData with the adapter's paging state
				// untouched.
				adapter.setRefresh(true);
				ApprovalActivity.this.loadData();
			}

			@Override
			public void onLoadMore(boolean preventMove) {
				ApprovalActivity.this.loadData();
			}
		});
		binding.refreshView.setAutoLoadMore(true);
		// Links the adapter to the refresh view so that the adapter can update it as pages arrive.
		adapter.attachRefreshView(binding.refreshView);
		adapter.setOnItemClickListener(new OnItemClickListener<Apply>() {
			@Override
			public void onItemClick(BaseAdapter<Apply> item, Apply value, int position) {
				// Called before the detail screen starts, so the adapter is registered for a
				// refresh when the user comes back.
				refreshOnReturn(adapter);
				ActivityRouter router = ActivityRouter.from(ApprovalActivity.this);
				router.setTarget(ApplyDetailActivity.class);
				// The detail screen gets the application id and a canModify flag that is always
				// true from this list.
				router.putExtra("id", value.id);
				router.putExtra("canModify", true);
				router.start();
			}
		});

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.addItemDecoration(RecyclerDivider.create(this, R.dimen.dp6));
	}
}
