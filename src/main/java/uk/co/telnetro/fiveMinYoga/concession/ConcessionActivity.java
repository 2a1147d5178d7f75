/*
 * Runs the concession flow screen by reacting to LiveData from ConcessionViewModel. The view state
 * picks which child fragment is shown in concession_container and the toolbar title, the
 * free-offer state refines the title with a stage count, and errors appear as toasts. A quit state
 * either finishes the activity or first asks for notification permission, whose answer arrives in
 * onNotificationAllowed, schedules reminders if granted and then finishes. Back presses from the
 * system and the toolbar go through the view model, which decides through the quit state whether
 * the screen closes.
 */
package uk.co.telnetro.fiveMinYoga.concession;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.concession.fragments.ConcessionEnterFragment;
import uk.co.telnetro.fiveMinYoga.concession.fragments.ConcessionFreeFragment;
import uk.co.telnetro.fiveMinYoga.concession.fragments.ConcessionOptionsFragment;
import uk.co.telnetro.fiveMinYoga.concession.fragments.ConcessionSubFragment;
import uk.co.telnetro.fiveMinYoga.concession.state.ConcessionFreeState;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityConcessionBinding;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class ConcessionActivity extends Hilt_ConcessionActivity {

    public static final int CONCESSION_APP_APPLIED = 0x00002C;
    public static final int CONCESSION_FREE_APPLIED = 0x00002E;

    ConcessionViewModel viewModel;
    ActivityConcessionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityConcessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initSnackBar(binding.getRoot());

        binding.toolbarTitle.setText(getString(R.string.concessions));

        UiUtil.styleRefresh(binding.concessionLoading);

        // The loading widget is disabled so the user cannot trigger it; it only shows progress
        // driven by the loading state below.
        binding.concessionLoading.setEnabled(false);
        binding.toolbarBack.setOnClickListener(click -> onBaseBackPressed());

        // The view model is scoped to this activity, so it and its state outlive configuration
        // changes such as rotation.
        viewModel = new ViewModelProvider(this).get(ConcessionViewModel.class);

        viewModel.getLoadingState().observe(this, state -> binding.concessionLoading.setRefreshing(state.loading()));

        viewModel.getQuitState().observe(this, state -> {

            if (null == state) {
                return;
            }
            // Quit takes priority: when both flags are set, the activity finishes without asking
            // about notifications.
            if (state.isQuit()) {
                finish();
            } else if (state.isScheduleNotifications()) {
                // The permission answer comes back through onNotificationAllowed, which finishes
                // the activity in both cases.
                checkNotificationsAllowed(false);
            }
        });

        viewModel.getViewState().observe(this, state -> {

            // Each view state sets its toolbar title and shows a new instance of the matching
            // fragment.
            switch (state) {
                case OPTIONS: {
                    binding.toolbarTitle.setText(getString(R.string.low_income_options_title));
                    placeFragment(new ConcessionOptionsFragment());
                    break;
                }
                case REQUIREMENT: {
                    binding.toolbarTitle.setText(getString(R.string.low_income_options_title));
                    placeFragment(new ConcessionEnterFragment());
                    break;
                }
                case CONCESSION: {
                    binding.toolbarTitle.setText(getString(R.string.concessions_application));
                    placeFragment(new ConcessionSubFragment());
                    break;
                }
                case FREE_OFFER: {
                    binding.toolbarTitle.setText(getString(R.string.concession_free));
                    placeFragment(new ConcessionFreeFragment());
                    break;
                }
            }
        });

        viewModel.getConcessionFreeState().observe(this, state -> {

            if (null == state) {
                return;
            }
            // Only the free-offer stages change the title here; the fragment itself is set by the
            // view-state observer.
            final ConcessionFreeState.State freeState = state.getState();
            switch (freeState) {
                case PRE_APPLY: {
                    binding.toolbarTitle.setText(getString(R.string.concession_free));
                    break;
                }
                case APPLIED: {
                    binding.toolbarTitle.setText(getString(R.string.complete));
                    break;
                }
                default: {

                    final StringBuilder freeTitle = new StringBuilder(getString(R.string.concession_free));
                    freeTitle.append(" ");

                    // The stage shown is position plus one out of a fixed total of 4, so a state
                    // at position 0 reads as stage 1 of 4 and position 2 as stage 3 of 4.
                    freeTitle.append(getString(R.string.concession_free_stage, (freeState.getPosition() + 1), 4));
                    binding.toolbarTitle.setText(freeTitle.toString());
                    break;
                }
            }
        });

        viewModel.getErrorState().observe(this, state -> {

            if (null == state) {
                return;
            }

            // A default error shows the generic submit-failure text; otherwise the error's own
            // message is shown.
            Toast.makeText(this, state.isDefault() ? getString(R.string.concession_failed_submit) : state.getError(), Toast.LENGTH_SHORT).show();
        });

        // The flow is started only after every observer is attached, so the first states it posts
        // are handled.
        viewModel.enterState(this);

        // Enabled from the start, this callback sends every system back press to requestQuit
        // instead of closing the activity directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                viewModel.requestQuit();
            }
        });
    }

    @Override
    protected int navigateId() {
        // Container used when child fragments are placed for each view state.
        return R.id.concession_container;
    }

    @Override
    protected void onNotificationAllowed(final boolean granted) {
        if (granted) {
            viewModel.scheduleConcessionReminders();
        } else {
            Logger.w("Notification Permission is not allowed.");
        }
        // Whether or not permission was granted, the flow ends here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Logger.i("Concession activity destroyed.");
    }
}
