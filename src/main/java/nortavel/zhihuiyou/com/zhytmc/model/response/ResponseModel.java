/*
 * Holds the status, message and display flag of a server reply; callers treat status 200 as
 * success and show msg only when show is true.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

/**
 * The server's envelope as the ApiClient screens read it: status 200 is success, msg the text to
 * show when show is set.
 */
public class ResponseModel {
    public String time;
    public int status;
    public String error;
    public String msg;
    public boolean show;
    public boolean success;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isShow() {
        return show;
    }
}
