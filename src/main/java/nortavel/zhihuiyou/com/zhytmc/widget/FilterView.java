/*
 * Turns a two-child layout into a header plus a dropdown panel. onFinishInflate moves the second
 * child into a focusable PopupWindow; clicks on this view toggle it, and the view stays selected
 * while the popup is shown. With a single child there is no popup, and open, close and isOpen do
 * nothing.
 */
package nortavel.zhihuiyou.com.zhytmc.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A filter of the hotel list: its first child is the header shown in the filter bar, its second child
 * the panel, which a click on the header drops down below the bar. The panel's views are found by id
 * and cached.
 */
public class FilterView extends FrameLayout {
    private final SparseArray<View> views = new SparseArray<>();
    private View panel;
    private PopupWindow popup;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (isOpen()) close();
            else open();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            panel = getChildAt(1);
            // The panel is detached first because a view that still has a parent cannot become a
            // popup's content.
            removeView(panel);
            popup = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popup.setOutsideTouchable(true);
            popup.setOnDismissListener(() -> setSelected(false));
        }
    }

    public View findCachedView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A null result is stored too but reads back as a miss, so the lookup repeats next
            // time.
            view = panel != null ? panel.findViewById(id) : findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public boolean isOpen() {
        return popup != null && popup.isShowing();
    }

    /** Drops the panel down below the filter bar that holds this view. */
    public void open() {
        if (popup == null) return;
        setSelected(true);
        // The parent must be a View; the popup appears below it at full width.
        popup.showAsDropDown((View) getParent());
    }

    public void close() {
        if (popup != null) popup.dismiss();
    }
}
