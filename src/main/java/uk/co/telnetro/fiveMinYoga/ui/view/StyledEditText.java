/*
 * EditText whose constructors finish by setting its text size and colour from XML attributes,
 * falling back to the medium_ts dimension and the textColor resource. A REGULAR font is then
 * passed to FontManager. The no-argument constructor passes null attributes.
 */
package uk.co.telnetro.fiveMinYoga.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.utils.FontManager;

public class StyledEditText extends AppCompatEditText implements StyledView {

    public StyledEditText(@NonNull Context context) {
        super(context);
        attach(null, 0, 0);
    }

    public StyledEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attach(attrs, 0, 0);
    }

    public StyledEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attach(attrs, defStyleAttr, 0);
    }

    public void attach(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The pixel unit matches parseDefTextSize, which returns pixels, so the size is not scaled
        // twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, parseDefTextSize(getContext(), attrs));
        setTextColor(parseDefTextColor(getContext(), attrs, R.color.textColor));
        FontManager.applyFont(attrs, this, FontManager.Manrope.REGULAR);
    }
}
