/*
 * init sets both the bar count and the index and requests a new layout, because the count changes
 * the measured width. setProgress changes only the index, so it just redraws. onMeasure and onDraw
 * use the same row width: max bars plus max minus one gaps.
 */
package uk.co.telnetro.fiveMinYoga.ui.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import uk.co.telnetro.fiveMinYoga.R;

/**
 * A row of max bars, centred in the view; the bars up to and including the current index are
 * drawn selected.
 */
public class ProgressIndicator extends View {

    private final Paint selected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barWidth;
    private final int barHeight;
    private int current;
    /**
     * Zero until init runs, so no bars are drawn and only the padding is measured.
     */
    private int max;

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = getResources().getDimensionPixelSize(R.dimen.onboard_slides_indicator_w);
        barHeight = getResources().getDimensionPixelSize(R.dimen.onboard_slides_indicator_h);
        selected.setColor(ContextCompat.getColor(context, R.color.ind_selected));
        unselected.setColor(ContextCompat.getColor(context, R.color.ind_unselected));
    }

    public void init(int current, int max) {
        this.current = current;
        this.max = max;
        requestLayout();
        invalidate();
    }

    /**
     * Only redraws, because the bar count and so the size stay the same.
     */
    public void setProgress(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The gap between bars equals the bar height.
        int width = max * barWidth + Math.max(0, max - 1) * barHeight + getPaddingLeft() + getPaddingRight();
        // Example: max 4, bar width 20 and height 6 give 80 + 18 = 98 px plus padding. resolveSize
        // lets an exact or at-most limit from the parent override that width.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(barHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row: a 120 px wide view with a 98 px row starts the first bar at 11.
        float left = (getWidth() - (max * barWidth + Math.max(0, max - 1) * barHeight)) / 2f;
        float top = (getHeight() - barHeight) / 2f;
        for (int i = 0; i < max; i++) {
            canvas.drawRoundRect(left, top, left + barWidth, top + barHeight, barHeight / 2f, barHeight / 2f,
                    i <= current ? selected : unselected);
            left += barWidth + barHeight;
        }
    }
}
