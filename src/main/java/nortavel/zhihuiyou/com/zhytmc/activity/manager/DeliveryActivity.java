/*
 * Lists delivery addresses together with the area data the adapter needs. loadData sends two
 * independent requests, one for the deliveries and one for all provinces and sub-areas. Each reply
 * stores its result and calls bindData, which fills the adapter only once both are present, in
 * whichever order they arrive. resetState clears both results and sets the refresh flag so the
 * next load replaces the rows; it runs before every reload and before opening
 * DeliveryEditActivity.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.HttpClient;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests.RequestBuilder;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import java.util.List;

import unnamed.DeliveryAdapter;
import unnamed.OnItemClickListener;
import unnamed.BaseAdapter;

public class DeliveryActivity extends BaseActivity {
  DeliveryAdapter adapter;
  /**
   * Null means the reply for the current load has not arrived yet; resetState sets both back to
   * null.
   */
  List<Delivery> deliveries;
  List<StandardAddress> addresses;

  @Override public void initView(Bundle savedInstanceState) {
    setToolbarTitle(R.string.delivery);
    adapter = new DeliveryAdapter();
    RecyclerView recyclerView = findViewById(R.id.rv_op_content);
    XRefreshView refreshView = findViewById(R.id.rv_op_refresh);
    View addView = findViewById(R.id.fl_op_op);
    TextView addText = findViewById(R.id.tv_op_op);
    addText.setText(R.string.delivery_add);
    addView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Resetting before leaving means any later load starts from empty results and replaces the
        // rows.
        resetState();
        ActivityRouter router = ActivityRouter.from(DeliveryActivity.this);
        router.setTarget(DeliveryEditActivity.class);
        router.start();
      }
    });
    recyclerView.addItemDecoration(RecyclerDivider.create(this));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
      @Override public void onRefresh(boolean isPullDown) {
        // Fetches the area data again along with the deliveries.
        resetState();
        loadData();
      }

      // Load-more is treated as a full refresh, since the list request has no paging.
      @Override public void onLoadMore(boolean preventMove) {
        onRefresh(false);
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener<Delivery>() {
      @Override public void onItemClick(BaseAdapter<Delivery> adapter, Delivery item, int position) {
        resetState();
        ActivityRouter router = ActivityRouter.from(DeliveryActivity.this);
        router.setTarget(DeliveryEditActivity.class);
        router.putExtra("id", item.id);
        router.start();
      }
    });
  }

  private void resetState() {
    refreshOnReturn(adapter);
    adapter.setRefresh(true);
    addresses=null;
    deliveries=null;
  }

  @Override public void loadData() {
    final XRefreshView refreshView = findViewById(R.id.rv_op_refresh);
    RequestBuilder builder = RequestFactory.newBuilder();
    // The list request sends no body.
    builder.post();
    builder.setUrl("deliveryAddr/list");
    RequestFactory requestFactory = builder.build();
    HttpClient client = getHttpClient();
    client.execute(requestFactory, new ResultCallback<Response<Record<Delivery>>>() {
      @Override public void onError(String msg, int code) {
        super.onError(msg, code);
        // Only the spinner is stopped; deliveries stays null, so bindData leaves the list
        // unchanged.
        refreshView.stopRefresh();
      }

      @Override public void onSuccess(Response<Record<Delivery>> response) {
        deliveries = response.result.getRecords();
        refreshView.stopRefresh();
        bindData();
      }
    });
    RequestBuilder addressBuilder = RequestFactory.newBuilder();
    addressBuilder.post();
    addressBuilder.setUrl("sysArea/listAllProAndSubArea");
    // With no onError override here, a failed area request leaves addresses null and the
    // deliveries are not bound.
    client.execute(addressBuilder.build(), new ResultCallback<Response<List<StandardAddress>>>() {
      @Override public void onSuccess(Response<List<StandardAddress>> response) {
        addresses = response.result;
        bindData();
      }
    });
  }

  // Shows the list only once both the deliveries and the area data have arrived.
  private void bindData() {
    if (addresses != null && deliveries != null) {
      // The addresses are handed over before the rows are added, so the adapter has them when
      // addData adds the rows.
      adapter.addresses = addresses;
      adapter.addData(deliveries);
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_op_list;
  }
}
