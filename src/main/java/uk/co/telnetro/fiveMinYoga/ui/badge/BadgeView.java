/*
 * Styles itself as a rounded, coloured label from dimension and colour resources. It then adds
 * itself to the overlay of the target's parent and listens for the target's layout changes. show
 * measures and places the badge before making it visible, and every later layout of the target
 * runs the same placement, so the badge tracks the target's position.
 */
package uk.co.telnetro.fiveMinYoga.ui.badge;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.ui.view.StyledTextView;
import uk.co.telnetro.other.ui.RoundShape;

/**
 * A small label drawn over the top-right corner of its target, in the overlay of the target's
 * parent, so the layout around the target is left as it is. It starts hidden and follows the
 * target whenever that is laid out again.
 */
public class BadgeView extends StyledTextView {

    /**
     * The view the badge follows; the badge is placed in its parent's overlay.
     */
    private final View target;
    private final int offset;

    public BadgeView(Context context, View target) {
        super(context);
        this.target = target;
        offset = getResources().getDimensionPixelSize(R.dimen.badge_margin_offset);
        int corner = getResources().getDimensionPixelSize(R.dimen.badge_corner);
        int color = ContextCompat.getColor(context, R.color.badge);
        setBackground(new RoundShape(color, color, 0, corner));
        setTextColor(ContextCompat.getColor(context, R.color.whiteTextColor));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.mini_ts));
        int hPadding = getResources().getDimensionPixelSize(R.dimen.badge_h_padding);
        int vPadding = getResources().getDimensionPixelSize(R.dimen.badge_v_padding);
        setPadding(hPadding, vPadding, hPadding, vPadding);
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        // The new bounds passed to the lambda are ignored, and position reads them from the target
        // instead.
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> position());
    }

    public void show() {
        // Placed before becoming visible, so the badge never appears at stale bounds.
        position();
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Overlay children get no layout pass, so the badge measures and places itself: its right
     * edge an offset inside the target's, its middle on the target's top edge.
     */
    private void position() {
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: target right 300, offset 8, measured width 40, height 20 and target top 100
        // give bounds 252, 90, 292, 110.
        int right = target.getRight() - offset;
        int top = target.getTop() - getMeasuredHeight() / 2;
        layout(right - getMeasuredWidth(), top, right, top + getMeasuredHeight());
    }
}
