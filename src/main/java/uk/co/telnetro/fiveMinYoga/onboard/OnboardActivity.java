package uk.co.telnetro.fiveMinYoga.onboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityOnboardBinding;
import uk.co.telnetro.fiveMinYoga.onboard.fragments.OnboardBounceFragment;
import uk.co.telnetro.fiveMinYoga.onboard.fragments.OnboardPaywallFragment;
import uk.co.telnetro.fiveMinYoga.onboard.fragments.OnboardSlidesFragment;
import uk.co.telnetro.fiveMinYoga.onboard.state.OnboardState;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

/**
 * Hosts the onboarding flow by observing OnboardViewModel's state. Each state either swaps in the
 * matching fragment, opens the cancel-info screen, or closes with RESULT_OK. A fragment is only
 * replaced when the one shown is of a different type, so a repeated state keeps the existing
 * fragment. The back button is consumed and does nothing, so the flow can only be left through
 * state changes or a cancel-info result. Each time the activity is created, it connects the
 * purchase view model in ONBOARD mode.
 */
public class OnboardActivity extends Hilt_OnboardActivity {

    ActivityOnboardBinding binding;

    OnboardViewModel onboardViewModel;

    PurchaseViewModel purchaseViewModel;

    /**
     * Registered in a field initializer because launchers must be registered before the activity
     * is started. Only RESULT_OK from the cancel-info screen ends onboarding. That path finishes
     * without calling setResult, so the caller receives the default RESULT_CANCELED.
     */
    private final ActivityResultLauncher<Intent> cancelResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        // Both view models are scoped to this activity, so they outlive recreation and the
        // observer below receives the retained state again.
        onboardViewModel = new ViewModelProvider(this).get(OnboardViewModel.class);
        purchaseViewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        purchaseViewModel.connect(PurchaseViewModel.ConnectType.ONBOARD);

        onboardViewModel.getOnboardState().observe(this, onboardState -> {
            // A null state, which only arrives through moveToState(null), is ignored.
            if (onboardState == null) return;
            Fragment fragment = findCurrentFragment();
            if (onboardState == OnboardState.SLIDES) {
                if (!(fragment instanceof OnboardSlidesFragment)) {
                    placeFragment(new OnboardSlidesFragment());
                }
            } else if (onboardState == OnboardState.PAYWALL) {
                if (!(fragment instanceof OnboardPaywallFragment)) {
                    placeFragment(new OnboardPaywallFragment());
                }
            } else if (onboardState == OnboardState.BOUNCE) {
                if (!(fragment instanceof OnboardBounceFragment)) {
                    placeFragment(new OnboardBounceFragment());
                }
            } else if (onboardState == OnboardState.CANCEL_INFO) {
                // Unlike the fragment states, this branch has no type check, so every delivery of
                // CANCEL_INFO launches the screen.
                Intent intent = new Intent(this, CancelInfoActivity.class);
                cancelResultLauncher.launch(intent);
            } else if (onboardState == OnboardState.CLOSE) {
                // Reports RESULT_OK to the caller, unlike the finish that follows a cancel-info
                // result.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // Tied to this activity's lifecycle and created enabled, so every back press reaches the
        // empty handler.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // override default behavior
            }
        });

        // Starts the flow only when there is no state yet. A recreated activity whose view model
        // survived continues at its current step instead of restarting at SLIDES.
        if (onboardViewModel.getOnboardState().getValue() == null) {
            onboardViewModel.init();
        }
    }

    @Override
    protected int navigateId() {
        return R.id.onboard_container;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i("Onboard activity destroyed.");
    }
}
