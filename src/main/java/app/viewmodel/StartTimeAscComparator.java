/*
 * Orders Train items by getFromTimeMillis, earliest departure first, using compareValues; each T
 * is cast to Train.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class StartTimeAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return ComparisonsKt.compareValues(((Train)t).getFromTimeMillis(), ((Train)t2).getFromTimeMillis());
    }
}
