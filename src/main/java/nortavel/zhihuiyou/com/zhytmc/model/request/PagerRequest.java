/*
 * Holds paging values: curPage starts at 1 and rowNum starts at 10.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

public class PagerRequest{
    public int curPage = 1;
    public int rowNum  = 10;

}
