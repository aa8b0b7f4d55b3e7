/*
 * Holds an action's outcome: a message, empty by default, and a success flag that starts false.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class ActionResult {
    public String msg = "";
    public boolean success;

    public final String getMsg() {
        return this.msg;
    }
}
