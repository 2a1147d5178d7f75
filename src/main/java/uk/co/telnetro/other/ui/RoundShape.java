/*
 * Drawable that paints a rounded rectangle over its bounds: a filled background, then an outline
 * with the same corner radius on top.
 */
package uk.co.telnetro.other.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;

public class RoundShape extends Drawable {

    /**
     * Radius in pixels, used as both the x and y corner radius.
     */
    private final int corners;
    private final Paint groundPaint;
    private final Paint strokePaint;

    public RoundShape(@ColorInt int strokeColor,
                      @ColorInt int fillColor,
                      @Dimension int strokeWidth,
                      @Dimension int corners) {
        this.corners = corners;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        // With a stroke width of zero or less the second paint fills instead, so draw covers the
        // background entirely with the stroke color.
        strokePaint.setStyle(strokeWidth > 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        if (strokeWidth > 0) {
            strokePaint.setStrokeWidth(strokeWidth);
        }

        groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groundPaint.setColor(fillColor);
        groundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@SuppressWarnings("NullableProblems") Canvas canvas) {
        Rect bounds = getBounds();
        RectF rect = new RectF(bounds);

        // Fill comes first so the outline stays visible above it; the stroke is centred on the
        // bounds edge, so half its width lies outside them.
        canvas.drawRoundRect(rect, corners, corners, groundPaint);
        canvas.drawRoundRect(rect, corners, corners, strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes to both paints so fill and outline fade together.
        groundPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
