/*
 * Read-only mirror of the province file's three levels: the province, its cities in ChildsBeanXX
 * and their districts in ChildsBeanX. Fields have getters only, so nothing in this code sets them.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

import java.util.List;

/**
 * One province of assets/province.json, with its cities and their districts.
 */
public class ShengShiQuBean {
    private String code;
    private String name;
    private List<ChildsBeanXX> childs;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ChildsBeanXX> getChilds() {
        return childs;
    }

    /** A city. */
    public static class ChildsBeanXX {
        private String code;
        private String name;
        private List<ChildsBeanX> childs;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<ChildsBeanX> getChilds() {
            return childs;
        }

        /** A district; an empty one (no code, name "") stands in for a city without districts. */
        public static class ChildsBeanX {
            /**
             * Both start as "", so the getters return "" rather than null when a value is missing.
             */
            private String code = "";
            private String name = "";

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
