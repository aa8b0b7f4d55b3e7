/*
 * Lists invoices and opens InvoiceEditActivity either to add one or to edit a tapped one. loadData
 * posts to invoice/listInvoice, replaces the adapter's data with the returned records and stops
 * the refresh indicator. Pull-down and load-more both run this same full reload. Before the editor
 * starts, refreshOnReturn is called with the adapter.
 */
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
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import unnamed.BaseAdapter;
import unnamed.OnItemClickListener;
import unnamed.ViewHolder;

public class InvoiceActivity extends BaseActivity {

    private BaseAdapter<Invoice> invoiceAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(getString(R.string.invoice_info));

        invoiceAdapter = new BaseAdapter<Invoice>(R.layout.item_index) {
            @Override
            public void convert(Context context, ViewHolder holder, Invoice invoice, int index) {
                // index + 1 is added before the string concatenation, so position 0 shows "1" (not
                // "01") and position 4 shows "5". The second text is the invoice's head.
                holder.setText(R.id.tv_item_index_index, (CharSequence) (index + 1 + ""));
                holder.setText(R.id.tv_item_index_text, (CharSequence) invoice.head);
            }
        };

        invoiceAdapter.setOnItemClickListener(new OnItemClickListener<Invoice>() {
            @Override
            public void onItemClick(BaseAdapter<Invoice> adapter, Invoice invoice, int position) {
                // The list reloads when this screen shows again after the editor.
                refreshOnReturn(adapter);

                ActivityRouter from = ActivityRouter.from(InvoiceActivity.this);
                from.setTarget(InvoiceEditActivity.class);
                // Passing the invoice's id tells the editor to open an existing record. The add
                // button leaves this extra out.
                from.putExtra("id", invoice.id);
                from.start();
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
                // Same reload-on-return as a row tap, so a newly added invoice appears once the
                // editor closes.
                refreshOnReturn(invoiceAdapter);

                ActivityRouter from = ActivityRouter.from(InvoiceActivity.this);
                from.setTarget(InvoiceEditActivity.class);
                from.start();
            }
        });

        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData();
            }

            @Override
            public void onLoadMore(boolean preventMove) {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Looked up again here because loadData can run apart from initView, which keeps its own
        // local reference.
        final XRefreshView refreshView = (XRefreshView) findViewById(R.id.rv_op_refresh);
        HttpClient client = getHttpClient();

        HttpRequests.RequestBuilder request = RequestFactory.newBuilder();
        // No body is set on the request; only the POST method and the path are given.
        request.post();
        request.setUrl("invoice/listInvoice");
        client.execute(request.build(), new ResultCallback<Response<Record<Invoice>>>() {
            @Override
            public void onError(String message, int type) {
                super.onError(message, type);
                // The list keeps its previous data on error.
                refreshView.stopRefresh();
            }

            @Override
            public void onSuccess(Response<Record<Invoice>> response) {
                // setData replaces the list instead of appending, so each reload shows only the
                // latest records.
                invoiceAdapter.setData(response.result.getRecords());
                refreshView.stopRefresh();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_op_list;
    }
}
