/*
 * Shows purchase options in a dialog that opens fully expanded when the dialog is a
 * BottomSheetDialog. onCreate reads the showUnlock argument and connects a fragment-scoped
 * PurchaseViewModel in PURCHASE mode. onCreateView then observes the view model's loading, error
 * and purchase state and redraws the title, the three purchase buttons, the offer timer and the
 * badges on each emission. Buttons pass their PurchaseInfo to makePurchase, and the toggle reports
 * changes back through updateToggle. A purchased state dismisses the dialog, and so does an OK
 * result from the cancel-info screen.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import static com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.review.ReviewApi;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPurchaseDialogBinding;
import uk.co.telnetro.fiveMinYoga.purchase.cancel.CancelInfoActivity;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.ui.badge.BadgeView;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseBtnWrapper;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class PurchaseDialogFragment extends Hilt_PurchaseDialogFragment {


    /**
     * Set in onCreateView and read by every observer and helper below, so none of them may run
     * before the view exists.
     */
    FragmentPurchaseDialogBinding binding;

    @Inject
    ReviewApi reviewApi;

    /**
     * Filled on the first concession state and reused on later ones, keyed by the button each
     * badge is anchored to.
     */
    Map<Button, BadgeView> badgeViews = new HashMap<>();
    PurchaseViewModel purchaseViewModel;


    private static final String SHOW_UNLOCK = "uk.co.telnetro.fiveMinYoga.show.unlock";

    /**
     * Create new fragment
     * @param showUnlock - whether the title shows when the next session unlocks
     * @return fragment
     */
    public static PurchaseDialogFragment newInstance(final boolean showUnlock) {
        final Bundle args = new Bundle();
        args.putBoolean(SHOW_UNLOCK, showUnlock);
        final PurchaseDialogFragment fr = new PurchaseDialogFragment();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();

        // Missing arguments count as false, so a fragment built without newInstance never shows
        // the unlock title.
        final boolean showUnlock = args != null
                && args.getBoolean(SHOW_UNLOCK);

        // Scoped to this fragment, so the view model and its connection survive configuration
        // changes of the dialog.
        purchaseViewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);

        purchaseViewModel.connect(PurchaseViewModel.ConnectType.PURCHASE, showUnlock, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior<?> behavior = bottomSheetDialog.getBehavior();
            // Without this the sheet opens at its peek height and the lower buttons may be off
            // screen.
            behavior.setState(STATE_EXPANDED);

        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        binding = FragmentPurchaseDialogBinding.inflate(inflater, container, false);

        purchaseViewModel.getLoadingState().observe(this, loading -> {

            // Skips emissions that arrive while the fragment is not attached, when requireContext
            // and getString would fail.
            if (!isAdded()) return;

            // Buttons and toggle are disabled while a request is in progress and re-enabled once
            // loading turns false.
            UiUtil.changeViewState(!loading,
                    binding.purchaseButton1,
                    binding.purchaseButton2,
                    binding.purchaseButton3);

            binding.purchaseToggle.setEnabled(!loading);

        });

        purchaseViewModel.getErrorState().observe(this, errorState -> {

            if (!isAdded()) return;

            // A null error re-enables the controls; any non-null error disables them and replaces
            // the image, options text and title.
            UiUtil.changeViewState(errorState == null,
                    binding.purchaseButton1,
                    binding.purchaseButton2,
                    binding.purchaseButton3);

            binding.purchaseToggle.setEnabled(errorState == null);

            if (errorState == null) return;

            // Connectivity picks the message: connected means a billing error, disconnected means
            // the no-connection icon and text.
            final boolean isNetworkConnected = AppUtils.isNetworkConnected(requireContext());

            binding.purchaseImage.setImageResource(isNetworkConnected
                    ? R.drawable.ic_error : R.drawable.ic_network_off);
            binding.purchaseOptions.setVisibility(View.VISIBLE);
            binding.purchaseOptions.setText(isNetworkConnected
                    ? R.string.google_play_billing_error : R.string.no_connection);

            binding.purchaseTitle.setText(buildTitle(errorState.isShowUnlock(),
                    errorState.getUnlockPeriod(), errorState.getConTimeLeft()));
        });

        // Created once per view and passed to the toggle on every purchase-state emission.
        final UiUtil.BackedToggles backedToggles = UiUtil.createToggles();

        purchaseViewModel.getPurchaseState().observe(this, purchaseState -> {

            if (!isAdded()) return;

            // A completed purchase closes the dialog and skips all layout work.
            if (purchaseState.isPurchased()) {

                dismiss();
                return;
            }

            final Long conTimeLeft = purchaseState.getConTimeLeft();
            // A concession exists exactly when the state carries a time left; that value drives
            // the title, offer timer, button set and badges.
            final boolean hasConcession = conTimeLeft != null;

            binding.purchaseTitle.setText(buildTitle(purchaseState.isShowUnlock(),
                    purchaseState.getUnlockPeriod(), conTimeLeft));

            // Hidden first and shown again below only in non-subscription mode; INVISIBLE keeps
            // its layout space.
            binding.purchaseButton3.setVisibility(View.INVISIBLE);

            if (hasConcession) {
                binding.purchaseOfferTime.setVisibility(View.VISIBLE);
                binding.purchaseOfferTime.setText(getString(R.string.concession_offer_expires_in,
                        AppUtils.parseTimeLeftPeriod(requireContext(), conTimeLeft)));
            }
            else {
                binding.purchaseOfferTime.setVisibility(View.GONE);
            }

            final PurchaseToggle toggle = purchaseState.getToggle();
            final boolean isSubscriptionOn = toggle == PurchaseToggle.SUBSCRIPTIONS;

            // hasConcession decides which set of PurchaseInfo values the buttons get.
            updateButtons(purchaseState.getPurchaseButtons(hasConcession));

            // Example: SUBSCRIPTIONS shows purchaseOr, hides purchaseOrBott and leaves button 3
            // invisible; any other toggle shows purchaseOrBott and button 3.
            binding.purchaseOr.setVisibility(isSubscriptionOn ? View.VISIBLE : View.GONE);
            binding.purchaseButton2.setVisibility(View.VISIBLE);
            binding.purchaseOrBott.setVisibility(!isSubscriptionOn ? View.VISIBLE : View.GONE);

            if (!isSubscriptionOn) {
                binding.purchaseButton3.setVisibility(View.VISIBLE);
            }

            if (hasConcession) {
                // Badges are touched only when a concession applies.
                handleOfferBadges(isSubscriptionOn);
            }

            // Re-run on each emission with the current toggle; a user change is passed to
            // purchaseViewModel.updateToggle.
            binding.purchaseToggle.config(backedToggles.purchases(), toggle, purchaseViewModel::updateToggle);
        });

        // The result comes back in cancelResultLauncher, which decides whether the dialog closes.
        binding.purchaseCancelLink.setOnClickListener(v ->
                cancelResultLauncher.launch(new Intent(requireActivity(), CancelInfoActivity.class)));

        binding.purchaseClose.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    /**
     * Set titles to buttons and define actions on click
     * @param btnWrapper - button wrapper
     */
    private void updateButtons(final PurchaseBtnWrapper btnWrapper) {

        // Keyed by PurchaseInfo, so two slots holding equal values collapse into one entry and
        // only the later button gets a title and listener.
        final Map<PurchaseInfo, Button> buttonsPopulated = new HashMap<>();
        buttonsPopulated.put(btnWrapper.getOne(), binding.purchaseButton1);
        buttonsPopulated.put(btnWrapper.getTwo(), binding.purchaseButton2);
        buttonsPopulated.put(btnWrapper.getThree(), binding.purchaseButton3);

        for (Map.Entry<PurchaseInfo, Button> entry : buttonsPopulated.entrySet()) {

            // That button keeps whatever text and listener it had before.
            if (entry.getKey() == null) continue; // no purchase for this button
            entry.getValue().setText(UiUtil.getButtonTitle(requireContext(), entry.getKey()));

            // The activity is resolved at click time, and the listener buys the PurchaseInfo this
            // entry holds.
            entry.getValue().setOnClickListener(v -> purchaseViewModel.makePurchase(requireActivity(), entry.getKey()));
        }
    }

    /**
     * Select title based on unlock and concession state
     * @param showUnlock unlock current state
     * @param unlockPeriod unlock period to display
     * @param offerTime if concession is applied
     * @return title
     */
    private String buildTitle(final Boolean showUnlock, final Long unlockPeriod, final Long offerTime) {

        // A null showUnlock yields an empty title, before any concession or unlock check.
        if (showUnlock == null) return "";

        // A concession title takes priority over the unlock and upgrade titles.
        if (offerTime != null) return getString(R.string.concessions_application_success);

        final String defUpgradeTitle = getString(R.string.upgrade_to_pro);

        // Example: showUnlock true with a period gives the next-session-unlock text with that
        // period formatted; true with a null period, or false, gives the upgrade-to-pro title.
        return showUnlock && unlockPeriod != null
                ? getString(R.string.next_session_unlock, AppUtils.buildTimePeriod(requireContext(), unlockPeriod))
                : defUpgradeTitle;
    }

    /**
     * Create offer badges and show or hide them
     * @param isSubscriptionOn - toggle state
     */
    private void handleOfferBadges(final boolean isSubscriptionOn) {

        // Badges are built once and reused, so later emissions only toggle their visibility.
        if (badgeViews.isEmpty()) {
            final BadgeView badgeView1 = new BadgeView(requireContext(), binding.purchaseButton1);
            badgeView1.setText(getString(R.string.save_50));
            badgeViews.put(binding.purchaseButton1, badgeView1);

            final BadgeView badgeView2 = new BadgeView(requireContext(), binding.purchaseButton2);
            badgeView2.setText(getString(R.string.save_50));
            badgeViews.put(binding.purchaseButton2, badgeView2);

            final BadgeView badgeView3 = new BadgeView(requireContext(), binding.purchaseButton3);
            badgeView3.setText(getString(R.string.save_50));
            badgeViews.put(binding.purchaseButton3, badgeView3);
        }

        // toggle on/off
        for (Map.Entry<Button, BadgeView> badge : badgeViews.entrySet()) {

            // In subscription mode button 3 is invisible, so its badge is hidden too; the other
            // two badges are still shown.
            if (badge.getKey() == binding.purchaseButton3 && isSubscriptionOn) {
                badge.getValue().hide();
            }
            else {

                // The badge is made visible and then passed to UiUtil.appear with a 400 delay.
                badge.getValue().show();
                // delayed appearing
                UiUtil.appear(400L, badge.getValue());
            }
        }
    }

    // closes the dialog once the cancel info screen returns OK
    private final ActivityResultLauncher<Intent> cancelResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Registering in a field initializer happens before the fragment is created, as
                // the Activity Result API requires; any result other than OK leaves the dialog
                // open.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    dismiss();
                }
            });
}
