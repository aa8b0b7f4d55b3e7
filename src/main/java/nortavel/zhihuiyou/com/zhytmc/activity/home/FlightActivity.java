/*
 * Attaches the activity to its presenter, then routes to FlightTabFragment as a page and forwards
 * every launch extra, so the fragment receives the same arguments the activity got.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.home;

import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;
import nortavel.zhihuiyou.com.zhytmc.flight.FlightTabFragment;

import unnamed.FlightPresenter;

public class FlightActivity extends BaseMvpActivity<FlightPresenter> {
    @Override
    public void initData(Bundle bundle) {
        presenter.attachView(this);
        ActivityRouter router = ActivityRouter.from(this);
        router.setPageTarget(FlightTabFragment.class);
        router.putExtras(getIntent().getExtras());
        router.start();
    }
}
