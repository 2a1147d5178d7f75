/*
 * Text view whose constructors each set its typeface through FontManager, defaulting to Roboto
 * Light.
 */
package uk.co.telnetro.other.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import uk.co.telnetro.other.utils.FontManager;

public class OtherAppsTextView extends AppCompatTextView {

    public OtherAppsTextView(Context context) {
        super(context);
        attach(null, 0, 0);
    }

    public OtherAppsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attach(attrs, 0, 0);
    }

    public OtherAppsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attach(attrs, defStyle, 0);
    }

    /**
     * With attrs null, as from the one-argument constructor, the font is always Roboto Light;
     * otherwise other_app_font can pick another.
     */
    public void attach(AttributeSet attrs, int defStyle, int defRes) {
        FontManager.applyFont(attrs, this, FontManager.Roboto.ROBOTO_LIGHT);
    }
}
