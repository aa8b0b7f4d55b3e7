/*
 * Holds an Authorization value and renders the whole object as JSON.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import com.google.gson.Gson;

public class RequestModel {
    public String Authorization;

    @Override
    public String toString() {
        // A new Gson is created on every call. By default Gson omits null fields, so an unset
        // Authorization renders as {}.
        return new Gson().toJson(this);
    }
}
