package uk.co.telnetro.other.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import uk.co.telnetro.other.R;

public final class FontManager {

    /**
     * code must match the enum values of the other_app_font attribute and each entry's position in
     * values(), since getRoboto looks fonts up by index.
     */
    public enum Roboto {
        ROBOTO_BOLD(0, "Roboto-Bold.ttf"),
        ROBOTO_ITALIC(1, "Roboto-Italic.ttf"),
        ROBOTO_LIGHT(2, "Roboto-Light.ttf"),
        ROBOTO_MEDIUM(3, "Roboto-Medium.ttf"),
        ROBOTO_REGULAR(4, "Roboto-Regular.ttf");

        private final String path;
        private final int code;

        Roboto(int code, String path) {
            this.code = code;
            this.path = path;
        }

        public String getPath() {
            return "fonts/" + path;
        }

        public int getCode() {
            return code;
        }
    }

    private static final String DEF_PATH = "fonts/";

    private FontManager() {
    }

    /**
     * Set a default font (the font will appear in layout view)
     *
     * @param attrs       the xml attributs
     * @param textView    the text view
     * @param defaultFont the default font
     */
    public static void applyFont(AttributeSet attrs, TextView textView, @NonNull Roboto defaultFont) {
        // Each call loads a new Typeface from assets; nothing is cached.
        int code = parseTypeface(textView.getContext(), attrs, defaultFont);
        Typeface typeface = getRoboto(textView.getContext(), code);
        textView.setTypeface(typeface);
    }

    /**
     * Parse typeface
     *
     * @param context   - needed to get type array
     * @param attrs     - attributes[resource]
     * @param defaultFont font used when attr["other_app_font"] is not set
     * @return the code of typeface
     */
    private static int parseTypeface(Context context,
                                     AttributeSet attrs,
                                     @NonNull Roboto defaultFont) {
        if (attrs == null) {
            return defaultFont.getCode();
        }
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.OtherAppsFont
        );
        int code = a.getInt(R.styleable.OtherAppsFont_other_app_font, defaultFont.getCode());
        // The TypedArray has to be recycled once read; the code is copied out first.
        a.recycle();
        return code;
    }

    /**
     * Get a Roboto by the code in the Roboto enum
     *
     * @param context the activity context
     * @param code    the code of font
     * @return a Roboto
     */
    public static Typeface getRoboto(@NonNull Context context, int code) {
        AssetManager assets = context.getAssets();
        // An out-of-range code throws ArrayIndexOutOfBoundsException here.
        String asset = Roboto.values()[code].getPath();
        return Typeface.createFromAsset(assets, asset);
    }

    /**
     * Get a Roboto by the Roboto enum
     *
     * @param context the activity context
     * @param font    the font code from enum
     * @return a Roboto
     */
    public static Typeface getRoboto(@NonNull Context context, @NonNull Roboto font) {
        AssetManager assets = context.getAssets();
        String asset = font.getPath();
        return Typeface.createFromAsset(assets, asset);
    }
}
