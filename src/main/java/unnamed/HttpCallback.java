/*
 * Receives one response from ApiClient: onSuccess gets the body parsed into the class that
 * getResponseClass returns, and onError gets a message and whether to show it.
 */
package unnamed;

import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;

/**
 * One answer of ApiClient, parsed into the class getResponseClass names; callers check its status.
 */
public abstract class HttpCallback<T extends ResponseModel> {
    public abstract void onSuccess(T response);

    /** isShow: the message is meant for the user. */
    public abstract void onError(boolean isShow, String errorMsg);

    public abstract Class<? extends ResponseModel> getResponseClass();
}
