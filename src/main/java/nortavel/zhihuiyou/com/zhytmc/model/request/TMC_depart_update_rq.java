/*
 * Setter-only body for creating or updating a department. toString serialises it with Gson on each
 * call, and fields left unset are dropped from the JSON.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import com.google.gson.Gson;

/**
 * The body of dept/create and dept/update; toString gives it as JSON.
 */
public class TMC_depart_update_rq {
    private String id;
    private String code;
    private String name;
    private String parentId;
    private String managerUid;

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setManagerUid(String managerUid) {
        this.managerUid = managerUid;
    }

    @Override
    public String toString() {
        // Keys follow the field names in declaration order: setting only name "A" and parentId "0"
        // gives {"name":"A","parentId":"0"}.
        return new Gson().toJson(this);
    }
}
