/*
 * Serves as the station predicate the train list's filter manager applies to each train: given the
 * group a picked option belongs to, it keeps the train when the option's label equals that train's
 * departure or arrival station, compared with Intrinsics.areEqual so two nulls count as equal.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.response.Train;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StationFilter extends Lambda<Boolean> implements Function3<Train, Integer, FilterItem, Boolean> {
    public static final StationFilter INSTANCE;

    static {
        INSTANCE = new StationFilter();
    }

    public StationFilter() {
        super(3);
    }

    public final boolean matchesStation(final Train train, final int n, final FilterItem filterItem) {
        // Group 0 holds departure stations, the other group arrival stations
        return Intrinsics.areEqual(filterItem.getLabel(), (n == 0) ? train.fromStation : train.toStation);
    }

    @Override
    public Boolean invoke(final Train train, final Integer n, final FilterItem filterItem) {
        return matchesStation(train, n.intValue(), filterItem);
    }
}
