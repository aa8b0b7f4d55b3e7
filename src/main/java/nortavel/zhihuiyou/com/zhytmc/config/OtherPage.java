/*
 * Copies a Page into the fields pageIndex, pageSize and keyWord once, at construction; for
 * example, a default Page gives 1, 10 and "". Later changes to the Page are not reflected here.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.Intrinsics;

public class OtherPage {

    public int pageIndex;
    public int pageSize;
    public String keyWord;

    public OtherPage(Page page) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        this.pageIndex = page.getCurrent();
        this.pageSize = page.getSize();
        this.keyWord = page.getKeyword();
    }
}
