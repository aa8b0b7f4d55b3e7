/*
 * Immutable menu entry pairing an int title, an int icon and a no-argument action callback. equals
 * and hashCode use all three fields. action is compared through its own equals, so entries with
 * equal title and icon but different action objects are unequal unless those objects report
 * equality.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IconMenu {
    public final int title;
    public final int icon;

    public final Function0<Unit> action;

    public final Function0<Unit> getAction() {
        return this.action;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }

    public IconMenu(int title, int icon, Function0<Unit> action) {
        // Throws when action is null, so every constructed entry carries an action.
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.title = title;
        this.icon = icon;
        this.action = action;
    }

    public String toString() {
        return "IconMenu(title=" + this.title + ", icon=" + this.icon + ", action=" + this.action + ")";
    }

    @Override
    public int hashCode() {
        // Example: title 1 and icon 2 give 1*31+2 = 33, and the result is then 33*31 plus the
        // action's hash.
        int result = this.title * 31 + this.icon;
        Function0<Unit> action = this.action;
        int actionHash;
        if ((action) != null) {
            actionHash = action.hashCode();
        } else {
            actionHash = 0;
        }
        return result * 31 + actionHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IconMenu) {
                IconMenu other = (IconMenu) o;
                if (this.title == other.title && this.icon == other.icon
                        && Intrinsics.areEqual(this.action, other.action)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
