/*
 * Hosts the free-trial bounce flow. It observes BounceTrialViewModel's page state and either swaps
 * in the questions, paywall or feedback fragment or ends the activity. onCreate registers the
 * observer before setting QUESTIONS, so that first value reaches it. CONCESSION returns result
 * code CONCESSION_RESULT_RC. CANCEL_INFO opens CancelInfoActivity and closes this screen only if
 * that activity returns RESULT_OK. CLOSE simply finishes. Because the back button is consumed, the
 * user leaves only through these states.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityBounceTrialBinding;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BounceFeedbackFragment;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BouncePaywallFragment;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.fragments.BounceQuestionsFragment;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BouncePageState;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class BounceTrialActivity extends Hilt_BounceTrialActivity {

    /**
     * Result code handed back to the caller when the user is sent to the concession path.
     */
    public static int CONCESSION_RESULT_RC = 452;

    ActivityBounceTrialBinding binding;

    BounceTrialViewModel bounceTrialViewModel;

    /**
     * Registered while the activity is being constructed, because result launchers must be
     * registered before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> cancelResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            finish();
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar colour is reapplied on every resume, including after returning from
        // CancelInfoActivity.
        UiUtil.updateStatusBarColor(this, R.color.white_background);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBounceTrialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bounceTrialViewModel = new ViewModelProvider(this).get(BounceTrialViewModel.class);
        bounceTrialViewModel.getBouncePageState().observe(this, state -> {
            // A null value cannot be switched on, so it is ignored.
            if (state == null) return;
            // Each fragment case compares the type of the current fragment, so receiving the same
            // state again does not recreate a fragment that is already on screen.
            Fragment currentFragment = findCurrentFragment();

            switch (state) {
                case QUESTIONS:
                    if (!(currentFragment instanceof BounceQuestionsFragment)) {
                        placeFragment(new BounceQuestionsFragment());
                    }
                    break;
                case PAYWALL:
                    if (!(currentFragment instanceof BouncePaywallFragment)) {
                        placeFragment(new BouncePaywallFragment());
                    }
                    break;
                case FEEDBACK:
                    if (!(currentFragment instanceof BounceFeedbackFragment)) {
                        placeFragment(new BounceFeedbackFragment());
                    }
                    break;
                case CONCESSION:
                    setResult(CONCESSION_RESULT_RC);
                    finish();
                    break;
                case CANCEL_INFO:
                    // This does not finish the activity here. The launcher callback closes it only
                    // on RESULT_OK, so the bounce screen stays behind any other result.
                    cancelResultLauncher.launch(new Intent(this, CancelInfoActivity.class));
                    break;
                case CLOSE:
                    finish();
                    break;
            }
        });

        // An enabled callback with an empty body consumes every back press. System back then
        // neither pops fragments nor finishes the activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Intentionally empty
            }
        });

        // The initial page is set only after the observer and the back handler are in place.
        bounceTrialViewModel.setBouncePageState(BouncePageState.QUESTIONS);
    }

    @Override
    protected int navigateId() {
        // Id of the view that holds the bounce fragments.
        return R.id.bounce_trial_container;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i("BounceTrialActivity destroyed.");
    }
}
