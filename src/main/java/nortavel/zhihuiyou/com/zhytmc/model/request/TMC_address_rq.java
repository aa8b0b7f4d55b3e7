/*
 * Holds one delivery address as ten string fields that only the setters write; nothing reads them
 * back except toString, which turns the whole object into JSON.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import com.google.gson.Gson;

/**
 * The body of deliveryAddr/add or deliveryAddr/update from the invoice address editor; toString gives
 * it as JSON.
 */
public class TMC_address_rq {
    private String id;
    private String name;
    private String mobile;
    private String email;
    private String proId;
    private String cityId;
    private String areaId;
    private String detailAdd;
    private String deliverType;
    private String deliverCycle;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setDetailAdd(String detailAdd) {
        this.detailAdd = detailAdd;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public void setDeliverCycle(String deliverCycle) {
        this.deliverCycle = deliverCycle;
    }

    @Override
    public String toString() {
        // A new Gson writes fields by their Java names, so the JSON keys are exactly these field
        // names and renaming a field renames its key. Fields never set stay null, and Gson's
        // default output leaves them out.
        return new Gson().toJson(this);
    }
}
