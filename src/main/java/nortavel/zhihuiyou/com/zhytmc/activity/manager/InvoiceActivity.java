package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.HttpClient;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import unnamed.BaseAdapter;
import unnamed.OnItemClickListener;
import unnamed.ViewHolder;

/**
 * Lists invoice headers numbered from 1. A tap opens InvoiceEditActivity with the invoice id, and
 * the add button opens it without one.
 */
public class InvoiceActivity extends BaseActivity {

    private BaseAdapter<Invoice> invoiceAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitleText(getString(R.string.invoice_info));

        invoiceAdapter = new BaseAdapter<Invoice>(R.layout.item_index) {
            @Override
            public void convert(Context context, ViewHolder holder, Invoice invoice, int index) {
                // index is zero-based, so the first row shows "1". The string concatenation runs
                // after the addition.
                holder.setText(R.id.tv_item_index_index, (CharSequence) (index + 1 + ""));
                holder.setText(R.id.tv_item_index_text, (CharSequence) invoice.head);
            }
        };

        invoiceAdapter.setOnItemClickListener(new OnItemClickListener<Invoice>() {
            @Override
            public void onItemClick(BaseAdapter<Invoice> adapter, Invoice invoice, int position) {
                // Set before leaving for the editor, so whatever BaseActivity does with
                // shouldRefresh on return is kept from the usual path.
                shouldRefresh = false;
                // The adapter is marked refreshing before a load, for both the editor and
                // pull-down paths.
                adapter.setRefreshing(true);

                ActivityRouter from = ActivityRouter.from(InvoiceActivity.this);
                from.to(InvoiceEditActivity.class);
                from.put("id", invoice.id);
                from.go();
            }
        });

        final XRefreshView refreshView = (XRefreshView) findViewById(R.id.rv_op_refresh);
        RecyclerView contentView = (RecyclerView) findViewById(R.id.rv_op_content);
        View add = findViewById(R.id.fl_op_op);

        contentView.addItemDecoration(RecyclerDivider.create(this));
        contentView.setLayoutManager(new LinearLayoutManager(this));
        contentView.setAdapter(invoiceAdapter);

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldRefresh = false;
                invoiceAdapter.setRefreshing(true);

                ActivityRouter from = ActivityRouter.from(InvoiceActivity.this);
                from.to(InvoiceEditActivity.class);
                from.go();
            }
        });

        refreshView.setXRefreshViewListener(new XRefreshView.e() {
            @Override
            public void a(boolean isPullDown) {
                invoiceAdapter.setRefreshing(true);
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Looked up again here because loadData can run apart from initViews, which keeps its own
        // local reference.
        final XRefreshView refreshView = (XRefreshView) findViewById(R.id.rv_op_refresh);
        HttpClient client = getHttpClient();

        HttpRequests.RequestBuilder request = RequestFactory.create();
        request.post();
        request.url("invoice/listInvoice");
        client.execute(request.build(), new ResultCallback<Response<Invoice>>() {
            @Override
            public void onError(String message, int type) {
                super.onError(message, type);
                // Both calls get false on error and true on success. The list keeps its previous
                // data on error.
                refreshView.f(false);
                refreshView.g(false);
            }

            @Override
            public void onSuccess(Response<Invoice> response) {
                invoiceAdapter.setData(response.result.records);
                refreshView.f(true);
                refreshView.g(true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_op_list;
    }
}
