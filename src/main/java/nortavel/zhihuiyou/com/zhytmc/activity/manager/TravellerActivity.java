/*
 * Shows the frequent-traveller list and opens the add/edit screen. loadData requests
 * "userInfo/list" and posts the response to the handler, which stores it in records and gives it
 * to the adapter. Typing in the search view narrows records by name into filteredRecords, and
 * clearing the query shows records again. Pull-down refresh empties the list and calls loadData.
 * initSearch, initRefresh and the handler use the adapter and bottomText that initView creates, so
 * initView has to run before initData.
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

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.http.ApiClient;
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

/**
 * 常旅客
 */

public class TravellerActivity extends BaseActivity {

    /**
     * Shared by the handler, the refresh listener and the search listener; each of them replaces
     * the whole data set through setData rather than editing items.
     */
    BaseAdapter<RpTicketModel.ResultBean.RecordsBean> adapter;
    XRefreshView refreshView;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Full list from the last successful load, null before it. Search always filters this list,
     * never what is on screen, so deleting characters from the query widens the result again.
     */
    List<RpTicketModel.ResultBean.RecordsBean > records;
    private TextView bottomText;

    SearchView searchView;
    /**
     * Rebuilt from scratch on every non-empty query; it holds the same record objects as records,
     * not copies.
     */
    List<RpTicketModel.ResultBean.RecordsBean> filteredRecords;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traveller;
    }


    /**
     * Message 0 carries a successful RpTicketModel and replaces the list; message 1 only closes
     * the loading dialog. Both come from loadData's callback, which may run off the main thread,
     * so the list is only changed here.
     */
    private void initHandler() {
        handler=new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 0:
                        hideLoadingDialog();
                        RpTicketModel model= (RpTicketModel) msg.obj;
                        // This replaces records outright, so a reload shows the full list even
                        // while a query is still typed in the search view.
                        records = model.result.records;
                        adapter.setData(records);
                        break;
                    case 1:
                        hideLoadingDialog();
                        break;
                }
            }
        };
    }


    private void initRefresh() {
        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // After 500 ms the list is emptied, the pull animation stopped and a new load
                // started. The list stays empty until message 0 arrives, and stays empty if the
                // load fails, because message 1 does not restore it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        adapter.setData(null);
                        refreshView.stopRefresh();
                        loadData();


                    }
                }, 500);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                    }
                }, 1000);
            }



        });
    }


    private void initSearch() {
        bottomText.setText(" + 新增常旅客");
        findViewById(R.id.add_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The list reloads when the user comes back from the add screen.
                refreshOnReturn(adapter);
                Intent intent = new Intent(TravellerActivity.this, TravellerAddActivity.class);
                startActivity(intent);
            }
        });
        searchView = (SearchView) findViewById(R.id.sv_cus);

        if (searchView != null) {
            try {     //--拿到字节码
                Class<?> argClass = searchView.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(searchView);
                //--设置背景
                mView.setBackground(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens as the text changes, so submitting only hides the
                // keyboard and drops focus; returning true tells the SearchView the submit was
                // handled.
                if (searchView != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    //收起软键盘
                    searchView.clearFocus();
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A non-empty query filters from records; an empty one, for example after the last
                // character is deleted, puts the full records back.
                if(!TextUtils.isEmpty(newText)){
                    filterRecords(newText);
                }else{
                    adapter.setData(records);
                }
                return false;
            }
        });
        initRefresh();
    }


    @Override
    public void loadData() {
        showLoadingDialog(getResources().getString(R.string.dialog_loading),getResources().getColor(R.color.navigation_color),
                getResources().getString(R.string.dialog_loading),false);
        // The callback does not touch views; it hands every outcome to the handler, which also
        // closes the loading dialog shown above.
        ApiClient.getInstance(this).request("userInfo/list", 2, "", new HttpCallback<RpTicketModel>() {
            @Override
            public void onSuccess(RpTicketModel result) {
                // Any status other than 200 leaves the current list as it is; the server message
                // is toasted only when the response asks for it through isShow.
                if (result.getStatus()==200){
                    handler.obtainMessage(0,result).sendToTarget();
                }else{
                    if (result.isShow())
                        toast(result.getMsg());
                    handler.obtainMessage(1, result).sendToTarget();
                }
            }

            @Override
            public void onError(boolean failed, String message) {
                // The toast appears only when failed is true, but the dialog is closed in both
                // cases.
                if (failed)
                    toast(message);
                handler.obtainMessage(1, message).sendToTarget();
            }

            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return RpTicketModel.class;
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTitle("常旅客管理");
        refreshView=(XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView=(RecyclerView) findViewById(R.id.recycler_view_test_rv);
        refreshView.setAutoLoadMore(false);//禁止自动加载更多
        //设置分割线
        recyclerView.addItemDecoration(RecyclerDivider.create(this));
        //保持固定的大小 提高效率
        recyclerView.setHasFixedSize(true);
        bottomText = (TextView) findViewById(R.id.bottom_text);
        // Rows show the name and a 1-based number taken from the position in the current data, so
        // a filtered list is renumbered: two matches show 1 and 2 whatever their place in records.
        adapter = new BaseAdapter<RpTicketModel.ResultBean.RecordsBean >(R.layout.item_depart_recylerview) {
            @Override
            public void convert(Context context, ViewHolder holder, RpTicketModel.ResultBean.RecordsBean item, int position) {
                holder.setText(R.id.depart_name,item.name);
                holder.setText(R.id.depart_serial,position+1+"");
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<RpTicketModel.ResultBean.RecordsBean >() {
            @Override
            public void onItemClick(BaseAdapter<RpTicketModel.ResultBean.RecordsBean > adapter,RpTicketModel.ResultBean.RecordsBean  data, int position) {
                // Same reload as the add button; the record id is passed so TravellerAddActivity
                // opens in edit mode.
                refreshOnReturn(adapter);

                ActivityRouter router = ActivityRouter.from(TravellerActivity.this);
                router.setTarget(TravellerAddActivity.class);
                router.putExtra("id",data.id);
                router.start();
            }
        });
        layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initHandler();
        initSearch();
    }

    /**
     * Keeps records whose name contains key as a case-sensitive substring, in their original
     * order; with key "ab", "xaby" stays and "xAby" is dropped. If nothing has loaded yet, records
     * is null and the list shown is empty.
     */
    private void filterRecords(String key){
        filteredRecords = new ArrayList<>();
        if (records != null) {
            for(RpTicketModel.ResultBean.RecordsBean record:records){
                if(record.name.indexOf(key)!=-1){
                    filteredRecords.add(record);
                }
            }
        }

        adapter.setData(filteredRecords);
    }
}
