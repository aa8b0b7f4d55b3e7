/*
 * Train search state that adds a single travel-date timestamp and an onlyFast flag to
 * QueryConfig's cities. The date starts at 0 and the flag at false.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

public final class TrainConfig extends QueryConfig {

    public long date;
    public boolean onlyFast;

    public final long getDate() {
        return this.date;
    }

    public final boolean isOnlyFast() {
        return this.onlyFast;
    }

    public final void setDate(long date) {
        this.date = date;
    }

    public final void setOnlyFast(boolean onlyFast) {
        this.onlyFast = onlyFast;
    }
}
