/*
 * Draws one dashed stroke across the centre of the view. The constructor reads the gap, dash
 * length, thickness, colour and orientation from the layout attributes into a single shared Paint.
 * onDraw then rebuilds a two-point path on every frame, vertical or horizontal, and strokes it
 * with that paint.
 */
package uk.co.telnetro.fiveMinYoga.ui.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import uk.co.telnetro.fiveMinYoga.R;

/**
 * Dashed line through the middle of the view, along its orientation (horizontal by default).
 */
public class DividerView extends View {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int orientation;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are in density-independent units: at density 2, dashes and gaps default to
        // 8 px and the stroke to 2 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DividerView);
        float dashGap = a.getDimension(R.styleable.DividerView_dashGap, 4 * density);
        float dashLength = a.getDimension(R.styleable.DividerView_dashLength, 4 * density);
        paint.setStrokeWidth(a.getDimension(R.styleable.DividerView_dashThickness, density));
        paint.setColor(a.getColor(R.styleable.DividerView_color, Color.GRAY));
        orientation = a.getInt(R.styleable.DividerView_orientation, HORIZONTAL);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        // With intervals {dashLength, dashGap} and phase 0, every line begins with a full dash at
        // its start point.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path field is reused on every draw, so it is reset first; otherwise it would keep
        // adding segments.
        path.reset();
        if (orientation == VERTICAL) {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        } else {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
