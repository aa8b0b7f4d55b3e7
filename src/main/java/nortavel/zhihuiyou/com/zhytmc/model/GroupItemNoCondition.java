/*
 * GroupItem subtype with no members of its own; code tells this entry kind apart by its class.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class GroupItemNoCondition extends GroupItem{
}
