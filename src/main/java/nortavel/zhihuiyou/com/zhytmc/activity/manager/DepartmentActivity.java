/*
 * Shows the departments in a list, lets the user narrow it by name, and opens the add screen.
 * loadData asks the server for the list and passes the result to the handler, which builds the
 * adapter. Message 0 carries the parsed response and message 1 only closes the loading dialog.
 * allDepartments keeps the last full list. The search listener either filters it into
 * filteredDepartments or restores it, swapping in a fresh DepartmentAdapter each time.
 * Pull-to-refresh reruns loadData after a short delay.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.UserSession;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.http.ApiClient;
import nortavel.zhihuiyou.com.zhytmc.model.request.TMC_depart_rq;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpDepartmentModel;
import nortavel.zhihuiyou.com.zhytmc.widget.RecyclerDivider;
import nortavel.zhihuiyou.com.zhytmc.widget.refresh.XRefreshView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.DepartmentAdapter;
import unnamed.HttpCallback;
import unnamed.SearchHistory;

public class DepartmentActivity extends BaseActivity {

    XRefreshView refreshView;
    RecyclerView recyclerView;
    SearchView searchView;
    LinearLayoutManager layoutManager;
    DepartmentAdapter departmentAdapter;

    /**
     * Full list from the last successful load. It is null until the first response arrives, and
     * both filtering and clearing the search read from it.
     */
    private List<RpDepartmentModel.ResultBean> allDepartments;

    /**
     * Result of the last non-empty query, rebuilt from scratch on every keystroke.
     */
    private List<RpDepartmentModel.ResultBean> filteredDepartments;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The handler must exist before loadData can post to it.
        initHandler();
        setToolbarTitle("部门管理");
        refreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(RecyclerDivider.create(this));
        View addView = findViewById(R.id.add_layout);
        // A null union user counts as non-admin, so only admins see the add button. The click
        // listener is still attached to the hidden view.
        if (UserSession.instance.getUnionUser() == null || !UserSession.instance.getUnionUser().isAdmin()){
            addView.setVisibility(View.GONE);
        }
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extra is put on the intent, so DepartmentAddActivity finds no department and
                // opens in create mode.
                Intent i = new Intent(DepartmentActivity.this,DepartmentAddActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void loadData() {

        // The dialog stays up until the handler receives message 0 or 1, and both of those hide
        // it.
        showLoadingDialog(getResources().getString(R.string.dialog_loading),
                getResources().getColor(R.color.navigation_color),
                getResources().getString(R.string.dialog_loading), false);

        TMC_depart_rq tmc_depart_rq = new TMC_depart_rq();
        tmc_depart_rq.setParentId("0");
        tmc_depart_rq.setAuthorization(UserSession.instance.getToken());

        // Results go to the handler as message 0 (the RpDepartmentModel) or message 1 (the error
        // text), so views are only touched inside handleMessage.
        ApiClient.getInstance(this).request("dept/listDept", 2, "0",new HttpCallback<RpDepartmentModel>() {
            @Override
            public void onSuccess(RpDepartmentModel response) {
                handler.obtainMessage(0, response).sendToTarget();
            }

            @Override
            public void onError(boolean isShow, String errorMsg) {
                // The toast appears only when the callback asks for it. Message 1 is sent either
                // way, so the loading dialog still closes.
                if (isShow) {
                    toast(errorMsg);
                }
                handler.obtainMessage(1, errorMsg).sendToTarget();
            }

            @Override
            public Class<? extends ResponseModel> getResponseClass() {
                return RpDepartmentModel.class;
            }

        });
    }
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        hideLoadingDialog();
                        // Each successful load replaces both the adapter and the layout manager.
                        // The list then shows every department again, even if a query is still in
                        // the search box.
                        RpDepartmentModel rpDepartmentModel = (RpDepartmentModel) msg.obj;
                        allDepartments = rpDepartmentModel.getResult();
                        departmentAdapter = new DepartmentAdapter(allDepartments,DepartmentActivity.this);
                        layoutManager = new LinearLayoutManager(DepartmentActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(departmentAdapter);
                        break;

                    // A failed load leaves the current adapter and allDepartments as they were.
                    case 1:
                        hideLoadingDialog();
                        break;

                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initListeners();
    }


    private void initListeners() {

        //搜索菜单获取
        searchView = (SearchView) findViewById(R.id.sv_cus);
        if (searchView != null) {
            //去掉搜索栏下划线
            try {     //--拿到字节码
                // If the private mSearchPlate field cannot be found or read, the exception is only
                // logged and the underline stays.
                Class<?> argClass = searchView.getClass();
                //--指定某个私有属性, mSearchPlate是搜索框父布局的名字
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
        //搜索列表监听
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard, records the query in SearchHistory and drops
                // focus. The list itself is filtered as the text changes.
                if (searchView != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 提交时隐藏虚拟键盘
                    if (imm != null)
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    SearchHistory.save(query);
                    searchView.clearFocus();
                }
                // Returning true marks the submit as handled, so SearchView performs no default
                // action of its own.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query, as after clearing the box, rebuilds the adapter from the full
                // list instead of filtering with an empty string.
                if(!TextUtils.isEmpty(newText)){
                    filterByName(newText);
                }else {
                    departmentAdapter = new DepartmentAdapter(allDepartments,DepartmentActivity.this);
                    recyclerView.setAdapter(departmentAdapter);
                }
                // Returning false lets SearchView carry out its default handling for text changes,
                // such as showing suggestions.
                return false;
            }
        });

        //设置下拉刷新
        refreshView.setAutoLoadMore(false);

        refreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // The reload runs 500 ms after the pull. The pull indicator is stopped first, and
                // loadData's own loading dialog then covers the request.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshView.stopRefresh();
                        loadData();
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

    /**
     * Case-sensitive substring match in list order. For example, "销售" keeps "华南销售部" and "销售一部".
     * This does nothing before the first load, while allDepartments is still null, and throws if
     * any name is null.
     */
    private void filterByName(String name) {
        if (allDepartments == null) {
            return;
        }
         filteredDepartments = new ArrayList<>();
        for (RpDepartmentModel.ResultBean result:allDepartments) {
            // indexOf returns -1 only when the query is absent, so a match at the very start
            // (index 0) is kept.
            int index = result.getName().indexOf(name);
            if (index != -1){
                filteredDepartments.add(result);
            }
        }
        // A new adapter is installed for every filtered result instead of updating the existing
        // one.
        departmentAdapter = new DepartmentAdapter(filteredDepartments,DepartmentActivity.this);
        recyclerView.setAdapter(departmentAdapter);
    }
}
