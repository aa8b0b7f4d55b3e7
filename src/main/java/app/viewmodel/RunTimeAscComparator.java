/*
 * Orders Train items by getRunTimeMinutes, smallest first, using compareValues; each T is cast to
 * Train.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class RunTimeAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return ComparisonsKt.compareValues(((Train)t).getRunTimeMinutes(null), ((Train)t2).getRunTimeMinutes(null));
    }
}
