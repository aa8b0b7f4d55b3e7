/*
 * Draws the image as a circle whose diameter is the view's shorter side, centred in the view, when
 * the drawable is a BitmapDrawable. Other drawables, and a missing one, fall back to normal
 * rectangular drawing. Sizes come from onMeasure, which must run before onDraw so the shader scale
 * and radius are not zero.
 */
package nortavel.zhihuiyou.com.zhytmc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    private Paint paint = new Paint();
    private float viewWidth;
    private float viewHeight;
    private float radius;
    private Matrix matrix;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }

    /**
     * Scales the bitmap by the larger of the two axis ratios so it covers the whole view; with no
     * translation the image is anchored at the top-left. For a 200x100 view and a 100x100 bitmap,
     * scale is max(2, 1) = 2, giving 200x200, and the bottom half lies outside the view.
     */
    private BitmapShader createShader(BitmapDrawable drawable) {

        Bitmap bitmap = drawable.getBitmap();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = Math.max(viewWidth / (float) bitmap.getWidth(),
                viewHeight / (float) bitmap.getHeight());
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);

        return shader;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }

        if (drawable instanceof BitmapDrawable) {
            // The shader is rebuilt on every draw, so a new drawable or size is picked up without
            // other bookkeeping.
            paint.setShader(createShader((BitmapDrawable) drawable));
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // For a 200x100 view the radius is 50, so the circle touches the top and bottom edges.
        radius = Math.min(viewWidth, viewHeight) / 2;
    }


}
