package nortavel.zhihuiyou.com.zhytmc.activity.home;

import android.os.Bundle;

import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;

import unnamed.TrainPresenter;

public class TrainActivity extends BaseMvpActivity<TrainPresenter> {
    @Override
    public void onInit(Bundle bundle) {
        super.onInit(bundle);
        presenter.attachView(this);
        ActivityRouter router = ActivityRouter.from(this);
        router.setPageTarget(TrainPage.class);
        router.putExtras(getIntent().getExtras());
        router.start();
    }
}
