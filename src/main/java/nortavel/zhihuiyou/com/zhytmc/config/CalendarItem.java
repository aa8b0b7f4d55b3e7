/*
 * Holds one calendar day cell: a fixed date value plus enabled and selected flags. Only selected
 * can be changed through a setter.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CalendarItem {

    public final long date;
    public boolean enable;
    public boolean selected;

    public CalendarItem(long date, boolean enable, boolean selected) {
        this.date = date;
        this.enable = enable;
        this.selected = selected;
    }

    public final long getDate() {
        return this.date;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public CalendarItem(long date, boolean enable, boolean selected, int mask, DefaultConstructorMarker marker) {
        // Mask bits choose defaults: bit 2 forces enable to true and bit 4 forces selected to
        // false. For example, mask 6 gives (date, true, false) whatever flags were passed.
        this(date, (mask & 2) != 0 ? true : enable, (mask & 4) != 0 ? false : selected);
    }
}
