package nortavel.zhihuiyou.com.zhytmc.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ImageLoader;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.http.Response;
import nortavel.zhihuiyou.com.zhytmc.model.Account;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import unnamed.AccountManager;

public class SplashActivity extends BaseActivity {

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// A valid session still needs the profile fetch to succeed before the main screen opens.
		// Failure at either step leads to the login screen.
		AccountManager.getInstance().checkLogin(this, new ResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean data) {
				RequestFactory factory = RequestFactory
						.builder()
						.setPath("userInfo/info/{id}", "id", AccountManager.getInstance().getAccount().id)
						.get()
						.silent()
						.build();
				getRequests().execute(factory, new ResultCallback<Response<Account>>() {
					@Override
					public void onError(String err, int code) {
						ActivityRouter router = ActivityRouter.from(SplashActivity.this);
						router.setTarget(LoginActivity.class);
						router.clearTop();
						router.start();
					}

					@Override
					public void onSuccess(Response<Account> data) {
						// The fresh profile replaces the stored account before the main screen
						// opens.
						AccountManager.getInstance().saveAccount(data.result);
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

		ImageLoader.with(img).load(R.drawable.splash_background);
		ImageLoader.with(fore).load(R.drawable.splash_foreground);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//全屏显示，状态栏被隐藏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_splash;
	}
}
