/*
 * Default methods that each read a single attribute from an XML AttributeSet and return a fallback
 * when that attribute is absent. The Styled views call them from attach. Each method asks for a
 * one-entry TypedArray, reads index 0, and recycles the array in finally, so it is released even
 * if the read throws. Dimension results are in pixels.
 */
package uk.co.telnetro.fiveMinYoga.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import uk.co.telnetro.fiveMinYoga.R;

public interface StyledView {
    default int parseDefTextSize(Context context, AttributeSet attrs) {
        // The fallback is resolved before the lookup. For example, with no android:textSize in
        // XML, the result is medium_ts converted to pixels.
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.medium_ts);
        TypedArray array = null;
        try {
            // Index 0 is the only slot, because exactly one attribute is requested.
            array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textSize });
            return array.getDimensionPixelSize(0, textSize);
        } finally {
            // The array stays null when obtainStyledAttributes throws, so the check avoids
            // recycling nothing.
            if (array != null) array.recycle();
        }
    }

    default int parseDefTextColor(Context context, AttributeSet attrs, @ColorRes int defColor) {
        // The colour resource is resolved to an ARGB int first. If the attribute refers to a
        // colour state list, getColor returns that list's default colour.
        int color = ContextCompat.getColor(context, defColor);
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textColor });
            return array.getColor(0, color);
        } finally {
            if (array != null) array.recycle();
        }
    }

    default boolean parseAllCaps(Context context, AttributeSet attrs) {
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.textAllCaps });
            // The result is false when the attribute is not set, so text keeps its case unless XML
            // asks for capitals.
            return array.getBoolean(0, false);
        } finally {
            if (array != null) array.recycle();
        }
    }

    default int parseMinWidth(Context context, AttributeSet attrs) {
        int minWidth = context.getResources().getDimensionPixelSize(R.dimen.btn_min_width);
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.minWidth });
            return array.getDimensionPixelSize(0, minWidth);
        } finally {
            if (array != null) array.recycle();
        }
    }

    default int parseCornerRadius(Context context, AttributeSet attrs) {
        int radius = context.getResources().getDimensionPixelSize(R.dimen.btn_corners_radius);
        TypedArray array = null;
        try {
            // The corner radius attribute comes from the Material library's namespace, not
            // android's.
            array = context.obtainStyledAttributes(attrs, new int[] { com.google.android.material.R.attr.cornerRadius });
            return array.getDimensionPixelSize(0, radius);
        } finally {
            if (array != null) array.recycle();
        }
    }

    default int parseVerticalPadding(Context context, AttributeSet attrs) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.btn_vertical_padding);
        TypedArray array = null;
        try {
            // Only paddingVertical is read, not paddingTop or paddingBottom. StyledButton applies
            // this one value to both the top and the bottom.
            array = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.paddingVertical });
            return array.getDimensionPixelSize(0, padding);
        } finally {
            if (array != null) array.recycle();
        }
    }
}
