// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart v3.0.x, JitPack only): a View that keeps its PieData and draws it as a pie.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the slices, the hole and the value and entry labels, but never the legend, the description
 * or any centre text, unlike the library, which renders all three. It has no touch handling, so
 * the rotation, tap-highlight and drag-friction settings are only stored. highlightValues keeps
 * the array but nothing reads it, where the library pushes the chosen slice out by the selection
 * shift.
 */
public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private Highlight[] highlighted;
    private boolean usePercentValues, drawCenterText = true, drawHole = true, rotationEnabled = true,
            highlightPerTap = true, drawEntryLabels = true;
    private float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f, centerTextSize = 12f, holeRadius = 50f,
            transparentCircleRadius = 55f, rotationAngle = 270f, entryLabelTextSize = 13f, phaseY = 1f;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100,
            entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Values are drawn as shares of the total (percent) instead of as given. */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    /** Extra space around the pie, in dp: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) { extraOffsets = new float[] {left, top, right, bottom}; }

    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public void setCenterTextSize(float sizeDp) { centerTextSize = sizeDp; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadius = percent; }

    /** Percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }

    /** Degrees where the first slice starts (0 = three o'clock). */
    public void setRotationAngle(float angle) { rotationAngle = angle; invalidate(); }

    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setEntryLabelColor(int color) { entryLabelColor = color; }

    /** In dp. */
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }

    /** Null clears every highlight. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    /** Grows the slices from nothing over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing::apply);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Writes the drawn chart as fileName.jpg into the app's pictures folder; false if it cannot. */
    public boolean saveToGallery(String fileName, int quality) {
        // The image goes to the app's own external pictures folder and is not added to the media
        // store. The library instead writes under DCIM and adds the image to the gallery.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (getWidth() <= 0 || getHeight() <= 0 || dir == null || (!dir.isDirectory() && !dir.mkdirs())) return false;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sum = data == null ? 0f : data.getYValueSum();
        if (sum <= 0f) return;
        PieDataSet set = data.getDataSet();
        float left = getPaddingLeft() + dp(extraOffsets[0]), top = getPaddingTop() + dp(extraOffsets[1]);
        float width = getWidth() - getPaddingRight() - dp(extraOffsets[2]) - left;
        float height = getHeight() - getPaddingBottom() - dp(extraOffsets[3]) - top;
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) return;
        float cx = left + width / 2f, cy = top + height / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = set.getEntries().get(i).getValue() / sum * 360f * phaseY;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set.getSliceSpace() > 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                paint.setColor(Color.WHITE);
                canvas.drawArc(oval, angle, sweep, true, paint);
            }
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        drawLabels(canvas, set, sum, cx, cy, radius);
    }

    private void drawLabels(Canvas canvas, PieDataSet set, float sum, float cx, float cy, float radius) {
        float angle = rotationAngle;
        float labelRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.65f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = entry.getValue() / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = cx + labelRadius * (float) Math.cos(mid), y = cy + labelRadius * (float) Math.sin(mid);
            float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
            String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            paint.setColor(data.getValueTextColor());
            // Value text size is converted here as sp, while the library converts value text size
            // as dp. The two differ once the user's font scale is not 1.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, data.getValueTextSize(), getResources().getDisplayMetrics()));
            canvas.drawText(text, x, y, paint);
            if (drawEntryLabels && entry.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize() * 1.2f, paint);
            }
            angle += sweep;
        }
    }
}
