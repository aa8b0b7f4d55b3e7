/*
 * Groups payment ways under a pay type; each Item sorts by its sort field and is compared for
 * equality by pay way code and category code only.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.util.List;
import java.util.Objects;

public class PayMap {

    /**
     * 支付类型
     */
    public String payType;

    /**
     * 支付包含的支付方式
     */
    public List<Item> payWayResponseObjList;

    /**
     * 支付方式条目。
     */
    public static class Item implements Comparable<Item> {

        /**
         * Values for the type field, which starts as CONTENT.
         */
        public static final int TITLE = 0;
        public static final int CONTENT = 1;

        public int payWayCode;
        public String categoryCode;
        public String categoryName;
        public String name;
        public String imageDataUrl;
        public int sort;

        public boolean enable = true;
        public int type = CONTENT;

        public boolean showDivider = true;

        @Override
        public int compareTo(Item item) {
            // Subtracts in order, e.g. sort 2 against 5 gives -3, so the lower sort comes first.
            return sort - item.sort;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Exact class check rather than instanceof, so subclasses never equal an Item; name,
            // sort and display flags are ignored, matching hashCode.
            if (o == null || o.getClass() != Item.class) return false;
            Item item = (Item) o;
            return payWayCode == item.payWayCode &&
                    Objects.equals(categoryCode, item.categoryCode);
        }

        @Override
        public int hashCode() {
            return Objects.hash(categoryCode, payWayCode);
        }
    }
}
