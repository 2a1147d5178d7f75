/*
 * Offers an upgrade from a cancellation info screen, using PurchaseViewModel in onboard mode.
 * Loading and error states enable or disable the single action button and show a spinner or a
 * toast. Each onboard state either closes the screen with RESULT_OK once a purchase exists, or
 * sets the button's label, its purchase action and a highlight line from the annual PurchaseInfo.
 */
package uk.co.telnetro.fiveMinYoga.purchase.cancel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityCancelInfoBinding;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class CancelInfoActivity extends Hilt_CancelInfoActivity {

    ActivityCancelInfoBinding binding;
    PurchaseViewModel purchaseViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCancelInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarBack.setOnClickListener(v -> onBaseBackPressed());

        //initialise the refresh layout
        binding.cancelInfoRefresh.setEnabled(false);
        UiUtil.styleRefresh(binding.cancelInfoRefresh);

        //data
        purchaseViewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        // Connect is called before the observers are attached, so the first states it produces are
        // picked up once the activity is started.
        purchaseViewModel.connect(PurchaseViewModel.ConnectType.ONBOARD);
        purchaseViewModel.getLoadingState().observe(this, state -> {
            // The button is disabled while loading; a null value here would fail on unboxing.
            UiUtil.changeViewState(!state, binding.cancelInfoBtn);
            binding.cancelInfoRefresh.setRefreshing(state);
        });
        purchaseViewModel.getErrorState().observe(this, state -> {
            // The button is usable only when there is no error; a non-null error also shows a
            // toast, worded by whether the device is online.
            UiUtil.changeViewState(state == null, binding.cancelInfoBtn);
            if (state == null) return;
            Toast.makeText(this, AppUtils.isNetworkConnected(CancelInfoActivity.this) ? R.string.google_play_billing_error : R.string.no_connection, Toast.LENGTH_SHORT).show();
        });
        purchaseViewModel.getPurchaseOnboardState().observe(this, state -> {
            // A completed purchase ends the screen with RESULT_OK so the caller can tell it apart
            // from a back press.
            if (state.isPurchased()) {
                setResult(Activity.RESULT_OK);
                finish();
                return;
            }

            // A trial is offered only when the product has one and the user is still allowed it.
            final boolean trial = state.hasTrial() && state.isTrialAllowed();
            final PurchaseInfo info = state.getButtonInfo(PurchaseToggle.ANNUAL);
            binding.cancelInfoBtn.setText(trial ? R.string.start_free_trial_now : R.string.upgrade_to_pro);
            // The listener captures this state's info, so a later state replaces it with fresh
            // pricing.
            binding.cancelInfoBtn.setOnClickListener(v -> purchaseViewModel.makePurchase(this, info));
            // The price is inserted into the chosen string and any line breaks in the result are
            // turned into spaces so the highlight reads as one line.
            binding.cancelInfoHighlight.setText(getString(trial ? R.string.offer_7_days_free_annual : R.string.a_year_period, info.getPrice()).replace("\n", " "));
        });
    }
}
