/*
 * Data holder for a paged list of people. ResultBean carries the paging counters (total, size,
 * current, pages, searchCount) and the records list. Each RecordsBean nests its department and a
 * list of department entries that carry a uid and a name. The classes have public fields and no
 * logic, and the nested beans implement Serializable.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.io.Serializable;
import java.util.List;

public class RpTicketModel extends ResponseModel {

    public ResultBean result;

    public static class ResultBean implements Serializable {

        public int total;
        public int size;
        public int current;
        public boolean searchCount;
        public int pages;
        public List<RecordsBean> records;

        public static class RecordsBean implements Serializable {

            public String id;
            public String name;
            public String nameFirst;
            public String nameLast;
            public boolean sex;
            public String mobileCountry;
            public String mobile;
            public String email;
            /**
             * dept and deptId are separate fields, and nothing here keeps the nested object's id
             * in step with deptId.
             */
            public DeptBean dept;
            public String deptId;
            public String customerId;
            public int roleType;
            public String opAll;
            public String employee_no;
            public List<DeptOpListBean> deptOpList;

            public static class DeptBean implements Serializable{

                public String id;
                public String parentDeptName;
                public String managerUid;
                public String managerUserName;
                public String parentId;
                public String code;
                public String name;
                public String customerId;
            }

            public static class DeptOpListBean implements Serializable{

                public String id;
                public String deptId;
                public String uid;
                public String name;
            }
        }
    }
}
