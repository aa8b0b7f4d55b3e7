package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.util.List;

/**
 * 【{@link #rows 行}】结构。
 */

public class Row<T> {
    /**
     * Generic wrapper for a "rows" list; the list may be null.
     */
    public List<T> rows;
}
