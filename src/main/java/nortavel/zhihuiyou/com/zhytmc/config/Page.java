/*
 * Paging request made of a page number, a page size and a keyword. The three-argument constructor
 * and setKeyword reject a null keyword, while current and size accept any int.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Page {

    public int current;
    public String keyword;
    public int size;

    public Page() {
        // Mask 7 applies every default, giving page 1, size 10 and an empty keyword.
        this(0, 0, null, 7, null);
    }

    public Page(int current, int size, String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        this.current = current;
        this.size = size;
        this.keyword = keyword;
    }

    public int getCurrent() {
        return this.current;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public int getSize() {
        return this.size;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setKeyword(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "<set-?>");
        this.keyword = keyword;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public Page(int current, int size, String keyword, int mask, DefaultConstructorMarker marker) {
        // Mask bits: 1 sets current to 1, 2 sets size to 10 and 4 sets keyword to "".
        this((mask & 1) != 0 ? 1 : current, (mask & 2) != 0 ? 10 : size, (mask & 4) != 0 ? "" : keyword);
    }
}
