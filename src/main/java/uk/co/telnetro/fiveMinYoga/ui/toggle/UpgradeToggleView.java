/*
 * Two-row selector between an annual plan and a monthly plan that shows each plan's price and
 * reports the chosen PurchaseToggle to a listener. Construction inflates the layout and paints
 * ANNUAL as selected, so the annual row looks chosen before config runs. config may be called more
 * than once, and each call replaces the listener and both price texts without changing the
 * selection. Taps always repaint, whether or not a listener is set.
 */
package uk.co.telnetro.fiveMinYoga.ui.toggle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.LayoutUpgradeToggleBinding;

public class UpgradeToggleView extends LinearLayout {
    LayoutUpgradeToggleBinding binding;
    OnUpgradeToggleChanged listener;

    public UpgradeToggleView(@NonNull Context context) {
        super(context);
        attachView();
    }

    public UpgradeToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attachView();
    }

    public UpgradeToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView();
    }

    private void attachView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        binding = LayoutUpgradeToggleBinding.inflate(LayoutInflater.from(getContext()), this);
        // This preselects annual without notifying anyone, because the listener is still null
        // here.
        update(PurchaseToggle.ANNUAL);
        binding.upgradeToggleAnnual.setOnClickListener(view -> {
            update(PurchaseToggle.ANNUAL);
            // With no listener, a tap still changes the highlight but nothing is reported.
            if (listener == null) return;
            listener.onChanged(PurchaseToggle.ANNUAL);
        });
        binding.upgradeToggleMonthly.setOnClickListener(view -> {
            update(PurchaseToggle.MONTHLY);
            if (listener == null) return;
            listener.onChanged(PurchaseToggle.MONTHLY);
        });
    }

    /**
     * Each price string is passed as the format argument of its period string. The current
     * selection is not touched.
     */
    public void config(String annualPlanPrice, String monthlyPlanPrice, OnUpgradeToggleChanged listener) {
        this.listener = listener;
        binding.upgradeToggleMonthlyText.setText(getResources().getString(R.string.a_month_period, monthlyPlanPrice));
        binding.upgradeToggleAnnualText.setText(getResources().getString(R.string.a_year_period, annualPlanPrice));
    }

    private void update(PurchaseToggle purchaseToggle) {
        // Any value other than ANNUAL, including SUBSCRIPTIONS or UPFRONT, paints the monthly row
        // as selected.
        boolean first = purchaseToggle == PurchaseToggle.ANNUAL;
        // The two rows always receive opposite backgrounds, text colours and check icons, so
        // exactly one row looks selected.
        binding.upgradeToggleAnnual.setBackgroundResource(first ? R.drawable.shape_round_btn : R.drawable.shape_round_stroke_btn);
        binding.upgradeToggleAnnualText.setTextColor(ContextCompat.getColor(getContext(), first ? R.color.invertedTextColor : R.color.textColor));
        binding.upgradeToggleAnnualCheck.setImageResource(first ? R.drawable.ic_check_toggle_selected : R.drawable.ic_check_toggle_unselected);
        binding.upgradeToggleMonthly.setBackgroundResource(first ? R.drawable.shape_round_stroke_btn : R.drawable.shape_round_btn);
        binding.upgradeToggleMonthlyText.setTextColor(ContextCompat.getColor(getContext(), first ? R.color.textColor : R.color.invertedTextColor));
        binding.upgradeToggleMonthlyCheck.setImageResource(first ? R.drawable.ic_check_toggle_unselected : R.drawable.ic_check_toggle_selected);
    }

    public interface OnUpgradeToggleChanged {
        void onChanged(PurchaseToggle toggle);
    }
}
