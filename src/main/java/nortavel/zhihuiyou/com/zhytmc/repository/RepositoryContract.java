/*
 * execute ties a Request and its callback to one result type I, checked at compile time.
 */
package nortavel.zhihuiyou.com.zhytmc.repository;

import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;

/**
 * Runs requests of the older layer and hands their results to callbacks on the main thread.
 */
public interface RepositoryContract {
    <I> void execute(Request<I> request, ResultCallback<I> callback);

    void dismissLoading();
}
