/*
 * Runs each request's stream on the io scheduler and delivers its single result to the callback on
 * the main thread, tracking every in-flight request with its callback so they can be re-run or
 * cancelled. Success unregisters the pair and error leaves it registered. The loading dialog is
 * only touched when the context is a BaseActivity and silent is off. On ON_DESTROY the context is
 * dropped, making later results and new executes no-ops, and every pending pair is cancelled.
 */
package nortavel.zhihuiyou.com.zhytmc.repository;

import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Repository implements LifecycleObserver, RepositoryContract {
    /**
     * Keyed by request.hashCode(); callbacks uses the same keys, so index i in both arrays names
     * the same pair while register, unregister and cancelAll change both together.
     */
    private SparseArray<Request> requests = new SparseArray<>();
    private SparseArray<ResultCallback> callbacks = new SparseArray<>();
    private Context context;
    private Gson client;
    /**
     * When true, showMessage and dismissLoading return early, so requests run without touching the
     * dialog.
     */
    private boolean silent = false;

    public Repository(Context context) {
        this.context = context;
        client = new GsonBuilder().create();
    }

    @Override
    public <I> void execute(Request<I> request, ResultCallback<I> callback) {
        // After clear() the context is null and nothing starts.
        if (context != null) {
            subscribe(request, callback, context.getString(R.string.dialog_loading));
        }
    }

    @Override
    public void dismissLoading() {
        if (silent) {
            return;
        }
        if (context != null) {
            if (context instanceof BaseActivity) ((BaseActivity) context).hideLoadingDialog();

        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        context = null;
        cancelAll();
    }

    public Gson getClient() {
        return client;
    }

    /**
     * Re-runs each request still registered, such as ones that failed; subscribe puts it back
     * under the same key, replacing the entry rather than adding one.
     */
    public void reloadAll() {
        for (int i = 0, j = requests.size(); i < j; i++) {
            execute(requests.valueAt(i), callbacks.valueAt(i));
        }
    }

    public <I> void subscribe(final Request<I> request, final ResultCallback<I> callback, final String message) {
        callback.setContext(context);
        request.attach(this, callback);
        // Registered before subscribing so cancelAll and reloadAll can reach the request while it
        // is in flight.
        this.register(request, callback);
        request.observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<I>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // only a single result is expected
                        subscription.request(1L);
                        if (request.showLoading) showMessage(message);
                    }

                    @Override
                    public void onNext(I result) {
                        // Results arriving after clear() are dropped without reaching the
                        // callback.
                        if (context == null) return;
                        // Only success unregisters; onError leaves the pair in place for
                        // reloadAll.
                        unregister(request);
                        if (request.dismissOnSuccess) dismissLoading();
                        callback.onCheckSuccess(result);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (context == null) return;
                        dismissLoading();
                        // Errors reach the callback with the exception message and the fixed code
                        // 1000.
                        callback.onError(e.getMessage(), 1000);
                    }
                });
    }

    public Context getContext() {
        return context;
    }

    public void showMessage(String message) {
        if (message != null && context != null && !silent) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoadingDialog(message, ((BaseActivity) context).getResources().getColor(R.color.navigation_color), message, false);
            }
        }
    }

    public void cancelAll() {
        // always takes the first entry, so every pass shrinks both arrays by one
        for (int i = requests.size() - 1; i >= 0; i--) {
            requests.valueAt(0).cancel();
            callbacks.valueAt(0).cancel();
            requests.removeAt(0);
            callbacks.removeAt(0);
        }
    }

    /**
     * A second register of the same request replaces its earlier entry instead of duplicating it.
     */
    public void register(Request request, ResultCallback callback) {
        requests.put(request.hashCode(), request);
        callbacks.put(request.hashCode(), callback);
    }

    public void unregister(Request request) {
        requests.remove(request.hashCode());
        callbacks.remove(request.hashCode());
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

}
