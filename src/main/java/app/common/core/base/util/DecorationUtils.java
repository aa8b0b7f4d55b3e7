package app.common.core.base.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decorations for the lists.
 */
public final class DecorationUtils {
    private DecorationUtils() {
    }

    /** Spaces the rows by the dimension: each row gets it above, the last one below too. */
    public static RecyclerView.ItemDecoration createWithInset(Context context, int dimenRes) {
        final int inset = context.getResources().getDimensionPixelSize(dimenRes);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                outRect.set(0, inset, 0, adapter != null && position == adapter.getItemCount() - 1 ? inset : 0);
            }
        };
    }
}
