package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import java.util.Comparator;

/**
 * Orders trains by run time span, longest first.
 */
public final class RunTimeDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(final T t, final T t2) {
        return g.b0.a.a(((Train)t2).runTimeSpan, ((Train)t).runTimeSpan);
    }
}
