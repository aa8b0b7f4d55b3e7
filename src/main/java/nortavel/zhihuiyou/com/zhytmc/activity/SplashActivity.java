/*
 * Shows a full-screen splash while deciding where to go next. A confirmed login whose account info
 * can be fetched leads to MainActivity, and any failure along the way leads to LoginActivity. The
 * account fetch is a silent GET on the user info path, keyed by the session account's id.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.auth.UserSession;
import app.view.ImageLoader;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Account;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

public class SplashActivity extends BaseActivity {

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// There are three outcomes. An error from checkLogin or from the info fetch goes to
		// LoginActivity; only a successful fetch stores the returned Account in UserSession before
		// opening MainActivity.
		UserSession.instance.checkLogin(this, new ResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean data) {
				RequestFactory factory = RequestFactory
						.newBuilder()
						.setUrlWithPathParam("userInfo/info/{id}", "id", UserSession.instance.getAccount().id)
						.get()
						.silent()
						.build();
				getHttpClient().execute(factory, new ResultCallback<Response<Account>>() {
					@Override
					public void onError(String err, int code) {
						ActivityRouter router = ActivityRouter.from(SplashActivity.this);
						router.setTarget(LoginActivity.class);
						router.clearTop();
						router.start();
					}

					@Override
					public void onSuccess(Response<Account> data) {
						UserSession.instance.setAccount(data.result);
						ActivityRouter router = ActivityRouter.from(SplashActivity.this);
						router.setTarget(MainActivity.class);
						router.clearTop();
						router.start();
					}
				});
			}

			@Override
			public void onError(String err, int code) {
				ActivityRouter router = ActivityRouter.from(SplashActivity.this);
				router.setTarget(LoginActivity.class);
				router.clearTop();
				router.start();
			}
		});
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		ImageView img = (ImageView) findViewById(R.id.iv_splash_img);
		ImageView fore = (ImageView) findViewById(R.id.iv_splash_foreground);

		ImageLoader.create(img).load(R.drawable.splash_background);
		ImageLoader.create(fore).load(R.drawable.splash_foreground);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//全屏显示，状态栏被隐藏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before any content view is set, so both window calls
		// come before super.onCreate.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}
}
