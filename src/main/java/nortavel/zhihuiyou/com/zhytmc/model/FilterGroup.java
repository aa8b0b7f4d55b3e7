/*
 * Group of filter options with start and end ints, both zero by default.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;

public class FilterGroup {
    public List<Option> children;
    public int start;
    public int end;
}
