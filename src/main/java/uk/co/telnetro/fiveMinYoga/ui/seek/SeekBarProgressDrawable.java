/*
 * Clips a wrapped drawable as ClipDrawable does, but first narrows its bounds to a horizontal band
 * of the given size centred vertically, so the progress track is drawn thinner than the bar.
 */
package uk.co.telnetro.fiveMinYoga.ui.seek;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

public class SeekBarProgressDrawable extends ClipDrawable {

    private final float dy;
    private Rect rect;

    public SeekBarProgressDrawable(Drawable drawable, int gravity, int orientation, int size) {
        super(drawable, gravity, orientation);
        dy = size;
    }

    @Override
    public void draw(Canvas canvas) {
        // The band is worked out once, on the first draw, from the bounds at that moment. For
        // example, bounds 0 to 40 tall with size 8 give centre 20, top 16 and bottom 24.
        if (rect == null) {
            rect = new Rect(getBounds().left,
                    (int) (getBounds().centerY() - dy / 2),
                    getBounds().right,
                    (int) (getBounds().centerY() + dy / 2));
            setBounds(rect);
        }

        super.draw(canvas);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
