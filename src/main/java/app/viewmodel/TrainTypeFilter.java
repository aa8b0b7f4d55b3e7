/*
 * Decides whether a train fits the picked train-type option by its position: position 0 keeps
 * high-speed trains, position 1 keeps the rest, and any other position keeps nothing; the group
 * index n is not used.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.FilterItem;
import nortavel.zhihuiyou.com.zhytmc.model.response.Train;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class TrainTypeFilter extends Lambda<Boolean> implements Function3<Train, Integer, FilterItem, Boolean> {
    public static final TrainTypeFilter INSTANCE;

    static {
        INSTANCE = new TrainTypeFilter();
    }

    public TrainTypeFilter() {
        super(3);
    }

    public final boolean matchesTrainType(final Train train, final int n, final FilterItem filterItem) {
        return (filterItem.getPos() == 0 && train.isHighSpeed()) || (1 == filterItem.getPos() && !train.isHighSpeed());
    }

    @Override
    public Boolean invoke(final Train train, final Integer n, final FilterItem filterItem) {
        return matchesTrainType(train, n.intValue(), filterItem);
    }
}
