package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import java.util.Comparator;

/**
 * Orders trains by run time span, shortest first.
 */
public final class RunTimeAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return g.b0.a.a(((Train)t).runTimeSpan, ((Train)t2).runTimeSpan);
    }
}
