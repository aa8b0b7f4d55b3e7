/*
 * Holds a list of records of any type with a total count.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.util.List;

/**
 * 【{@link #total 总计数}】结构。
 */

public class Item<T> {
    public int total;
    public List<T> records;
}
