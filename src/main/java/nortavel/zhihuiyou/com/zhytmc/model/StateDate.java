/*
 * Date cell state: date starts at -1, valid at true and selected at false.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public class StateDate {
    public long date = -1L;
    public boolean valid = true;
    public boolean selected;
}
