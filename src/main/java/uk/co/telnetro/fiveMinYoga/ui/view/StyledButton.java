/*
 * MaterialButton that, after its superclass constructor has run, sets its own styling through the
 * StyledView helpers. Each value comes from an XML attribute, or from an app resource when the
 * attribute is absent. The values set are all-caps, minimum width, vertical padding, text size,
 * text colour (white by default) and corner radius. A SEMI_BOLD font is then passed to
 * FontManager. Because attach runs last, these values replace whatever the superclass applied from
 * the same attributes or style.
 */
package uk.co.telnetro.fiveMinYoga.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.utils.FontManager;

public class StyledButton extends MaterialButton implements StyledView {

    public StyledButton(@NonNull Context context) {
        super(context);
        attach(null, 0, 0);
    }

    public StyledButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attach(attrs, 0, 0);
    }

    public StyledButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attach(attrs, defStyleAttr, 0);
    }

    public void attach(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setAllCaps(parseAllCaps(getContext(), attrs));
        setMinimumWidth(parseMinWidth(getContext(), attrs));
        int verticalPadding = parseVerticalPadding(getContext(), attrs);
        // Horizontal padding always comes from the btn_horizontal_padding dimension, and no XML
        // attribute is read for it.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.btn_horizontal_padding);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The pixel unit is used because parseDefTextSize already returns pixels. A scaled unit
        // would convert the value a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, parseDefTextSize(getContext(), attrs));
        setTextColor(parseDefTextColor(getContext(), attrs, R.color.whiteTextColor));
        setCornerRadius(parseCornerRadius(getContext(), attrs));
        FontManager.applyFont(attrs, this, FontManager.Manrope.SEMI_BOLD);
        // Letter spacing is forced to zero whatever the XML or style sets.
        setLetterSpacing(0F);
    }
}
