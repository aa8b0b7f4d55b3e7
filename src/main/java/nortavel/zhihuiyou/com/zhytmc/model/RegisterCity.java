/*
 * City entry with id, name and parent id, compared by all three fields and printed as its name.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.Objects;

public final class RegisterCity {
    public String areaId;   //ID值
    public String areaName; //城市名称
    public String areaParentId; //父 ID

    public final String getAreaId() {
       return this.areaId;
    }

    public final String getAreaName() {
        return this.areaName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegisterCity)) {
            return false;
        }
        RegisterCity city = (RegisterCity) o;
        // Objects.equals lets any field be null; two cities with null ids and names are equal only
        // if their parent ids also match.
        return Objects.equals(this.areaId, city.areaId)
                && Objects.equals(this.areaName, city.areaName)
                && Objects.equals(this.areaParentId, city.areaParentId);
    }

    @Override
    public int hashCode() {
        // A null field counts as 0 and each step multiplies by 31, covering the same three fields
        // that equals compares.
        int result = this.areaId != null ? this.areaId.hashCode() : 0;
        result = result * 31 + (this.areaName != null ? this.areaName.hashCode() : 0);
        return result * 31 + (this.areaParentId != null ? this.areaParentId.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Returns only the name, so different cities with the same name print alike, and a null
        // name gives null.
        return this.areaName;
    }

}
