/*
 * Offers an upgrade at the end of a session in a full-theme dialog. onCreate reads EndUpgradeData
 * from the arguments, connects a fragment-scoped PurchaseViewModel in END_UPGRADE mode and gets
 * the activity-scoped SessionViewModel. onCreateView observes loading, error and end-upgrade state
 * and lays out one of the trial, special-offer or default pages, each with a buy button that calls
 * makePurchase. A purchased state, the lose button on the final-trial page and any dismissal call
 * finishSession on the shared session view model. The upgrade toggle reports changes through
 * onChanged, which passes them to updateToggle.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;
import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPurchaseEndUpgradeBinding;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradeData;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradePageState;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.ui.toggle.UpgradeToggleView;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class PurchaseEndUpgradeFragment extends Hilt_PurchaseEndUpgradeFragment
        implements UpgradeToggleView.OnUpgradeToggleChanged {

    FragmentPurchaseEndUpgradeBinding binding;
    PurchaseViewModel purchaseViewModel;
    /**
     * Taken from the activity's ViewModelProvider, so finishSession reaches the same instance the
     * host activity uses.
     */
    SessionViewModel sessionViewModel;

    private static final String END_UPGRADE_DATA = "uk.co.telnetro.fiveMinYoga.end.upgrade.data";

    public static PurchaseEndUpgradeFragment newInstance(final EndUpgradeData endUpgradeData) {
        final Bundle args = new Bundle();
        args.putParcelable(END_UPGRADE_DATA, endUpgradeData);
        final PurchaseEndUpgradeFragment fr = new PurchaseEndUpgradeFragment();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drops the dialog title and uses the app theme rather than a dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_FiveMinYoga);

        purchaseViewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

        // Requires creation through newInstance; without arguments getArguments returns null and
        // this line throws.
        EndUpgradeData endUpgradeData = getArguments().getParcelable(END_UPGRADE_DATA);

        purchaseViewModel.connect(PurchaseViewModel.ConnectType.END_UPGRADE, endUpgradeData);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentPurchaseEndUpgradeBinding.inflate(inflater, container, false);

        // Disabled so it does not respond to user gestures; it only shows progress through
        // setRefreshing below.
        binding.purchaseEndUpgradeLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.purchaseEndUpgradeLoading);

        binding.purchaseEndUpgradeClose.setOnClickListener(v -> dismiss());

        purchaseViewModel.getLoadingState().observe(this, loading -> {

            // A null loading value counts as not loading, so the button stays enabled.
            final boolean isLoading = loading != null && loading;

            binding.purchaseEndUpgradeLoading.setRefreshing(isLoading);
            binding.purchaseEndUpgradeBtn.setEnabled(!isLoading);
            // Example: loading fades the buy button to 0.4 alpha and disables it; when loading
            // ends it returns to full opacity.
            binding.purchaseEndUpgradeBtn.animate().alpha(!isLoading ? 1f : .4f).start();

        });

        purchaseViewModel.getErrorState().observe(this, state -> {

            // Null means no error; each non-null error shows a short toast instead of changing the
            // layout.
            if (state == null) return;

            final boolean isNetworkConnected = AppUtils.isNetworkConnected(requireContext());

            // Connectivity picks between the billing-error text and the no-connection text.
            Toast.makeText(requireContext(), isNetworkConnected
                    ? R.string.google_play_billing_error : R.string.no_connection, Toast.LENGTH_SHORT).show();

        });

        purchaseViewModel.getPurchaseEndUpgradeState().observe(this, state -> {

            if (state == null) return;

            // A completed purchase finishes the session directly instead of only closing this
            // dialog.
            if (state.isPurchased()) {
                sessionViewModel.finishSession();
                return;
            }

            // Every page's buy button uses this PurchaseInfo, and each emission replaces the
            // listener, so clicks use the latest state's info.
            final PurchaseInfo buttonInfo = state.getButtonInfo();

            // Shown by default; the special and default pages hide it again.
            binding.purchaseEndUpgradeHighlight.setVisibility(View.VISIBLE);

            switch (state.getPageState()) {

                case TRIAL_7_DAYS:
                    binding.purchaseEndUpgradeTitle.setText(R.string.try_everything_free);
                    // The button's price is inserted into the seven-days-free highlight.
                    binding.purchaseEndUpgradeHighlight.setText(getString(R.string.seven_days_free, buttonInfo.getPrice()));
                    binding.purchaseEndUpgradeBtn.setText(R.string.get_seven_days_free);
                    binding.purchaseEndUpgradeBtn.setOnClickListener(v ->
                            purchaseViewModel.makePurchase(requireActivity(), buttonInfo));
                break;


                case TRIAL_FINAL:
                    binding.purchaseEndUpgradeTitle.setText(R.string.free_trial_offer_expires);
                    // The static image is replaced by an animation on the last-chance page.
                    binding.purchaseEndUpgradeImage.setVisibility(View.GONE);
                    binding.purchaseEndUpgradeAnimation.setVisibility(View.VISIBLE);
                    binding.purchaseEndUpgradeDescription.setText(R.string.trial_last_chance_info);
                    binding.purchaseEndUpgradeDescription.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    binding.purchaseEndUpgradeHighlight.setText(R.string.trial_cancel_and_enjoy);
                    // skips the offer and finishes the session
                    binding.purchaseEndUpgradeLoseBtn.setVisibility(View.VISIBLE);
                    binding.purchaseEndUpgradeLoseBtn.setOnClickListener(v -> sessionViewModel.finishSession());
                    binding.purchaseEndUpgradeBtn.setText(R.string.get_seven_days_free);
                    binding.purchaseEndUpgradeBtn.setOnClickListener(v ->
                            purchaseViewModel.makePurchase(requireActivity(), buttonInfo));
                    break;

                case SPECIAL_ANNUAL:
                case SPECIAL_MONTHLY:

                    binding.purchaseEndUpgradeOffer.setVisibility(View.VISIBLE);
                    binding.purchaseEndUpgradeOfferOff.setVisibility(View.VISIBLE);
                    binding.purchaseEndUpgradeOfferOnly.setVisibility(View.VISIBLE);
                    // Example: SPECIAL_ANNUAL picks the per-year wording and SPECIAL_MONTHLY the
                    // per-month wording, each filled with the button's price.
                    binding.purchaseEndUpgradeOfferOnly.setText(getString(state.getPageState() == EndUpgradePageState.SPECIAL_ANNUAL
                            ? R.string.upgrade_offer_only_a_year : R.string.upgrade_offer_only_a_month, buttonInfo.getPrice()));

                    binding.purchaseEndUpgradeHighlight.setVisibility(View.GONE);
                    binding.purchaseEndUpgradeBtn.setText(R.string.get_pro_at_half_price);
                    binding.purchaseEndUpgradeBtn.setOnClickListener(v ->
                            purchaseViewModel.makePurchase(requireActivity(), buttonInfo));

                   break;

                case DEFAULT_OFFER:

                    binding.purchaseEndUpgradeHighlight.setVisibility(View.GONE);
                    binding.purchaseEndUpgradeToggle.setVisibility(View.VISIBLE);

                    // Configured with both subscription prices and this fragment as listener, so
                    // toggle changes arrive in onChanged.
                    binding.purchaseEndUpgradeToggle.config(state.getPrice(PurchaseType.ANNUAL_SUBSCRIPTION),
                            state.getPrice(PurchaseType.MONTHLY_SUBSCRIPTION), this);

                    binding.purchaseEndUpgradeBtn.setText(R.string.upgrade_to_pro);
                    binding.purchaseEndUpgradeBtn.setOnClickListener(v ->
                            purchaseViewModel.makePurchase(requireActivity(), buttonInfo));

                    break;

            }
        });

        return binding.getRoot();
    }

    @Override
    public void onChanged(final PurchaseToggle toggle) {

        // Passes the user's choice to the view model so the page can use the selected purchase.
        purchaseViewModel.updateToggle(toggle);
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {

        super.onDismiss(dialog);

        // The close button or any other dismissal ends the session along with the dialog.
        sessionViewModel.finishSession();
    }
}
