/*
 * Lists the user's invoice delivery addresses in a pull-to-refresh RecyclerView. loadAddresses
 * posts a "deliveryAddr/list" request, and its callback turns each outcome into a handler message:
 * 0 carries the model on status 200, 4 marks any other status, and 1 marks a request error.
 * handleMessage builds the list on 0. On 4 it sends the user to BillEditorActivity to add details,
 * and every case dismisses the loading dialog. A pull-down reloads the list after a short delay,
 * and the edit icon opens the editor directly.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.http.ApiClient;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpAddressModel;
import nortavel.zhihuiyou.com.zhytmc.widget.ToastUtil;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import unnamed.AddressAdapter;
import unnamed.HttpCallback;

public class BillActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Adapter and layout manager are rebuilt on each successful load, not reused.
     */
    AddressAdapter adapter;
    LinearLayoutManager layoutManager;
    XRefreshView refreshView;
    RecyclerView recyclerView;

    private void loadAddresses() {
        showLoadingDialog(getResources().getString(R.string.dialog_loading), getResources().getColor(R.color.navigation_color), getResources().getString(R.string.dialog_loading), false);
        // The request is sent with an empty body; the response is parsed as RpAddressModel, which
        // getResponseClass declares.
        ApiClient.getInstance(this).request("deliveryAddr/list", 2, "", new HttpCallback<RpAddressModel>() {
            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return RpAddressModel.class;
            }

            @Override
            public void onSuccess(RpAddressModel rpAddressModel) {
                // Only status 200 counts as success. Any other status is treated as "no invoice
                // info yet" (message 4), and the server message is toasted only when isShow is
                // set.
                if (rpAddressModel.getStatus() == 200) {
                    BillActivity.this.handler.obtainMessage(0, rpAddressModel).sendToTarget();
                    return;
                }
                if (rpAddressModel.isShow()) {
                    BillActivity.this.toast(rpAddressModel.getMsg());
                }
                BillActivity.this.handler.obtainMessage(4, rpAddressModel).sendToTarget();
            }

            @Override
            public void onError(boolean shouldShow, String message) {
                // A transport error toasts only when shouldShow is true and then posts message 1,
                // which just clears the dialog.
                if (shouldShow) {
                    BillActivity.this.toast(message);
                }
                BillActivity.this.handler.obtainMessage(1, message).sendToTarget();
            }
        });
    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread that runs initHandler, and the
        // HTTP callbacks post to it so the view work below happens on that thread.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case 0:
                        BillActivity.this.hideLoadingDialog();
                        RpAddressModel rpAddressModel = (RpAddressModel) message.obj;
                        // A fresh adapter per response means a refresh replaces the whole list
                        // instead of appending to it.
                        BillActivity.this.adapter = new AddressAdapter(rpAddressModel.getResult(), BillActivity.this);
                        BillActivity.this.layoutManager = new LinearLayoutManager(BillActivity.this);
                        BillActivity.this.recyclerView.setLayoutManager(BillActivity.this.layoutManager);
                        BillActivity.this.recyclerView.setAdapter(BillActivity.this.adapter);
                        return;
                    case 1:
                        BillActivity.this.hideLoadingDialog();
                        return;
                    case 4:
                        // no invoice info yet: ask the user to add one
                        ToastUtil.show(BillActivity.this, "请添加开票信息");
                        // Dismissing after starting the editor still clears the dialog shown by
                        // loadAddresses.
                        BillActivity.this.startActivity(new Intent(BillActivity.this, BillEditorActivity.class));
                        BillActivity.this.hideLoadingDialog();
                        return;
                    default:
                        return;
                }
            }
        };
    }

    private void initRefreshView() {
        // With auto load-more off, only an explicit pull-down triggers loading.
        this.refreshView.setAutoLoadMore(false);
        this.refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the refresh indicator stops and loadAddresses shows its own loading
                // dialog while the list reloads.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BillActivity.this.refreshView.stopRefresh();
                        BillActivity.this.loadAddresses();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void initData(Bundle bundle) {
        setToolbarTitle("开票信息");
        findViewById(R.id.bill_editor_im).setOnClickListener(this);
        this.refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view_test_rv);
        // Declares that item changes never resize the RecyclerView itself, so it can skip a
        // relayout on updates.
        this.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bill_editor_im) {
            startActivity(new Intent(this, BillEditorActivity.class));
        }
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        loadAddresses();
        initHandler();
        initRefreshView();
    }
}
