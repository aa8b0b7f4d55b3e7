/*
 * Generic response envelope filled by Gson. Each of data, code and msg accepts several JSON key
 * names, so replies that use result, errcode, status, errmsg or message still land in the same
 * fields. isSuccess and isLoginExpired interpret the parsed code.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class DataContainor<D> {

    @SerializedName(alternate = "result", value = "data")
    public D data;
    public boolean success;
    @SerializedName(alternate = {"errcode", "status"}, value = "code")
    public int code;
    @SerializedName(alternate = {"errmsg", "message"}, value = "msg")
    public String msg;

    public DataContainor() {
        // Passes mask 7, so data starts null, msg starts empty and code starts at 200 until parsed
        // values overwrite them.
        this(null, null, 0, 7, null);
    }

    public final int getCode() {
        return this.code;
    }

    public final D getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final boolean isLoginExpired() {
        int code = this.code;
        // True for 401, 403, 200020 and 4, where 4 equals DataCode.UNLOGIN.
        return 401 == code || 403 == code || 200020 == code || 4 == code;
    }

    public boolean isSuccess() {
        // A true success flag counts as success even when code is not 200. Because code defaults
        // to 200, JSON that omits every code key also reads as successful.
        return 200 == this.code || this.success;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(D data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public DataContainor(D data, String msg, int code) {
        this.data = data;
        this.msg = msg;
        this.code = code;
    }

    public DataContainor(Object data, String msg, int code, int mask, DefaultConstructorMarker marker) {
        // Mask bits: 1 makes data null, 2 makes msg empty and 4 makes code 200.
        this((D) ((mask & 1) != 0 ? null : data), (mask & 2) != 0 ? "" : msg, (mask & 4) != 0 ? 200 : code);
    }
}
