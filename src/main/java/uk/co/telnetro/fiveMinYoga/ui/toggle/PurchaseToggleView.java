/*
 * Horizontal two-button switch that highlights one item of a pair of PurchaseToggleItem entries
 * and reports taps to a listener. The constructors inflate the layout and wire the click handlers.
 * config must then supply the pair, the labels and the listener, and only its first call has any
 * effect. Taps are ignored until config has run and setEnabled(true) has been called. update
 * repaints both buttons so that exactly one of them carries the filled selected style.
 */
package uk.co.telnetro.fiveMinYoga.ui.toggle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.LayoutPurchaseToggleBinding;

public class PurchaseToggleView extends LinearLayout {
    LayoutPurchaseToggleBinding binding;
    private Pair<PurchaseToggleItem, PurchaseToggleItem> toggles;
    OnPurchaseToggleChanged listener;
    /**
     * The field starts false, so taps do nothing until setEnabled(true) is called.
     */
    boolean enabled;

    public PurchaseToggleView(@NonNull Context context) {
        super(context);
        attachView();
    }

    public PurchaseToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attachView();
    }

    public PurchaseToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView();
    }

    private void attachView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        binding = LayoutPurchaseToggleBinding.inflate(LayoutInflater.from(getContext()), this);
        View root = binding.getRoot();
        root.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_round_stroke_btn));
        binding.purchaseToggleLeft.setOnClickListener(view -> {
            // This guard drops taps made before config or while the view is disabled.
            if (toggles == null || !enabled) return;
            // The view repaints before the listener runs. Tapping the side that is already
            // selected still notifies the listener again.
            update(toggles.first);
            if (listener == null) return;
            listener.onChanged(toggles.first.toggle());
        });
        binding.purchaseToggleRight.setOnClickListener(view -> {
            if (toggles == null || !enabled) return;
            update(toggles.second);
            if (listener == null) return;
            listener.onChanged(toggles.second.toggle());
        });
    }

    public void config(Pair<PurchaseToggleItem, PurchaseToggleItem> toggles, OnPurchaseToggleChanged listener) {
        config(toggles, null, listener);
    }

    public void config(Pair<PurchaseToggleItem, PurchaseToggleItem> toggles, PurchaseToggle preferred, OnPurchaseToggleChanged listener) {
        // Later calls return at once and leave the labels, listener and selection unchanged.
        if (this.toggles != null) return;
        this.toggles = toggles;
        this.listener = listener;
        binding.purchaseToggleLeft.setText(toggles.first.title());
        binding.purchaseToggleRight.setText(toggles.second.title());
        // With preferred null, or equal to the left item's toggle, the left button is selected.
        // Any other value selects the right button, even one matching neither item. For example,
        // the pair (UPFRONT, SUBSCRIPTIONS) with preferred ANNUAL highlights the right button.
        if (preferred != null && toggles.first.toggle() != preferred) {
            update(toggles.second);
        } else {
            update(toggles.first);
        }
    }

    public interface OnPurchaseToggleChanged {
        void onChanged(PurchaseToggle toggle);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // This only fades the view, to full opacity when enabled and to 0.4 when disabled. Whether
        // taps count is decided by the enabled field.
        animate()
                .alpha(enabled ? 1 : 0.4F)
                .start();
    }

    private void update(PurchaseToggleItem toggle) {
        if (toggles == null) return;
        // Items are matched by toggle value, so if both items carry the same toggle, the left
        // button is always the highlighted one.
        boolean first = toggle.toggle() == toggles.first.toggle();
        binding.purchaseToggleLeft.setTextColor(ContextCompat.getColor(getContext(), first ? R.color.whiteTextColor : R.color.textColor));
        binding.purchaseToggleLeft.setBackground(first ? ContextCompat.getDrawable(getContext(), R.drawable.shape_round_btn) : null);
        binding.purchaseToggleRight.setTextColor(ContextCompat.getColor(getContext(), first ? R.color.textColor : R.color.whiteTextColor));
        binding.purchaseToggleRight.setBackground(!first ? ContextCompat.getDrawable(getContext(), R.drawable.shape_round_btn) : null);
    }
}
