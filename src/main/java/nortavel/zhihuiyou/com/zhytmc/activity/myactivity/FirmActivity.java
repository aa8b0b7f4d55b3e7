package nortavel.zhihuiyou.com.zhytmc.activity.myactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.UserSession;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.model.response.RpFirmModel;
import unnamed.FirmAccountAdapter;

public class FirmActivity extends BaseActivity {
    private TextView firmName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_firm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle("\u4f01\u4e1a\u4fe1\u606f");

        // 2.获取企业相关信息
        firmName = (TextView) findViewById(R.id.my_firm_name);
        recyclerView = (RecyclerView) findViewById(R.id.my_firm_accounts);
        ((TextView) findViewById(R.id.my_firm_name)).setText(UserSession.instance.getCompany().name);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initHandler();
        initList();


    }

    private void initList() {
    }

    private void initHandler() {
        // The no-argument Handler constructor binds to the looper of the thread running initData,
        // and handleMessage runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0://成功
                        hideLoadingDialog();//关闭loading 菊花
                        // 2.获取企业相关信息
                        //加载的对象
                        RpFirmModel rpFirmModel = (RpFirmModel) msg.obj;
                        //企业名称
                        firmName.setText(rpFirmModel.getResult().getName());
                        //接收数据后将数据传入适配器中
                        adapter = new FirmAccountAdapter(rpFirmModel.getResult().getAccountInfos(), FirmActivity.this);
                        // Each success message sets a new layout manager and a fresh
                        // FirmAccountAdapter, replacing any list shown before.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(FirmActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        break;
                    case 1:
                        hideLoadingDialog();
                        break;
                }
            }
        };
    }



    RecyclerView recyclerView;
    FirmAccountAdapter adapter;
}
