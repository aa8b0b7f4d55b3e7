package nortavel.zhihuiyou.com.zhytmc.model.bean;

/**
 * Holds a delivery address with province, city and area names plus their numeric ids, contact
 * details and a default flag.
 */
public class Delivery {
    public String area;
    public int areaId;
    public String city;
    public int cityId;
    public String customerId;
    public String deliverCycle;
    public String deliverType;
    public String detailAdd;
    public String email;
    public String id;
    public String isDefault;
    public String mobile;
    public String name;
    public int postcode;
    public String pro;
    public int proId;
    public String way;

    /**
     * Returns true only for the exact string "Y". A null value, "y" or any other text gives false.
     */
    public boolean isDefault() {
        return "Y".equals(isDefault);
    }
}
