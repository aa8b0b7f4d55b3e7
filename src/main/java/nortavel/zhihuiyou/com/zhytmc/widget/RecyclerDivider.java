/*
 * Two item decorations: the platform's vertical divider, or a blank gap sized by a dimension
 * resource.
 */
package nortavel.zhihuiyou.com.zhytmc.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The line between the rows of the older screens' lists.
 */
public final class RecyclerDivider {
    private RecyclerDivider() {
    }

    public static RecyclerView.ItemDecoration create(Context context) {
        // Draws the theme's list divider between rows.
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }

    /** A gap of the given dimension between rows. */
    public static RecyclerView.ItemDecoration create(Context context, int spaceRes) {
        final int space = context.getResources().getDimensionPixelSize(spaceRes);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
                // Only the bottom offset is set, so every row, the last included, gets the gap
                // below it; nothing is drawn.
                outRect.bottom = space;
            }
        };
    }
}
