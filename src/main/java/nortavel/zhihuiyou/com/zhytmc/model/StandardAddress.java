/*
 * Value node of the address tree, built from code, name and a selected flag, with childs set
 * later. equals and hashCode use only code and name, so the flag and the children never affect
 * equality. toString returns the bare name for list display.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;
import java.util.Objects;

/**
 * One node of the province, city and district tree of sysArea/listAllProAndSubArea. Two nodes are
 * equal when code and name match; the picker shows the name.
 */
public final class StandardAddress {
    public int code;
    public String name;
    /** The next level down, or null at the bottom of the tree. */
    public List<StandardAddress> childs;
    /**
     * Not part of equals, so selecting a node does not change how it matches.
     */
    public boolean selected;

    public StandardAddress(int code, String name, boolean selected) {
        this.code = code;
        this.name = name;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StandardAddress)) {
            return false;
        }
        StandardAddress other = (StandardAddress) o;
        return code == other.code && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: code 5 and name "A" give 5 * 31 + 65 = 220. A null name adds 0.
        return code * 31 + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
