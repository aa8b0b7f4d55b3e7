/*
 * A Repository for one BaseActivity, which registers itself as an observer of that activity's
 * lifecycle when it is built.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import nortavel.zhihuiyou.com.zhytmc.repository.Repository;

/**
 * The request runner of one screen of the older layer; it drops its requests when the screen is
 * destroyed.
 */
public class HttpClient extends Repository {
    public HttpClient(BaseActivity activity) {
        super(activity);
        activity.getLifecycle().addObserver(this);
    }
}
