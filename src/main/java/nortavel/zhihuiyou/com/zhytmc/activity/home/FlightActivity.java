package nortavel.zhihuiyou.com.zhytmc.activity.home;

import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;

import unnamed.FlightPresenter;

public class FlightActivity extends BaseMvpActivity<FlightPresenter> {
    @Override
    public void initData(Bundle bundle) {
        presenter.attachView(this);
        ActivityRouter router = ActivityRouter.from(this);
        router.setPageTarget(FlightPage.class);
        router.putExtras(getIntent().getExtras());
        router.start();
    }
}
