/*
 * Runs the home screen. onCreate inflates the layout, shows a loading spinner, places the home
 * fragment and then attaches observers to many LiveData streams of HomeViewModel. Those observers
 * drive the toolbar, the error view and the screens and dialogs the view model asks for. Most
 * trigger observers act and then call clearTriggerState. Child screens start through result
 * launchers registered as fields. Their results feed back into the view model or into review, rate
 * and feedback dialogs. Loading starts through configure and loadDatabase once every observer is
 * attached.
 */
package uk.co.telnetro.fiveMinYoga.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.account.AccountActivity;
import uk.co.telnetro.fiveMinYoga.api.config.model.FeedbackData;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationType;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.concession.ConcessionActivity;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityHomeBinding;
import uk.co.telnetro.fiveMinYoga.databinding.DialogConcessionFreeBinding;
import uk.co.telnetro.fiveMinYoga.databinding.DialogConcessionReapplyBinding;
import uk.co.telnetro.fiveMinYoga.home.dialog.PresentDialog;
import uk.co.telnetro.fiveMinYoga.home.fragments.HomeFragment;
import uk.co.telnetro.fiveMinYoga.home.state.PostAccountDialogState;
import uk.co.telnetro.fiveMinYoga.menu.MenuActivity;
import uk.co.telnetro.fiveMinYoga.onboard.OnboardActivity;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.BounceTrialActivity;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Constants;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class HomeActivity extends Hilt_HomeActivity {
  /**
   * Assigned in onCreate; the launcher callbacks below read it, and activity results are only
   * delivered after creation.
   */
  private HomeViewModel homeViewModel;

  /**
   * Launchers are registered as field initializers because the result API requires registration
   * before the activity is started.
   */
  private final ActivityResultLauncher<Intent> sessionResultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> {
        // Settings are refreshed for every session result, before the result code is examined.
        homeViewModel.updateSettings(null);
        int rc = result.getResultCode();
        Intent data = result.getData();
        FeedbackData feedbackData = null;
        // The feedback extra is keyed by FeedbackData's canonical class name. When the extra is
        // absent, feedbackData stays null and is passed on as null.
        String canonicalName = FeedbackData.class.getCanonicalName();
        if (data != null && data.hasExtra(canonicalName)) {
          feedbackData = data.getParcelableExtra(canonicalName);
        }
        Logger.i("Session result received. Code: %d. Has data: %s", rc, feedbackData != null);
        // Codes other than the rate, review and feedback codes show no dialog.
        switch (rc) {
          case Constants.FEEDBACK_RC:
            reviewApi.showFeedbackDialog(this, feedbackData, null);
            break;
          case Constants.REVIEW_RC:
            reviewApi.showReviewDialog(this, false);
            break;
          case Constants.RATE_RC:
            reviewApi.showRateDialog(this, feedbackData);
        }
      }
  );

  private final ActivityResultLauncher<Intent> onboardResultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> {
        // The result code is ignored; any return from onboarding prompts for notification
        // permission.
        Logger.i("Onboard completed. Trigger notifications popup");
        homeViewModel.triggerAllowNotifications();
      }
  );

  private final ActivityResultLauncher<Intent> menuResultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> homeViewModel.updateSettings(null)
  );

  private final ActivityResultLauncher<Intent> bounceTrialResultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> {
        Logger.i("Bounce Trial closed. RC: %d", result.getResultCode());
        int rc = result.getResultCode();
        // Only the concession code and 6 act; every other code, including a cancel, does nothing.
        if (rc == BounceTrialActivity.CONCESSION_RESULT_RC) {
          homeViewModel.triggerConcession();
        } else if (rc == 6) {
          reviewApi.showFeedbackDialog(this, new FeedbackData("Free request"), null);
        }
      }
  );

  private final ActivityResultLauncher<Intent> concessionResultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(),
      result -> {
        Logger.i("Concession applied refresh.");
        // Only a free application's result code from the concession screen leads to a review dialog.
        if (result.getResultCode() == ConcessionActivity.CONCESSION_FREE_APPLIED) {
          reviewApi.showReviewDialog(this, true);
        }
      }
  );
  
  private ActivityHomeBinding binding;

  /**
   * Hands the session launcher to the base class hook, so results from launches through this hook
   * arrive in the session callback above.
   */
  @Override
  protected ActivityResultLauncher<Intent> getResultLauncher() {
    return sessionResultLauncher;
  }

  @Override
  protected int navigateId() {
    return R.id.home_container;
  }

  @Override
  protected void onNotificationAllowed(boolean allowed) {
    // The present dialog is closed first. The preference is then stored before notifications are
    // configured, so configuration sees the new choice.
    PresentDialog.close(this);
    homeViewModel.enableNotifications(allowed);
    homeViewModel.configureNotifications();
  }

  @Override
  protected void onResume() {
    // Both concession popups are requested on every resume, not only on first creation.
    super.onResume();
    homeViewModel.requestConcessionFreePopup();
    homeViewModel.requestConcessionReapplyPopup();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Logger.i("HomeActivity -> onCreate. State: %s", savedInstanceState != null);

    // super.onCreate fires the context listener in Hilt_HomeActivity, so injected members such as
    // reviewApi are ready after this call.
    super.onCreate(savedInstanceState);
    
    binding = ActivityHomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initSnackBar(binding.getRoot());

    // The view model is scoped to this activity, so it outlives configuration changes.
    homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    homeViewModel.connectBilling();

    // The refresh layout serves only as a spinner. It is disabled so the pull gesture does
    // nothing, and it is set refreshing until loading state says otherwise.
    UiUtil.styleRefresh(binding.homeLoading);
    binding.homeLoading.setEnabled(false);
    binding.homeLoading.setRefreshing(true);
    binding.errorView.setVisibility(View.GONE);

    placeFragment(new HomeFragment(), true);

    homeViewModel.getHomeLoadingState().observe(this, state -> binding.homeLoading.setRefreshing(state.loading()));

    binding.toolbarBack.setOnClickListener(v -> onBaseBackPressed());
    binding.toolbarWhatsFree.setOnClickListener(v -> homeViewModel.presentWhatsFree());
    binding.toolbarStreaks.setOnClickListener(v -> this.showStreak());

    // Null hides all four toolbar items. Otherwise back outranks what's free, which outranks
    // streaks, so at most one of the three shows. For example, back false and whatsFree true shows
    // only what's free.
    homeViewModel.getToolbarState().observe(this, state -> {
      if (state == null) {
        binding.toolbarBack.setVisibility(View.INVISIBLE);
        binding.toolbarWhatsFree.setVisibility(View.INVISIBLE);
        binding.toolbarStreaks.setVisibility(View.INVISIBLE);
        binding.toolbarTitle.setVisibility(View.INVISIBLE);
      } else {
        binding.toolbarBack.setVisibility(state.back() ? View.VISIBLE : View.INVISIBLE);
        binding.toolbarWhatsFree.setVisibility(!state.back() && state.whatsFree() ? View.VISIBLE : View.INVISIBLE);
        binding.toolbarStreaks.setVisibility(!state.back() && !state.whatsFree() ? View.VISIBLE : View.INVISIBLE);
        binding.toolbarTitle.setVisibility(View.VISIBLE);
        binding.toolbarTitle.setText(state.title() == null ? null : state.title().getTitle(this));
      }
    });
    homeViewModel.getHomeState().observe(this, state -> {
      if (state == null) {
        return;
      }
      Logger.i("Home State observed. Loaded: %s", state.isLoaded());
      // The menu becomes clickable only when the state is loaded with challenges and dailies. Any
      // other loaded state, or an unloaded one, shows the error view.
      if (state.isLoaded() && state.getChallenges() != null && state.getDailies() != null) {
        binding.toolbarMenu.setOnClickListener(v -> {
          Intent menuIntent = new Intent(this, MenuActivity.class);
          List<? extends Parcelable> exercises = state.getExercises();
          if (exercises != null) {
            // The exercises are copied into an ArrayList because the parcelable-list extra takes
            // an ArrayList.
            menuIntent.putParcelableArrayListExtra("exercises_list", new ArrayList<>(exercises));
          }
          menuResultLauncher.launch(menuIntent);
        });
        // The notification extra is read only when no challenge was triggered. It is removed right
        // after reading, so a later home state does not trigger the same content again.
        if (!homeViewModel.triggerChallenge()) {
          String typeName = getIntent().getStringExtra("uk.co.telnetro.fiveMinYoga.notification.type.key");
          getIntent().removeExtra("uk.co.telnetro.fiveMinYoga.notification.type.key");
          NotificationType type = NotificationType.parse(typeName);
          if (type != null) {
            homeViewModel.triggerContent(type);
          }
        }
      } else {
        showError();
      }
    });
    homeViewModel.getGooglePlayError().observe(this, hasError -> {
      if (hasError != null && hasError) {
        showSnackBar(BaseActivity.Severity.ERROR, getString(R.string.google_play_billing_error));
      }
    });
    homeViewModel.getOnboardPageState().observe(this, state -> {
      if (state == null) {
        return;
      }
      openOnboard();
      homeViewModel.clearTriggerState();
    });
    homeViewModel.getUpgradePageState().observe(this, state -> {
      if (state == null) {
        return;
      }
      // The purchase screen opens after the state's delay in milliseconds, posted on the root
      // view.
      binding.getRoot().postDelayed(this::showPurchase, state.delay());
      homeViewModel.clearTriggerState();
    });
    homeViewModel.getOfferPageState().observe(this, offer -> {
      if (offer != null && offer) {
        showPurchaseOffer();
        homeViewModel.clearTriggerState();
      }
    });
    homeViewModel.getConcessionOfferState().observe(this, offer -> {
      if (offer != null && offer) {
        // The no-argument Handler posts to the current thread's looper; the old purchase screen
        // opens one second later.
        new Handler().postDelayed(this::showOldPurchase, 1000L);
        homeViewModel.clearTriggerState();
      }
    });
    homeViewModel.getConcessionFreePopupState().observe(this, free -> {
      if (free == null) {
        return;
      }
      showConcessionFreeDialog();
      homeViewModel.clearTriggerState();
    });
    homeViewModel.getConcessionReapplyPopupState().observe(this, reapply -> {
      if (reapply == null) {
        return;
      }
      showConcessionReapplyDialog();
      homeViewModel.clearTriggerState();
    });
    homeViewModel.getConcessionTrigger().observe(this, trigger -> {
      if (trigger == null) {
        return;
      }
      concessionResultLauncher.launch(new Intent(this, ConcessionActivity.class));
      homeViewModel.clearTriggerState();
    });
    homeViewModel.getPresentState().observe(this, type -> {
      if (type == null) {
        return;
      }
      PresentDialog.present(this, type);
    });
    homeViewModel.getTriggerNotifications().observe(this, show -> {
      if (show == null) {
        return;
      }
      checkNotificationsAllowed();
    });
    homeViewModel.getTriggerAllowNotifications().observe(this, show -> {
      if (show == null) {
        return;
      }
      checkNotificationsAllowed();
    });
    homeViewModel.getStreakState().observe(this, state -> {
      if (state == null) {
        return;
      }
      // Only the current streak count is shown in the toolbar counter.
      binding.toolbarStreaksCount.setText(String.valueOf(state.getCurrent()));
    });
    homeViewModel.getPostAccountDialogState().observe(this, state -> {
      if (state == null) {
        return;
      }
      postAccountDialogOption(state.attempt());
    });
    homeViewModel.configure();
    homeViewModel.loadDatabase();

    // Back finishes the activity only when triggerBackPress returns true; otherwise the press is
    // consumed and the screen stays.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        if (homeViewModel.triggerBackPress()) {
          finish();
        }
      }
    });
  }

  private void showError() {
    binding.errorView.setVisibility(View.VISIBLE);
    // The restart listener is set again each time the error is shown.
    binding.errorRestart.setOnClickListener(v -> homeViewModel.cleanupAndRestart(this));
  }

  private void showConcessionFreeDialog() {
    // Not cancelable, so the dialog closes only through its button's review callback.
    AlertDialog dialog = new AlertDialog.Builder(this)
            .setCancelable(false)
            .create();
    DialogConcessionFreeBinding freeBinding = DialogConcessionFreeBinding.inflate(getLayoutInflater());
    dialog.setView(freeBinding.getRoot());

    freeBinding.concessionDialogFreeInfo.setText(String.format("%s\n\n%s",
            getString(R.string.concession_free_dialog_info, 30),
            getString(R.string.concession_free_support)));

    freeBinding.dialogConcessionFreeBtn.setOnClickListener(v -> {
      // The button disables itself and fades to 40 percent so it cannot be tapped again while the
      // review request runs.
      v.setEnabled(false);
      v.animate().alpha(0.4F).start();

      AppUtils.requestReview(this, go -> dialog.dismiss());
    });
    dialog.show();
  }

  private void showConcessionReapplyDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setCancelable(false)
        .create();
    DialogConcessionReapplyBinding reapplyBinding = DialogConcessionReapplyBinding.inflate(getLayoutInflater());
    dialog.setView(reapplyBinding.getRoot());

    // The number 30 fills the format argument of the reapply string.
    reapplyBinding.concessionDialogReapplyInfo.setText(getString(R.string.reapply_info, 30));
    reapplyBinding.dialogConcessionReapplyBtn.setOnClickListener(v -> dialog.dismiss());

    dialog.show();
  }

  private void postAccountDialogOption(PostAccountDialogState.Attempt attempt) {
    // Both attempts offer account creation. On the first attempt, skip asks the view model to
    // trigger the dialog again. On the second, acknowledging does nothing more.
    boolean second = attempt == PostAccountDialogState.Attempt.SECOND;
    String title = second ? getString(R.string.account_warning)
        : getString(R.string.account_purchases_title);
    String message = second ? getString(R.string.account_pro_lose)
        : getString(R.string.account_unsaved_notice);
    String positiveLabel = getString(R.string.account_create);
    Runnable toAccount = () -> startActivity(new Intent(this, AccountActivity.class));
    String negativeLabel = getString(second ? R.string.account_understand
        : R.string.skip);
    Runnable fallback = () -> {
      if (!second) {
        homeViewModel.triggerPostAccountDialog();
      }
    };
    showConfirmDialog(title, message, positiveLabel, toAccount, negativeLabel, fallback);
  }

  private void openOnboard() {
    Intent intent = new Intent(this, OnboardActivity.class);
    onboardResultLauncher.launch(intent);
  }

  @Override
  protected void onBounceTrial() {
    bounceTrialResultLauncher.launch(new Intent(this, BounceTrialActivity.class));
  }
}
