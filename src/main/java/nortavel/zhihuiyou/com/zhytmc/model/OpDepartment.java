/*
 * Holds a department's identifiers and name as plain public strings.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

/**
 * 部门信息
 */
public class OpDepartment {

    public String id;
    public String deptId;
    public String uid;
    public String name;

}
