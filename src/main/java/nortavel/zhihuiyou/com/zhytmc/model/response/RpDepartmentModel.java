/*
 * Reads the department list reply: result is a flat list of departments. Each department carries
 * its own and its parent's id, a code and name, its manager and a user count.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of dept/listDept: the departments of the company.
 */
public class RpDepartmentModel extends ResponseModel {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable, so a department can be written with Java serialization.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String parentId;
        private String code;
        private String name;
        private String managerUid;
        private String managerUserName;
        private String customerId;
        /**
         * An int, so a reply without a count reads as 0.
         */
        private int userCount;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getManagerUid() {
            return managerUid;
        }

        public String getManagerUserName() {
            return managerUserName;
        }

        public int getUserCount() {
            return userCount;
        }
    }
}
