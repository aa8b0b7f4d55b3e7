/*
 * Shows cost centres in a searchable list and routes to CostEditActivity to add or edit one.
 * initView wires up the search box, add button, rows and pull-to-refresh view. loadData, each
 * search and each refresh call loadCosts, which posts the keyword and appends the returned records
 * to the shared adapter. Search and refresh set the adapter's refresh flag first so a new result
 * set replaces the rows, while the initial load does not. Before opening the edit screen, both the
 * add button and a row click call refreshOnReturn with the adapter, and a row click also passes
 * the item's id.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests.RequestBuilder;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import unnamed.BaseAdapter;
import unnamed.OnItemClickListener;
import unnamed.ViewHolder;

public class CostActivity extends BaseActivity {
  /**
   * Created in initView after the listeners that use it are registered; they read this field only
   * when clicked or refreshed, by which time it has been set.
   */
  private BaseAdapter<CostCenter> adapter;

  @Override public void initView(Bundle savedInstanceState) {
    setToolbarTitle((CharSequence) getString(R.string.cost));
    EditText searchEdit = findViewById(R.id.et_search_search);
    TextView addText = findViewById(R.id.tv_search_add);
    View addButton = findViewById(R.id.fl_search_add);
    searchEdit.setHint(R.string.cost_hint);
    addText.setText(R.string.cost_add);
    addButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // This is the same return-refresh step as a row click, but no "id" extra is sent, so the
        // edit screen starts a new record.
        refreshOnReturn(adapter);
        ActivityRouter router = ActivityRouter.from(CostActivity.this);
        router.setTarget(CostEditActivity.class);
        router.start();
      }
    });
    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // The results of the new keyword replace the rows rather than follow the old ones.
          adapter.setRefresh(true);
          loadCosts(searchEdit.getText().toString());
          return true;
        }
        return false;
      }
    });
    adapter = new BaseAdapter<CostCenter>(R.layout.item_index) {

      @Override
      public void convert(Context context, ViewHolder holder, CostCenter item, int position) {
        // The row number is the adapter position, turned into text by the string concatenation.
        holder.setText(R.id.tv_item_index_index, (CharSequence) ("" + position));
        holder.setText(R.id.tv_item_index_text, (CharSequence) item.name);
      }
    };
    adapter.setOnItemClickListener(new OnItemClickListener<CostCenter>() {
      @Override public void onItemClick(BaseAdapter<CostCenter> adapter, CostCenter item, int position) {
        // The list is fetched again when this screen is shown after the edit screen closes.
        refreshOnReturn(adapter);
        ActivityRouter router = ActivityRouter.from(CostActivity.this);
        router.setTarget(CostEditActivity.class);
        router.putExtra("id", item.id);
        router.start();
      }
    });
    RecyclerView recyclerView = findViewById(R.id.rv_search_content);
    XRefreshView refreshView = findViewById(R.id.rv_search_refresh);
    recyclerView.addItemDecoration(RecyclerDivider.create(this));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // With automatic load-more off, a load-more gesture still reaches onLoadMore, which only
    // reruns a full refresh because the request has no paging.
    refreshView.setAutoLoadMore(false);
    refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
      // Any refresh restarts from an empty list with the current search text rather than paging.
      @Override public void onRefresh(boolean isPullDown) {
        adapter.setRefresh(true);
        loadCosts(searchEdit.getText().toString());
      }

      @Override public void onLoadMore(boolean preventMove) {
        onRefresh(false);
      }
    });
  }

  /**
   * The first fetch sends an empty keyword and does not set the refresh flag.
   */
  @Override public void loadData() {
    loadCosts("");
  }

  /**
   * Appends the returned records to the adapter; callers set its refresh flag first, or rows would
   * be duplicated.
   */
  private void loadCosts(String key) {
    // The refresh view is looked up on each call and made final so the callback can stop its
    // spinner on both success and error.
    final XRefreshView refreshView = findViewById(R.id.rv_search_refresh);
    RequestBuilder builder = RequestFactory.newBuilder();
    builder.post();
    builder.setUrl("customerCostcenterConfig/listCustomerCost");
    // The keyword string is the whole request body, with no paging fields.
    builder.setBody(key);
    RequestFactory request = builder.build();
    getHttpClient().execute(request, new ResultCallback<Response<Record<CostCenter>>>() {
      @Override public void onError(String msg, int code) {
        super.onError(msg, code);
        refreshView.stopRefresh();
      }

      @Override public void onSuccess(Response<Record<CostCenter>> response) {
        adapter.addData(response.result.getRecords());
        refreshView.stopRefresh();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_search_list;
  }
}
