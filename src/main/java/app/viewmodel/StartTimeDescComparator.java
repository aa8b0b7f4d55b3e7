/*
 * Orders Train items by getFromTimeMillis, latest departure first, by swapping the two arguments
 * passed to compareValues.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class StartTimeDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return ComparisonsKt.compareValues(((Train)t2).getFromTimeMillis(), ((Train)t).getFromTimeMillis());
    }
}
