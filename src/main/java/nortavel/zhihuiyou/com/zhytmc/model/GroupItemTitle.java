/*
 * A GroupItem with no added state, distinguished from other entries only by its type.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class GroupItemTitle extends GroupItem {
}
