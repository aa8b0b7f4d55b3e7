/*
 * Base type for Group entries: a name, a position, and whether the entry can be selected and is
 * selected.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public abstract class GroupItem {
    public String name;
    public boolean selectable;
    public boolean selected;
    public int pos;
}
