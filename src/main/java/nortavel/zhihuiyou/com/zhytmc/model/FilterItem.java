/*
 * Represents one selectable entry in a filter list: a display label, an attached value, a
 * selection flag, its group and position, and a kind code. The static initializer fixes the kind
 * codes as NORMAL 1, CONDITION 2 and LABEL 3. isCondition and isLabel compare the instance's type
 * against these codes. The nested Companion only forwards to the two static getters.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItem {

    public String label;

    /**
     * The constructor starts obj as the boxed Integer 0, and setObj rejects null, so obj holds a
     * value unless the public field is written directly.
     */
    public Object obj;
    public boolean select;
    public int groupPos;
    public int pos;
    public int type;

    public static final int getConditionType() {
        return FilterItem.CONDITION;
    }

    public static final int getLabelType() {
        return FilterItem.LABEL;
    }

    public final int getGroupPos() {
        return this.groupPos;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Object getObj() {
        return this.obj;
    }

    public final int getPos() {
        return this.pos;
    }

    public final boolean isSelect() {
        return this.select;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * The codes are distinct, so isCondition and isLabel never both return true, and a default
     * NORMAL item returns false from both.
     */
    public final boolean isCondition() {
        return FilterItem.CONDITION == this.type;
    }

    public final boolean isLabel() {
        return FilterItem.LABEL == this.type;
    }

    public final void setGroupPos(int groupPos) {
        this.groupPos = groupPos;
    }

    public final void setLabel(String label) {
        // checkParameterIsNotNull throws when label is null, so this setter keeps the non-null
        // label that the constructor starts with.
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final void setObj(Object obj) {
        Intrinsics.checkParameterIsNotNull(obj, "<set-?>");
        this.obj = obj;
    }

    public final void setPos(int pos) {
        this.pos = pos;
    }

    public final void setSelect(boolean select) {
        this.select = select;
    }

    public final void setType(int type) {
        this.type = type;
    }

    static {
        // The three kind codes get distinct values, which lets type tell the kinds apart.
        NORMAL = 1;
        CONDITION = 2;
        LABEL = 3;


        Companion = new FilterItem.Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getConditionType() {
            return FilterItem.getConditionType();
        }

        public final int getLabelType() {
            return FilterItem.getLabelType();
        }
    }

    public FilterItem() {
        // groupPos starts at -1 rather than 0, so a new item does not match a group at position 0
        // until setGroupPos is called.
        this.groupPos = -1;
        this.label = "";
        this.obj = 0;
        this.type = FilterItem.NORMAL;
    }

    public static final int CONDITION;
    public static final int LABEL;
    public static final int NORMAL;

    public static final FilterItem.Companion Companion;
}
