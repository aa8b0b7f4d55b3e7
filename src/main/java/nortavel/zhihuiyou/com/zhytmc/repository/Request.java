/*
 * Base of a typed request: attach stores the repository and callback that subclasses read while
 * running observe(), and cancel only raises the flag they check.
 */
package nortavel.zhihuiyou.com.zhytmc.repository;

import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;

import io.reactivex.Flowable;

/**
 * One unit of work of the older layer; a repository subscribes to observe() off the main thread.
 */
public abstract class Request<I> {
    public boolean showLoading;
    public boolean dismissOnSuccess = true;
    protected RepositoryContract repository;
    protected ResultCallback<I> callback;
    /**
     * Volatile so a cancel from another thread is seen while observe() runs.
     */
    protected volatile boolean canceled;

    public void attach(RepositoryContract repository, ResultCallback<I> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    public abstract Flowable<I> observe();

    public void cancel() {
        canceled = true;
    }
}
