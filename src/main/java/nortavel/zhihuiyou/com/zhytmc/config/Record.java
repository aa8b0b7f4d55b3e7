/*
 * Page of results as Gson fills it: the list may arrive under records, pageData or rows, with
 * total alongside. Equality and hashing use both fields, and toString prints them.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Record<D> {

    @SerializedName(alternate = {"pageData", "rows"}, value = "records")
    public List<? extends D> records;
    public int total;

    public final List<D> getRecords() {
        // Unchecked cast of the wildcard list. It returns that same list, which is null when no
        // matching key was present.
        return (List<D>) this.records;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Record) {
                Record record = (Record) obj;
                if (Intrinsics.areEqual(this.records, record.records)) {
                    if (this.total == record.total) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<? extends D> list = this.records;
        // The list's hash is multiplied by 31 and total is added, with a null list counting as 0.
        // For example, a null list with total 5 hashes to 5.
        return ((list != null ? list.hashCode() : 0) * 31) + this.total;
    }

    @Override
    public String toString() {
        return "Record(records=" + this.records + ", total=" + this.total + ")";
    }
}
