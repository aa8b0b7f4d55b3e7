/*
 * The request layer reads getType to know what to parse, then calls onCheckSuccess with the parsed
 * result. onCheckSuccess drops everything after cancel, sends a failed Response to onError and
 * passes the rest to onSuccess.
 */
package nortavel.zhihuiyou.com.zhytmc.app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import nortavel.zhihuiyou.com.zhytmc.http.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one result of the older request layer. The type argument of the subclass tells the
 * request what to parse; an enveloped answer that failed goes to onError with its message.
 */
public abstract class ResultCallback<T> {
    private Context context;
    /**
     * Once set it is never reset, so a canceled callback stays silent for good.
     */
    private boolean canceled;

    public abstract void onSuccess(T data);

    /** By default the message is shown as a toast. */
    public void onError(String err, int code) {
        if (context != null && !TextUtils.isEmpty(err)) {
            Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
        }
    }

    public void onCheckSuccess(T result) {
        if (canceled) {
            return;
        }
        if (result instanceof Response) {
            Response<?> response = (Response<?>) result;
            // Both tests must fail: success false with status 200 still reaches onSuccess, while
            // success false with status 500 calls onError(msg, 500).
            if (!response.success && response.status != 200) {
                onError(response.msg, response.status);
                return;
            }
        }
        onSuccess(result);
    }

    public void cancel() {
        canceled = true;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The T of the subclass, e.g. Response<Account>; Object when it cannot be read. */
    public Type getType() {
        Class<?> c = getClass();
        // Walks up to the class that directly extends ResultCallback, so a subclass of a named
        // callback still reads the right T.
        while (c != null && c.getSuperclass() != ResultCallback.class) {
            c = c.getSuperclass();
        }
        if (c != null && c.getGenericSuperclass() instanceof ParameterizedType) {
            return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
