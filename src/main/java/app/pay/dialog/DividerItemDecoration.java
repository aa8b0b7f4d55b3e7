/*
 * Draws divider bands between RecyclerView rows and reserves the space for them. getItemOffsets
 * and onDraw read the same builder fields: top, bottom, left and right in pixels, plus the divider
 * drawable. That keeps the reserved gaps and the painted bands the same size. Two factories fill
 * the builder. One reads the vertical size from a dimension resource, and the other uses half a dp
 * converted to pixels.
 */
package app.pay.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public DividerItemDecoration.DividerItemDecorationBuilder builder;

    public DividerItemDecoration(DividerItemDecoration.DividerItemDecorationBuilder builder) {
        this.builder = builder;
    }

    public static DividerItemDecoration createWithInset(Context context, int inset) {
        DividerItemDecoration.DividerItemDecorationBuilder builder = new DividerItemDecoration.DividerItemDecorationBuilder(context);
        // setTop and setBottom take a dimension resource id, not a pixel value. The builder turns
        // the id into pixels through getDimension.
        builder.setTop(inset);
        builder.setBottom(inset);
        builder.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.divider)));
        return new DividerItemDecoration(builder);
    }

    public static DividerItemDecoration createDefault(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Unit 1 is dp, so this is half a dp in pixels. At density 3.0 that gives 1.5, which
        // getItemOffsets truncates to 1. At density 1.5 it gives 0.75, which truncates to 0, so no
        // gap is reserved.
        float dividerHeight = TypedValue.applyDimension(1, 0.5F, metrics);

        DividerItemDecoration.DividerItemDecorationBuilder builder = new DividerItemDecoration.DividerItemDecorationBuilder(context);
        // The value is already in pixels, so it is assigned directly. The setters would treat it
        // as a resource id.
        builder.top = dividerHeight;
        builder.bottom = dividerHeight;
        builder.setDivider(new ColorDrawable(ContextCompat.getColor(context, R.color.divider)));
        return new DividerItemDecoration(builder);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }

        int itemCount = parent.getAdapter().getItemCount();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // The first row gets only a bottom gap, middle rows get both, and everything else gets
        // only a top gap. "Everything else" includes the last row and NO_POSITION (-1). With 3
        // items: position 0 gets bottom, 1 gets top and bottom, 2 gets top. With a single item,
        // position 0 takes the first branch and gets only a bottom gap.
        if (childAdapterPosition == 0) {
            outRect.bottom = (int) builder.bottom;
        } else if (childAdapterPosition > 0 && childAdapterPosition < itemCount - 1) {
            outRect.top = (int) builder.top;
            outRect.bottom = (int) builder.bottom;
        } else {
            outRect.top = (int) builder.top;
        }
        // left and right have no setters and stay 0 unless assigned. They act as horizontal insets
        // for both the offsets and the drawn bands.
        outRect.left = (int) builder.left;
        outRect.right = (int) builder.right;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) {
            return;
        }
        super.onDraw(c, parent, state);
        int itemCount = parent.getAdapter().getItemCount();
        // i counts attached child views, not adapter positions. getChildAt returns null past the
        // last attached child, and those entries are skipped. The i > 0 and i < itemCount - 1
        // tests therefore compare child indexes.
        for (int i = 0; i < itemCount; i++) {
            View child = parent.getChildAt(i);
            if (child == null) {
                continue;
            }
            if (i > 0) {
                // Fills the band reserved above the child, from top pixels above its top edge down
                // to its top edge. The band is narrowed by the left and right insets.
                builder.divider.setBounds((int) (child.getLeft() + builder.left),
                        (int) (child.getTop() - builder.top),
                        (int) (child.getRight() + -builder.right),
                        child.getTop());
                builder.divider.draw(c);
            }
            if (i < itemCount - 1) {
                // Fills the band reserved below the child, from its bottom edge down by bottom
                // pixels.
                builder.divider.setBounds((int) (child.getLeft() + builder.left),
                        child.getBottom(),
                        (int) (child.getRight() + -builder.right),
                        (int) (child.getBottom() + builder.bottom));
                builder.divider.draw(c);
            }
        }
    }


    /**
     * Holds pixel sizes and the drawable that DividerItemDecoration reads on every layout and
     * draw. The decoration keeps this builder by reference, so later changes to its fields show up
     * on the next pass.
     */
    public static class DividerItemDecorationBuilder {
        public Drawable divider;
        public float top;
        public float bottom;
        public float left;
        public float right;

        public Context context;

        public DividerItemDecorationBuilder(Context context) {
            this.context = context;
        }

        /**
         * getDimension resolves the resource and returns a float pixel value. The cast to int
         * happens only when offsets and bounds are computed.
         */
        public DividerItemDecoration.DividerItemDecorationBuilder setBottom(int inset) {
            this.bottom = context.getResources().getDimension(inset);
            return this;
        }

        public DividerItemDecoration.DividerItemDecorationBuilder setDivider(Drawable divider) {
            this.divider = divider;
            return this;
        }

        public DividerItemDecoration.DividerItemDecorationBuilder setTop(int inset) {
            this.top = context.getResources().getDimension(inset);
            return this;
        }
    }
}
