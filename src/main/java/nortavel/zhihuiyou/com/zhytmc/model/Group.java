/*
 * Labelled group at a position, holding its GroupItem children in a HashSet, which keeps no order.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.HashSet;

public final class Group {
    public String label;
    public int pos;
    public HashSet<GroupItem> children;

}
