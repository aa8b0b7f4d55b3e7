/*
 * Paged result holding a rows list and two counts, records and total. Equality and hashing cover
 * all three fields. Unlike Record it declares no alternate JSON names, and only rows and total
 * have getters.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Row<D> {

    public List<? extends D> rows;
    public int records;
    public int total;

    public final List<D> getRows() {
        return (List<D>) this.rows;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Row) {
                Row row = (Row) obj;
                if (Intrinsics.areEqual(this.rows, row.rows)) {
                    if (this.records == row.records) {
                        if (this.total == row.total) {
                            return true;
                        }
                        return false;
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
        List<? extends D> list = this.rows;
        // Example: null rows with records 2 and total 3 gives ((0 * 31) + 2) * 31 + 3 = 65.
        return ((((list != null ? list.hashCode() : 0) * 31) + this.records) * 31) + this.total;
    }

    @Override
    public String toString() {
        return "Row(rows=" + this.rows + ", records=" + this.records + ", total=" + this.total + ")";
    }
}
