/*
 * Gives the older screens a shared lifecycle and shared helpers. onCreate sets the content from
 * getLayoutId, which also wires the toolbar's back arrow through onContentChanged. initialize then
 * runs initView, initData and loadData in that order. The same loadData runs again in onRestart
 * when a list has asked for refreshOnReturn. One loading dialog and one HttpClient are created
 * lazily per screen and reused.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nortavel.zhihuiyou.com.zhytmc.R;

import unnamed.BaseAdapter;

/**
 * Base of the older layer's screens: sets the layout (bound when the layout is a data-bound
 * one), wires the toolbar, then runs initView, initData and loadData.
 */
public class BaseActivity extends AppCompatActivity {
    protected Handler handler;
    private ViewDataBinding binding;
    private HttpClient httpClient;
    private Dialog loadingDialog;
    /**
     * Set by refreshOnReturn and cleared by onRestart after a single use.
     */
    private BaseAdapter<?> refreshAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before initialize so initView can already find its views; when this
        // is 0, the subclass sets the content itself in initView.
        int layout = getLayoutId();
        if (layout != 0) {
            binding = DataBindingUtil.setContentView(this, layout);
        }
        initialize(savedInstanceState);
    }

    /** The toolbar's back arrow, wherever the content was set. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Looked up after each content change, so a toolbar that a subclass sets later also gets
        // the back action.
        View back = findViewById(R.id.iv_toolbal_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void initialize(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData(savedInstanceState);
        loadData();
    }

    /** 0 leaves the content to the subclass. */
    public int getLayoutId() {
        return 0;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getBinding() {
        return (B) binding;
    }

    /**
     * One client per screen, created on first use.
     */
    public HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new HttpClient(this);
        }
        return httpClient;
    }

    public void setToolbarTitle(CharSequence title) {
        TextView titleView = findViewById(R.id.tv_toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setToolbarTitle(int title) {
        setToolbarTitle(getString(title));
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int message) {
        toast(getString(message));
    }

    public void showLoadingDialog(String title, int color, String message, boolean cancelable) {
        // The dialog is created once and reused across calls; the isFinishing check keeps it from
        // being shown on a screen that is closing.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.Loading);
            loadingDialog.setContentView(R.layout.loading);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setCancelable(cancelable);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** A request that took too long: the loading dialog goes and the user is told. */
    public void onTimeout() {
        hideLoadingDialog();
        toast(R.string.loading_error);
    }

    /** When the user comes back to this screen, the list reloads from its first page. */
    public void refreshOnReturn(BaseAdapter<?> adapter) {
        refreshAdapter = adapter;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // One use per registration: the field is cleared, so a later return reloads only if
        // refreshOnReturn is called again.
        if (refreshAdapter != null) {
            refreshAdapter.setRefresh(true);
            refreshAdapter = null;
            loadData();
        }
    }

    public void exitApp() {
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, while the window it belongs to still
        // exists.
        hideLoadingDialog();
        super.onDestroy();
    }
}
