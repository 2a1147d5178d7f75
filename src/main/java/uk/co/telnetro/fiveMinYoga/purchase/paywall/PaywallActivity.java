/*
 * Hosts the paywall and swaps its fragment in line with the view model's page state. onCreate
 * connects the view model, starts observing PaywallPageState, disables back navigation and then
 * calls initPaywall, which sets the state to PAYWALL and so triggers the first fragment.
 * CANCEL_INFO opens CancelInfoActivity for a result, and an OK result from it closes the paywall,
 * as does the CLOSE state.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityPaywallBinding;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallBounceFragment;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallFeedbackFragment;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallFragment;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.fragments.PaywallUpfrontFragment;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class PaywallActivity extends Hilt_PaywallActivity {

    ActivityPaywallBinding binding;
    PaywallViewModel paywallViewModel;

    /**
     * Registered as a field initialiser so that registration happens before the activity is
     * started, which the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> cancelResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Any result other than RESULT_OK, such as the user backing out, leaves
                        // the paywall open.
                        if (result.getResultCode() == RESULT_OK) {
                            finish();
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaywallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the fragments can reach the same PaywallViewModel instance.
        paywallViewModel = new ViewModelProvider(this).get(PaywallViewModel.class);

        // Starts the PAYWALL connection, whose handler in the view model builds the purchase
        // state.
        paywallViewModel.connect();

        paywallViewModel.getPaywallPageState().observe(this, paywallPageState -> {
            if (paywallPageState == null) {
                return;
            }
            // The current fragment is checked so that a repeated state, for example after a
            // configuration change, does not replace a fragment of the same type.
            Fragment fragment = findCurrentFragment();
            switch (paywallPageState) {
                case PAYWALL:
                // OFFER shares PaywallFragment with PAYWALL; the offer differs only in the state
                // that preparePaywallOfferState publishes.
                case OFFER:
                    if (!(fragment instanceof PaywallFragment)) {
                        placeFragment(new PaywallFragment());
                    }
                    break;
                case BOUNCE:
                    if (!(fragment instanceof PaywallBounceFragment)) {
                        placeFragment(new PaywallBounceFragment());
                    }
                    break;
                case UPFRONT:
                    if (!(fragment instanceof PaywallUpfrontFragment)) {
                        placeFragment(new PaywallUpfrontFragment());
                    }
                    break;
                case FEEDBACK_REQUEST:
                case FEEDBACK_LOOKING:
                    if (!(fragment instanceof PaywallFeedbackFragment)) {
                        placeFragment(new PaywallFeedbackFragment());
                    }
                    break;
                case CANCEL_INFO:
                    // Launched each time CANCEL_INFO is delivered to the observer, with no check
                    // against the current fragment.
                    cancelResultLauncher.launch(new Intent(this, CancelInfoActivity.class));
                    break;
                case CLOSE:
                    finish();
            }
        });
        
        // Enabled from the start and empty, so the system back action never leaves the paywall; it
        // closes only through the CLOSE state or an OK cancel result.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // No-op
            }
        });

        // Called after the observer is attached; setValue then delivers PAYWALL once the lifecycle
        // is active.
        paywallViewModel.initPaywall();
    }

    @Override
    protected int navigateId() {
        // Returns the container into which the paywall fragments are placed.
        return R.id.paywall_container;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i("Paywall activity destroyed.");
    }

}
