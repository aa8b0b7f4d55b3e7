/*
 * Represents a pickable contact: an id, a name, its phone numbers and a chosen flag. id and name
 * start empty and their setters reject null. numbers starts as an empty list, and getNumbers
 * returns that same list, so callers add to it in place.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * 联系人
 */
public final class OriginContact {

    public boolean choose;
    public ArrayList<String> numbers = new ArrayList<>();
    public String id = "";
    public String name = "";

    public final boolean isChoose() {
        return this.choose;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final ArrayList<String> getNumbers() {
        return numbers;
    }

    public final void setChoose(boolean z) {
        this.choose = z;
    }

    public final void setId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.id = str;
    }

    public final void setName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.name = str;
    }

}
