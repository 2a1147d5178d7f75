/*
 * Renders the subscription screen from three view model streams: loading, error and pro state. The
 * loading and error streams enable or disable the three purchase buttons and the toggle. The pro
 * state decides what the status card says and what the purchase card offers, and wires taps to
 * purchases, a browser redirect or info dialogs. The view model is connected once on creation and
 * refreshed whenever the fragment starts again after being stopped. Concession offers add save
 * badges that are created once and reused.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentProBinding;
import uk.co.telnetro.fiveMinYoga.menu.pro.state.ProState;
import uk.co.telnetro.fiveMinYoga.menu.pro.state.ProUIState;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.badge.BadgeView;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class ProFragment extends Hilt_ProFragment {

  ProViewModel proViewModel;
  @Inject PurchaseApi purchaseApi;
  FragmentProBinding binding;
  /**
   * Badges are built on the first concession-offer render and kept for the fragment's life, keyed
   * by the button they sit on.
   */
  Map<Button, BadgeView> badgeViews = new HashMap<>();
  /**
   * Tells a return from the background apart from the first start, so refresh runs only on
   * restarts.
   */
  private boolean isStopped = false;

  @Override
  public void onStop() {
    super.onStop();
    isStopped = true;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (isStopped) {
      // proViewModel is set in onCreate, which runs before onStart, so it is non-null here.
      proViewModel.refresh();
    }
    isStopped = false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    proViewModel = new ViewModelProvider(this).get(ProViewModel.class);
    // Connects once per fragment instance. Restarts use refresh instead.
    proViewModel.connect();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    binding = FragmentProBinding.inflate(inflater, container, false);
    UiUtil.styleRefresh(binding.proLoading);
    // Disabled so it only reflects the loading state set by the observer below.
    binding.proLoading.setEnabled(false);

    // The toggle option sets are created once per view and passed to each config call below.
    UiUtil.BackedToggles toggles = UiUtil.createToggles();

    proViewModel
        .getLoadingState()
        .observe(
            getViewLifecycleOwner(),
            isLoading -> {
              // Skips updates that arrive while the fragment is detached, since the handlers call
              // requireContext and getString.
              if (!isAdded()) {
                return;
              }
              // Buttons and toggle are usable only when not loading. The error stream below
              // switches the same views, so whichever stream emits last wins.
              UiUtil.changeViewState(
                  !isLoading,
                  binding.proPurchaseCardButton1,
                  binding.proPurchaseCardButton2,
                  binding.proPurchaseCardButton3);
              binding.proPurchaseCardToggle.setEnabled(!isLoading);
              binding.proLoading.setRefreshing(isLoading);
            });

    proViewModel
        .getErrorState()
        .observe(
            getViewLifecycleOwner(),
            error -> {
              if (!isAdded()) {
                return;
              }
              UiUtil.changeViewState(
                  error == null,
                  binding.proPurchaseCardButton1,
                  binding.proPurchaseCardButton2,
                  binding.proPurchaseCardButton3);
              binding.proPurchaseCardToggle.setEnabled(error == null);
              if (error == null) {
                binding.proErrorCard.setVisibility(View.GONE);
                return;
              }

              binding.proErrorCard.setVisibility(View.VISIBLE);

              // Connectivity is checked when the error is shown, to choose between a billing error
              // and a no-connection message, each with its own icon.
              boolean isNetworkConnected = AppUtils.isNetworkConnected(requireContext());
              binding.proErrorIcon.setImageResource(
                  isNetworkConnected ? R.drawable.ic_error : R.drawable.ic_network_off);
              binding.proErrorMessage.setText(
                  isNetworkConnected
                      ? R.string.google_play_billing_error
                      : R.string.no_connection);
            });

    proViewModel
        .getProState()
        .observe(
            getViewLifecycleOwner(),
            proState -> {
              if (!isAdded()) {
                return;
              }
              ProUIState uiState = proState.getUiState();
              PurchaseRecord purchase = proState.getRecord();
              // Type stays null when there is no purchase record. The UPFRONT, ACTIVE and
              // CANCELLED branches need it and stop the whole update if it is missing.
              PurchaseType type =
                  purchase != null ? PurchaseType.with(purchase.getProductId()) : null;
              String endDate = proState.getEndDate();

              Drawable cancelGrey =
                  UiUtil.roundFillRect(requireContext(), R.color.cancel_grey);
              Drawable cancelRed =
                  UiUtil.roundFillRect(requireContext(), R.color.cancel_red);

              // Clears the cancel listener and hides restart before branching, so a state that
              // sets neither keeps no stale action from an earlier render.
              binding.proCancel.setOnClickListener(null);
              binding.proRestart.setVisibility(View.GONE);
              switch (uiState) {
                // All four no-subscription states share this status text. Cancel is greyed and
                // only explains that there is nothing to cancel.
                case DEFAULT_TRIAL, DEFAULT_EXPIRED, CONCESSION_OFFER, DEFAULT -> {
                  binding.proStatusCard.setVisibility(View.VISIBLE);
                  binding.proPlanType.setText(getString(R.string.none));
                  binding.proPlanStatus.setText(getString(R.string.no_subscription));
                  binding.proPlanInfo.setText(getString(R.string.no_pro_access));

                  binding.proCancel.setBackground(cancelGrey);
                  binding.proCancel.setOnClickListener(
                      v ->
                          showInfoDialog(
                              null, getString(R.string.no_active_subscription_to_cancel)));
                }
                case FREE -> {
                  binding.proStatusCard.setVisibility(View.VISIBLE);
                  binding.proPurchaseCard.setVisibility(View.GONE);
                  binding.proPlanType.setText(getString(R.string.free));
                  binding.proPlanStatus.setText(getString(R.string.pro_active));
                  binding.proPlanInfo.setText(
                      getString(R.string.free_important, 30, 30));
                  binding.proCancel.setVisibility(View.GONE);
                }
                case UPFRONT -> {
                  if (type == null || endDate == null) {
                    Logger.e("Purchase type was null or end date during upfront pro evaluation.");
                    // Returning exits the observer, so neither the purchase card title nor the
                    // second switch runs for this emission.
                    return;
                  }
                  int upfrontYears = type.getUpfrontYears();
                  binding.proStatusCard.setVisibility(View.VISIBLE);
                  binding.proPurchaseCard.setVisibility(View.GONE);
                  binding.proPlanType.setText(getString(R.string.upfront_years, upfrontYears));
                  binding.proPlanStatus.setText(getString(R.string.pro_active));
                  binding.proPlanInfo.setText(
                      getString(R.string.upfront_years, upfrontYears)
                          .concat("\n\n")
                          .concat(getString(R.string.upfront_expires, proState.getEndDate())));
                  // Cancel is greyed and, with its listener cleared above, does nothing for
                  // upfront purchases.
                  binding.proCancel.setBackground(cancelGrey);
                }
                case ACTIVE -> {
                  if (type == null) {
                    Logger.e("Purchase type was null during pro evaluation.");
                    return;
                  }
                  binding.proStatusCard.setVisibility(View.VISIBLE);
                  binding.proPurchaseCard.setVisibility(View.GONE);
                  binding.proPlanType.setText(getString(R.string.subscription));
                  binding.proPlanStatus.setText(getString(R.string.pro_active));
                  binding.proPlanInfo.setText(type.getType(requireContext()));
                  binding.proCancel.setBackground(cancelRed);
                  // Only an active subscription gets a red cancel button, which opens the purchase
                  // API's redirect URL in a browser.
                  binding.proCancel.setOnClickListener(
                      v ->
                          AppUtils.followToBrowser(
                              requireContext(), purchaseApi.getRedirectUrl()));
                }
                case CANCELLED -> {
                  if (type == null) {
                    Logger.e("Purchase type was null during pro cancelled evaluation.");
                    return;
                  }

                  binding.proStatusCard.setVisibility(View.VISIBLE);
                  binding.proPurchaseCard.setVisibility(View.GONE);
                  binding.proPlanType.setText(getString(R.string.subscription));
                  binding.proPlanStatus.setText(getString(R.string.pro_cancelled));
                  // Joins the purchase type description, an expiry line only when an end date
                  // exists, and the restart hint.
                  binding.proPlanInfo.setText(
                      type.getType(requireContext())
                          .concat("\n\n")
                          .concat(
                              Objects.nonNull(endDate)
                                  ? "\n\n"
                                      .concat(
                                          getString(
                                              R.string.upfront_expires,
                                              proState.getEndDate()))
                                  : "")
                          .concat(getString(R.string.restart_subscription_info)));
                  binding.proRestart.setVisibility(View.VISIBLE);
                  binding.proRestart.setOnClickListener(
                      v -> proViewModel.makePurchase(requireActivity(), type));
                  binding.proCancel.setBackground(cancelGrey);
                  binding.proCancel.setOnClickListener(
                      v -> showInfoDialog(null, getString(R.string.already_cancelled)));
                }
              }

              // Runs for every state that reaches this point, even those whose purchase card was
              // hidden above.
              binding.proPurchaseCardTitle.setText(getPurchaseCardTitle(uiState));

              switch (uiState) {
                default -> {}
                case DEFAULT_TRIAL -> {
                  binding.proPurchaseCard.setVisibility(View.VISIBLE);
                  PurchaseInfo trialInfo = proState.getTrialInfo();
                  // In the trial state the ANNUAL toggle counts as the subscription choice. Any
                  // other value picks the start-today label and the period text.
                  boolean isSubscriptionSelected =
                      proState.getToggle() == PurchaseToggle.ANNUAL;
                  // The trial card offers a single button, so the separator and the other two
                  // buttons are hidden.
                  binding.proPurchaseCardOr.setVisibility(View.GONE);
                  binding.proPurchaseCardButton2.setVisibility(View.GONE);
                  binding.proPurchaseCardButton3.setVisibility(View.GONE);
                  binding.proPurchaseCardButton1.setText(
                      isSubscriptionSelected
                          ? R.string.start_free_trial_now
                          : R.string.start_today);
                  // Line breaks in the chosen offer text are replaced with spaces before it goes
                  // into the highlight.
                  binding.proPurchaseCardHighlight.setText(
                      getString(
                              isSubscriptionSelected
                                  ? R.string.offer_7_days_free_annual
                                  : R.string.a_month_period,
                              trialInfo.getPrice())
                          .replace("\n", " "));
                  binding.proPurchaseCardButton1.setOnClickListener(
                      v -> proViewModel.makePurchase(requireActivity(), trialInfo));

                  // Animates the button and highlight in with a duration of 500.
                  UiUtil.appear(
                      500,
                      binding.proPurchaseCardButton1,
                      binding.proPurchaseCardHighlight);

                  // The toggle is configured without a current selection here, unlike the branch
                  // below, which passes the state's toggle.
                  binding.proPurchaseCardToggle.config(
                      toggles.subscriptions(), toggle -> proViewModel.updateToggle(toggle));
                }
                case DEFAULT_EXPIRED, CONCESSION_OFFER, DEFAULT -> {
                  binding.proPurchaseCard.setVisibility(View.VISIBLE);
                  // With SUBSCRIPTIONS selected, the separator shows and the third button is
                  // hidden. Any other toggle hides the separator and shows the third button.
                  boolean isSubscriptionSelected =
                      proState.getToggle() == PurchaseToggle.SUBSCRIPTIONS;
                  updateButtons(proState.getPurchaseButtons());
                  binding.proPurchaseCardOr.setVisibility(
                      isSubscriptionSelected ? View.VISIBLE : View.GONE);
                  binding.proPurchaseCardButton3.setVisibility(
                      isSubscriptionSelected ? View.GONE : View.VISIBLE);
                  binding.proPurchaseCardHighlight.setVisibility(View.GONE);
                  binding.proPurchaseCardToggle.config(
                      toggles.purchases(),
                      proState.getToggle(),
                      toggle -> proViewModel.updateToggle(toggle));
                  // Does nothing unless the state is CONCESSION_OFFER.
                  handleOfferBadges(proState);
                }
              }
            });

    return binding.getRoot();
  }

  /**
   * Maps each purchase option to its button, then for each non-null option sets the button's title
   * and makes a tap buy that option. A null option leaves its button's earlier text and listener
   * unchanged. Because the map is keyed by the option, equal options collapse into one entry and
   * only one of their buttons is updated.
   */
  private void updateButtons(PurchaseBtnWrapper buttons) {
    Map<PurchaseInfo, Button> map = new HashMap<>();

    map.put(buttons.getOne(), binding.proPurchaseCardButton1);
    map.put(buttons.getTwo(), binding.proPurchaseCardButton2);
    map.put(buttons.getThree(), binding.proPurchaseCardButton3);

    for (var entry : map.entrySet()) {
      if (entry.getKey() == null) {
        continue;
      }
      entry
          .getValue()
          .setText(UiUtil.getButtonTitle(requireContext(), entry.getKey()));
      entry
          .getValue()
          .setOnClickListener(
              v -> proViewModel.makePurchase(requireActivity(), entry.getKey()));
    }
  }

  /**
   * Chooses the purchase card title for each state. Every state not listed, including the active
   * and free ones, gets the join-today text.
   */
  private int getPurchaseCardTitle(ProUIState uiState) {
    return switch (uiState) {
      case DEFAULT_EXPIRED -> R.string.pro_continue;
      case DEFAULT_TRIAL -> R.string.pro_try_free_trial;
      case CONCESSION_OFFER -> R.string._50_off;
      default -> R.string.pro_join_today;
    };
  }

  private void handleOfferBadges(ProState state) {
    if (state.getUiState() != ProUIState.CONCESSION_OFFER) {
      return;
    }

    // Badges are attached to the three buttons only on the first concession render. Later renders
    // reuse them.
    if (badgeViews.isEmpty()) {
      BadgeView view1 = new BadgeView(requireContext(), binding.proPurchaseCardButton1);
      view1.setText(getString(R.string.save_50));
      badgeViews.put(binding.proPurchaseCardButton1, view1);
      BadgeView view2 = new BadgeView(requireContext(), binding.proPurchaseCardButton2);
      view2.setText(getString(R.string.save_50));
      badgeViews.put(binding.proPurchaseCardButton2, view2);
      BadgeView view3 = new BadgeView(requireContext(), binding.proPurchaseCardButton3);
      view3.setText(getString(R.string.save_50));
      badgeViews.put(binding.proPurchaseCardButton3, view3);
    }

    boolean isSubscriptionSelected = state.getToggle() == PurchaseToggle.SUBSCRIPTIONS;
    for (var badgeEntry : badgeViews.entrySet()) {
      // The third button's badge is hidden when SUBSCRIPTIONS is selected, matching that button
      // being hidden. Every other badge is shown and animated in.
      if (badgeEntry.getKey() == binding.proPurchaseCardButton3 && isSubscriptionSelected) {
        badgeEntry.getValue().hide();
      } else {
        badgeEntry.getValue().show();
        UiUtil.appear(400, badgeEntry.getValue());
      }
    }
  }
}
