/*
 * Setter-only holder of the two query values; unlike the other request classes here, it has no
 * toString.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

/**
 * The query of dept/listDept: the parent department ("0" for the top level) and the session token.
 */
public class TMC_depart_rq {
    private String parentId;
    private String authorization;

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }
}
