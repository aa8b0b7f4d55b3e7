/*
 * Meets the presenter contract of BaseMvpActivity with nothing to do: attachView neither stores
 * the view nor starts any work.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.BaseMvpActivity;

/**
 * Presenter of the older flight search screen; the search page it shows is the program's flight tab,
 * which keeps its query in its own view models.
 */
public class FlightPresenter implements BaseMvpActivity.Presenter {
    @Override
    public void attachView(BaseActivity view) {
    }
}
