/*
 * Draws section headers for a RecyclerView whose adapter implements StickyHeaderAdapter, plus a
 * pinned header at the top of the list. getItemOffsets reserves a band above each header row, and
 * onDraw paints that section's title into the band. onDrawOver then paints the pinned header above
 * all rows, sliding it up as the next section's header approaches. Both draw passes share the same
 * two Paint objects and recolor them on every pass. currentHeader and nextHeader carry over from
 * one frame to the next. Adapters of any other type get no offsets and no drawing.
 */
package app.pay.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public Paint backgroundPaint;
    public TextPaint textPaint;
    public StickyHeaderDecoration.StickyHeaderStyle options;
    public int textHeight;
    /**
     * Kept across frames. currentHeader holds the last non-null header text, so the pinned header
     * survives rows whose getHeaderText returns null. nextHeader keeps its previous value whenever
     * no view is found under the probe point.
     */
    public String currentHeader, nextHeader;

    public static StickyHeaderDecoration create(Context context) {
        StickyHeaderDecoration.StickyHeaderStyle options = new StickyHeaderDecoration.StickyHeaderStyle(
                context);
        return new StickyHeaderDecoration(options);
    }

    public StickyHeaderDecoration(StickyHeaderDecoration.StickyHeaderStyle options) {
        this.options = options;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(options.backgroundColor);
        textPaint.setColor(options.textColor);
        textPaint.setTextSize(options.textSize);
        Rect rect = new Rect();
        // textHeight is the pixel height of a capital T. Baselines are set at the band's middle
        // plus textHeight / 2, which centers the text vertically.
        textPaint.getTextBounds("T", 0, 1, rect);
        textHeight = rect.height();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();

        if (adapter instanceof StickyHeaderDecoration.StickyHeaderAdapter) {
            int position = parent.getChildAdapterPosition(view);
            StickyHeaderDecoration.StickyHeaderAdapter headerAdapter = (StickyHeaderDecoration.StickyHeaderAdapter) adapter;
            if (headerAdapter.isHeader(position)) {
                // The band height is height + paddingTop + paddingBottom, the same sum as
                // getTotalHeight. The style constructor leaves both paddings at 0, so by default
                // only height counts.
                outRect.top = options.height + options.paddingBottom + options.paddingTop;
            }
        }
    }

    /**
     * 画Section分割线
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        if (parent.getAdapter() == null) {
            return;
        }

        if (parent.getAdapter() instanceof StickyHeaderDecoration.StickyHeaderAdapter) {
            StickyHeaderDecoration.StickyHeaderAdapter adapter = (StickyHeaderDecoration.StickyHeaderAdapter) parent.getAdapter();
            int itemCount = parent.getAdapter().getItemCount();
            // The colors are reset here on every pass because onDrawOver switches these same Paint
            // objects to the sticky colors.
            backgroundPaint.setColor(options.backgroundColor);
            textPaint.setColor(options.textColor);

            // i indexes attached child views, bounded by the adapter's item count. Children past
            // the attached count come back null and are skipped.
            for (int i = 0; i < itemCount; i++) {
                View view = parent.getChildAt(i);
                if (view == null) {
                    continue;
                }

                int position = parent.getChildAdapterPosition(view);

                if (adapter.isHeader(position)) {
                    String text = adapter.getHeaderText(position);

                    // The rectangle exactly covers the band that getItemOffsets reserved above
                    // this header row.
                    canvas.drawRect(
                            view.getLeft(),
                            view.getTop() - options.paddingTop - options.paddingBottom - options.height,
                            view.getRight(),
                            view.getTop(),
                            backgroundPaint);

                    // The baseline sits at the band's vertical middle plus half the text height,
                    // using integer division. For example, with height 108, textHeight 30 and
                    // paddingBottom 0, the baseline is view top - 54 + 15 = view top - 39.
                    canvas.drawText(
                            text,
                            view.getLeft() + options.paddingLeft,
                            view.getTop() - options.paddingBottom - options.height / 2 + textHeight / 2,
                            textPaint);
                }
            }
        }
    }

    /**
     * 画悬浮的头部
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getAdapter() == null) {
            return;
        }

        if (parent.getAdapter() instanceof StickyHeaderDecoration.StickyHeaderAdapter) {
            int itemCount = parent.getAdapter().getItemCount();
            // The pinned header uses the sticky colors. The next onDraw pass switches the paints
            // back.
            backgroundPaint.setColor(options.stickyBackgroundColor);
            textPaint.setColor(options.stickyTextColor);

            if (itemCount > 0) {
                StickyHeaderDecoration.StickyHeaderAdapter adapter = (StickyHeaderDecoration.StickyHeaderAdapter) parent.getAdapter();

                //寻找第一个可见view
                View firstView = parent.getChildAt(0);
                if (firstView == null) {
                    return;
                }
                int firstPosition = parent.getChildAdapterPosition(firstView);
                // 取得第一个可显示的 item 的文本
                String firstText = adapter.getHeaderText(firstPosition);
                // A null text for the first visible row keeps the header from earlier frames.
                if (firstText != null) {
                    currentHeader = firstText;
                }
                // Nothing is pinned until some header text has been seen at least once.
                if (currentHeader == null) {
                    return;
                }

                boolean isReload = false;

                // isReload becomes true whenever the layout state reports at least one item. In
                // that case the check below always falls through to the plainly pinned header.
                if (state.getItemCount() > 0) {
                    isReload = true;
                }
                // Probes the row at the horizontal center, twice the header band height below the
                // top. That row's header text becomes nextHeader.
                View secondView = parent.findChildViewUnder((parent.getWidth() / 2), options.getTotalHeight() * 2f);
                if (secondView != null) {
                    int secondPosition = parent.getChildAdapterPosition(secondView);
                    nextHeader = adapter.getHeaderText(secondPosition);
                }
                // This branch runs when the probed row belongs to a different section and isReload
                // is false. Both titles are then drawn so that the old one appears pushed up by
                // the new one.
                if (!currentHeader.equals(nextHeader) && !isReload) {
                    // If either nextHeader or the probed view is missing, nothing is pinned in
                    // this frame.
                    if (nextHeader != null && secondView != null) {
                        int width = secondView.getRight();
                        c.drawRect(
                                secondView.getLeft(),
                                secondView.getTop() - options.getTotalHeight() * 2f,
                                width,
                                secondView.getTop(),
                                backgroundPaint);
                        // baseHeight is the baseline for nextHeader, tied to the probed view's
                        // top. currentHeader is drawn one band height above it, so both titles
                        // move up together as that view scrolls.
                        int baseHeight = (secondView.getTop() - options.paddingBottom - (options.height - textHeight) / 2);

                        c.drawText(currentHeader,
                                firstView.getLeft() + options.paddingLeft,
                                baseHeight - options.getTotalHeight(),
                                textPaint);
                        c.drawText(nextHeader,
                                firstView.getLeft() + options.paddingLeft,
                                baseHeight,
                                textPaint);
                    }
                } else {
                    int width = firstView.getRight();
                    // The pinned band spans from y 0 to one band height at the top of the
                    // RecyclerView, across the first child's width.
                    c.drawRect(
                            firstView.getLeft(),
                            0,
                            width,
                            options.paddingTop + options.height + options.paddingBottom,
                            backgroundPaint);

                    // Uses the same centering as onDraw, measured from the top of the list instead
                    // of a row.
                    c.drawText(currentHeader,
                            firstView.getLeft() + options.paddingLeft,
                            options.paddingTop + options.height / 2 + textHeight / 2,
                            textPaint);
                }
            }

        }
    }

    /**
     * Colors and sizes in pixels, shared by the offsets and both draw passes. paddingTop and
     * paddingBottom are never set in the constructor, so they stay 0 unless assigned later.
     */
    public static class StickyHeaderStyle {
        public int textColor;
        public int backgroundColor;
        public int stickyTextColor;
        public int stickyBackgroundColor;
        public float textSize;
        public int height;
        public int paddingLeft;
        public int paddingTop;
        public int paddingBottom;


        public StickyHeaderStyle(Context context) {
            this.backgroundColor = ContextCompat.getColor(context, R.color.divider);
            this.textColor = ContextCompat.getColor(context, R.color.textColorSecondary);

            this.stickyBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
            this.stickyTextColor = Color.WHITE;
            this.textSize = context.getResources().getDimension(R.dimen.sp16);
            this.paddingLeft = (int) context.getResources().getDimension(R.dimen.dp16);
            this.height = (int) context.getResources().getDimension(R.dimen.dp36);
        }
        /**
         * This sum must match the band height used in getItemOffsets, or the pinned header would
         * not line up with the reserved gaps.
         */
        public int getTotalHeight() {
            return height + paddingTop + paddingBottom;
        }
    }

    /**
     * Both methods receive positions from getChildAdapterPosition. Such a position can be
     * NO_POSITION (-1) for a view that is leaving the layout, so implementations should expect it.
     */
    public interface StickyHeaderAdapter {
        /**
         * passing a position of all the views in RecyclerView
         */
        boolean isHeader(int itemPosition);

        /**
         * passing a position of all the views in RecyclerView
         */
        String getHeaderText(int position);
    }
}
