/*
 * An MVP presenter for the older train screen; it holds no state and does nothing with the view
 * passed to attachView.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;

/**
 * Presenter of the older train search screen; the search page it shows is the program's train tab,
 * which keeps its query in its own view models.
 */
public class TrainPresenter implements BaseMvpActivity.Presenter {
    @Override
    public void attachView(BaseActivity view) {
    }
}
