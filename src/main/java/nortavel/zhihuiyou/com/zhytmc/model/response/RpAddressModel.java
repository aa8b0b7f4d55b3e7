/*
 * Reads the delivery address list reply, whose result is a page object with the addresses in
 * records. getResult unwraps that page so callers get the list directly, or null when there is no
 * page. Each address is a ResultBean with its contact fields, region ids and delivery settings.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of deliveryAddr/list as the invoice address screens read it: one page of addresses.
 */
public class RpAddressModel extends ResponseModel {
    /**
     * Null when the reply carried no result; getResult then returns null rather than an empty
     * list.
     */
    private Page result;

    /** The addresses of the page, null when the answer has none. */
    public List<ResultBean> getResult() {
        return result == null ? null : result.records;
    }

    static class Page {
        List<ResultBean> records;
    }

    /**
     * Serializable, so a whole address can be written with Java serialization. The region ids are
     * ints and read as 0 when the reply leaves them out.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String mobile;
        private String email;
        private int proId;
        private int cityId;
        private int areaId;
        private String detailAdd;
        private String deliverType;
        private String deliverCycle;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public int getProId() {
            return proId;
        }

        public int getCityId() {
            return cityId;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getDetailAdd() {
            return detailAdd;
        }

        public String getDeliverType() {
            return deliverType;
        }

        public String getDeliverCycle() {
            return deliverCycle;
        }
    }
}
