/*
 * Small UI helpers: the localized other-apps title and a bordered rounded background built from
 * RoundShape.
 */
package uk.co.telnetro.other.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.ColorInt;

import uk.co.telnetro.other.R;
import uk.co.telnetro.other.ui.RoundShape;

public class UiUtils {

    public static String getOtherTitle(Context context) {
        return context.getString(R.string.other_apps);
    }

    /**
     * This method is for creating a border around the button
     */
    public static Drawable roundRect(
            @ColorInt int strokeColor,
            @ColorInt int fillColor,
            int strokeWidth,
            int corners) {
        Drawable[] layers = new Drawable[1];

        layers[0] = new RoundShape(strokeColor, fillColor, strokeWidth, corners);
        LayerDrawable d = new LayerDrawable(layers);
        // Insetting by half the stroke width keeps the outline inside the drawable, since
        // RoundShape's stroke straddles its bounds; width 4 gives an inset of 2 per side, width 3
        // gives 1 by integer division.
        int padding = strokeWidth / 2;
        d.setLayerInset(0, padding, padding, padding, padding);
        return d;
    }
}
