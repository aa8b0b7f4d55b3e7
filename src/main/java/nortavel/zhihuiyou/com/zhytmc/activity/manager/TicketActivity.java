/*
 * Lists user records from userInfo/list and lets the user filter them by name, pull to refresh,
 * and open TicketAddActivity to add a record or open a picked one. ApiClient callbacks post
 * message 0 with the model, or 1 on failure, to handler, which hides the loading dialog and, for
 * 0, stores records and hands them to the adapter. The search box filters into filteredRecords
 * without changing records, and an empty query restores the full list. Both the add row and a list
 * tap call refreshOnReturn before leaving.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.UserSession;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.http.ApiClient;
import nortavel.zhihuiyou.com.zhytmc.model.Account;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpTicketModel;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAdapter;
import unnamed.HttpCallback;
import unnamed.OnItemClickListener;
import unnamed.ViewHolder;

public class TicketActivity extends BaseActivity {

    SearchView searchView;
    RecyclerView recyclerView;
    XRefreshView refreshView;
    BaseAdapter<RpTicketModel.ResultBean.RecordsBean> adapter;
    private List<RpTicketModel.ResultBean.RecordsBean> records;
    private List<RpTicketModel.ResultBean.RecordsBean> filteredRecords;
    private android.widget.TextView addText;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle("代订管理");
        this.refreshView = (XRefreshView) this.findViewById(R.id.xrefreshview);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view_test_rv);
        this.addText = (TextView) this.findViewById(R.id.bottom_text);
        // Load-more is never triggered automatically; the list comes from a single request.
        refreshView.setAutoLoadMore(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(RecyclerDivider.create(this));
        adapter = new BaseAdapter<RpTicketModel.ResultBean.RecordsBean>(R.layout.item_depart_recylerview) {
            @Override
            public void convert(Context context, ViewHolder holder, RpTicketModel.ResultBean.RecordsBean model, int position)
            {
                holder.setText(R.id.depart_name, (CharSequence) model.name);
                // The serial is the 1-based row position, so row 0 shows "1"; after filtering it
                // numbers the filtered rows, not the original ones.
                holder.setText(R.id.depart_serial, (CharSequence) (position + 1 + ""));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<RpTicketModel.ResultBean.RecordsBean>(){
            @Override
            public void onItemClick(BaseAdapter<RpTicketModel.ResultBean.RecordsBean> adapter, RpTicketModel.ResultBean.RecordsBean model,
                    int position)
            {
                // The list reloads when this screen shows again after TicketAddActivity.
                TicketActivity.this.refreshOnReturn(adapter);
                ActivityRouter router = ActivityRouter.from(TicketActivity.this);
                router.setTarget(TicketAddActivity.class);
                // The picked record's id tells TicketAddActivity which record to open; the add row
                // starts it without an id.
                router.putExtra("id", model.id);
                router.start();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData()
    {
        showLoadingDialog(getResources().getString(R.string.dialog_loading), getResources().getColor(R.color.navigation_color),
                getResources().getString(R.string.dialog_loading), false);
        Account account = UserSession.instance.getAccount();
        // A department manager is an account whose id, as a string, equals its department's
        // managerUid. For example, id 42 with managerUid "42" sends deptId, and anyone else sends
        // an empty string. The null checks on account and dept make a missing account or
        // department fall to the empty string.
        boolean deptManager = account != null && account.dept != null
                && String.valueOf(account.id).equals(account.dept.managerUid);
        // The callbacks touch no views; they post to handler, so initHandler must have run before
        // any response arrives.
        ApiClient.getInstance(this).request("userInfo/list", 2, deptManager ? account.deptId : "", new HttpCallback<RpTicketModel>() {
            @Override
            public void onSuccess(RpTicketModel t) {
                // Only status 200 counts as success. Other statuses show a toast only when the
                // response asks for it, then close the dialog through message 1.
                if (t.getStatus() == 200) {
                    TicketActivity.this.handler.obtainMessage(0,t).sendToTarget();
                } else {
                    if(t.isShow()){
                        TicketActivity.this.toast(t.getMsg());
                    }
                    handler.obtainMessage(1,t).sendToTarget();
                }
            }

            @Override
            public void onError(boolean isNetError, String msg) {
                // Only network errors get a toast; either way the loading dialog is closed through
                // message 1.
                if(isNetError){
                    TicketActivity.this.toast(msg);
                }
                handler.obtainMessage(1,msg).sendToTarget();
            }

            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return RpTicketModel.class;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Creates handler, which loadData's callbacks post to.
        initHandler();
        initListeners();
    }


    private void initListeners()
    {
        addText.setText(" + 新增代订人");
        View add_layout = findViewById(R.id.add_layout);
        // The add row is hidden unless a union user exists and is an admin.
        if(UserSession.instance.getUnionUser() == null || !UserSession.instance.getUnionUser().isAdmin()){add_layout.setVisibility(View.GONE);}
        add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                TicketActivity.this.refreshOnReturn(TicketActivity.this.adapter);
                Intent intent = new Intent(TicketActivity.this, TicketAddActivity.class);
                startActivity(intent);
            }
        });

        searchView = (SearchView) findViewById(R.id.sv_cus);
        // mSearchPlate is a private field of the platform SearchView; if it cannot be read, the
        // exception is printed and the box keeps its default background.
        if (null != searchView) {
            try {
                // hide the default underline background of the search box
                Field mSearchPlate = searchView.getClass().getDeclaredField("mSearchPlate");
                mSearchPlate.setAccessible(true);
                View mSearchPlateView = (View) mSearchPlate.get(searchView);
                mSearchPlateView.setBackground(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens as the text changes, so submit only hides the keyboard
                // and drops focus; returning true marks the submit as handled.
                if (searchView != null) {
                    InputMethodManager imm = (InputMethodManager) TicketActivity.this.
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    searchView.clearFocus();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.isEmpty(newText)) {
                    filterByName(newText);
                } else {
                    adapter.setRefresh(true);
                    adapter.setData(records);
                }
                return false;
            }
        });
        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            @Override
            public void onRefresh(boolean isRefresh) {
                // After a 500 ms delay the pull indicator stops right away, and loadData shows its
                // own loading dialog while it fetches.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setRefresh(true);
                        refreshView.stopRefresh();
                        loadData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        });
    }

    /**
     * Case-sensitive substring match on the name. records is null until the first successful load,
     * so typing before then does nothing; a null name fails.
     */
    private void filterByName(String name) {
        if (records == null) {
            return;
        }
        // A new list is built on each call, so records stays whole for the next query or for
        // clearing the box.
        filteredRecords = new ArrayList<>();
        for (RpTicketModel.ResultBean.RecordsBean record : records) {
            if (record.name.indexOf(name) != -1) {
                filteredRecords.add(record);
            }
        }
        adapter.setRefresh(true);
        adapter.setData(filteredRecords);
    }

    private void initHandler(){
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                int what = msg.what;
                switch (what){
                    case 0:
                        TicketActivity.this.hideLoadingDialog();
                        RpTicketModel model = (RpTicketModel) msg.obj;
                        // New data replaces whatever the filter was showing, so a query still in
                        // the box is not applied until the text changes again.
                        records = model.result.records;
                        adapter.setData(records);
                    break;
                    // A failure only closes the dialog, and the previous list stays on screen.
                    case 1:
                        TicketActivity.this.hideLoadingDialog();
                    break;
                }
            }
        };
    }


}
