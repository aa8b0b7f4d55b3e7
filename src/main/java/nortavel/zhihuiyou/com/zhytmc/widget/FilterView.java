package nortavel.zhihuiyou.com.zhytmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A filter panel of the hotel list: it holds the panel's views, found by id and cached, and
 * closes by hiding itself.
 */
public class FilterView extends FrameLayout {
    private final SparseArray<View> views = new SparseArray<>();

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View findCachedView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void close() {
        setVisibility(GONE);
    }
}
