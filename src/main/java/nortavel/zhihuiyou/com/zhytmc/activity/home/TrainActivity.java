/*
 * Runs the base initData first, attaches the presenter, then routes to TrainTabFragment as a page
 * and forwards every launch extra, so the fragment receives the same arguments the activity got.
 */
package nortavel.zhihuiyou.com.zhytmc.activity.home;

import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;
import nortavel.zhihuiyou.com.zhytmc.train.TrainTabFragment;

import unnamed.TrainPresenter;

public class TrainActivity extends BaseMvpActivity<TrainPresenter> {
    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        presenter.attachView(this);
        ActivityRouter router = ActivityRouter.from(this);
        router.setPageTarget(TrainTabFragment.class);
        router.putExtras(getIntent().getExtras());
        router.start();
    }
}
