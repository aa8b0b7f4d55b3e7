/*
 * Adds nothing to GroupItem; its class alone marks the entry as this kind.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class GroupItemNormal extends GroupItem {
}
