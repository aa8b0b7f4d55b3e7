package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import java.util.List;

/**
 * Keeps a train whose departure time falls inside the time range written in the option label.
 */
public final class TimeRangeFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3<Train, Integer, FilterItem, Boolean> {
    public static final TimeRangeFilter INSTANCE;

    static {
        INSTANCE = new TimeRangeFilter();
    }

    public TimeRangeFilter() {
        super(3);
    }

    public final boolean matchesTimeRange(final Train train, final int n, final FilterItem filterItem) {
        // The option label holds a "start-end" departure time range
        final List range = kotlin.text.StringsKt.split$default(filterItem.getLabel(), new String[] { "-" }, false, 0, 6, null);
        final String fromTime = train.fromTime;
        // This is a string comparison, so the times must be zero-padded, such as "06:00-12:00".
        // The range includes both ends.
        return ((String) range.get(0)).compareTo(fromTime) <= 0 && ((String) range.get(1)).compareTo(fromTime) >= 0;
    }

    @Override
    public Boolean f(final Train train, final Integer n, final FilterItem filterItem) {
        return matchesTimeRange(train, n.intValue(), filterItem);
    }
}
