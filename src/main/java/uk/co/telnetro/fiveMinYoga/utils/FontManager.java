/*
 * Loads Manrope typefaces from the app's assets and applies them to text views, taking the font
 * code from the view's styled app_font attribute or from a given default.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import uk.co.telnetro.fiveMinYoga.R;

public final class FontManager {

    private static final String DEF_PATH = "fonts/";

    private FontManager() {
    }

    /**
     * Resolves a font code first, then loads that typeface from assets and sets it on the view.
     */
    public static void applyFont(AttributeSet attrs, TextView src, Manrope def) {
        int type = parseTypeface(src.getContext(), attrs, def);
        src.setTypeface(getFont(src.getContext(), type));
    }

    /**
     * When attributes are present but the font is not set, def is used.
     */
    private static int parseTypeface(Context context, AttributeSet attrs, Manrope def) {
        // Without attributes there is nothing to read, so the default's code is used; the
        // TypedArray is recycled once the value is read.
        if (attrs == null) {
            return def.getCode();
        } else {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StyledView);
            int typeface = ta.getInt(R.styleable.StyledView_app_font, def.getCode());
            ta.recycle();
            return typeface;
        }
    }

    public static Typeface getFont(Context context, Manrope typeface) {
        return Typeface.createFromAsset(context.getAssets(), typeface.getPath());
    }

    public static Typeface getFont(Context context, int typeface) {
        // Indexes values() by the code, which works because each code equals its constant's
        // position; a code outside 0 to 6 throws ArrayIndexOutOfBoundsException.
        return Typeface.createFromAsset(context.getAssets(), Manrope.values()[typeface].getPath());
    }

    public enum Manrope {
        EXTRA_BOLD(0, "Manrope-ExtraBold.ttf"),
        BOLD(1, "Manrope-Bold.ttf"),
        SEMI_BOLD(2, "Manrope-SemiBold.ttf"),
        MEDIUM(3, "Manrope-Medium.ttf"),
        REGULAR(4, "Manrope-Regular.ttf"),
        LIGHT(5, "Manrope-Light.ttf"),
        EXTRA_LIGHT(6, "Manrope-ExtraLight.ttf");

        private final int code;
        private final String path;

        Manrope(int code, String path) {
            this.code = code;
            this.path = path;
        }

        public String getPath() {
            // Prefixes the folder, e.g. BOLD gives fonts/Manrope-Bold.ttf.
            return DEF_PATH + path;
        }

        public int getCode() {
            return code;
        }
    }
}
