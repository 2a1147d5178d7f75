/*
 * TextView that, after its superclass constructor, sets its text size and colour from XML
 * attributes or app defaults. It then hands FontManager a REGULAR font. It also offers a shortcut
 * for showing an icon beside the text.
 */
package uk.co.telnetro.fiveMinYoga.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.utils.FontManager;

public class StyledTextView extends AppCompatTextView implements StyledView {

    public StyledTextView(@NonNull Context context) {
        super(context);
        attach(null, 0, 0);
    }

    public StyledTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attach(attrs, 0, 0);
    }

    public StyledTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attach(attrs, defStyleAttr, 0);
    }

    public void attach(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The size is already in pixels, so the pixel unit avoids scaling it again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, parseDefTextSize(getContext(), attrs));
        setTextColor(parseDefTextColor(getContext(), attrs, R.color.textColor));
        FontManager.applyFont(attrs, this, FontManager.Manrope.REGULAR);
    }

    /**
     * This puts the resource in the left compound slot at its intrinsic size and clears the other
     * three slots. Passing 0 clears every slot.
     */
    public void setDrawableStart(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
