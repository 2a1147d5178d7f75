/*
 * Material button whose constructors each set its typeface through FontManager and zero its letter
 * spacing.
 */
package uk.co.telnetro.other.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import uk.co.telnetro.other.utils.FontManager;

public class OtherAppsButton extends MaterialButton {

    public OtherAppsButton(Context context) {
        super(context);
        attach(null, 0, 0);
    }

    public OtherAppsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        attach(attrs, 0, 0);
    }

    public OtherAppsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attach(attrs, defStyleAttr, 0);
    }

    /**
     * Uses the other_app_font attribute when attrs has it, otherwise Roboto Medium; a button built
     * in code (attrs null) always gets Medium.
     */
    public void attach(AttributeSet attrs, int defStyle, int defRes) {
        FontManager.applyFont(attrs, this, FontManager.Roboto.ROBOTO_MEDIUM);
        setLetterSpacing(0f);
    }
}
