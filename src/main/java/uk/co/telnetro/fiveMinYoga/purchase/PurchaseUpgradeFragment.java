/*
 * Shows the end-of-session upgrade dialog. It reads the upgrade data passed in its arguments, has
 * a fragment-scoped PurchaseViewModel connect in END_UPGRADE mode, and redraws the dialog as that
 * model's loading, error and offer states change. The offer state picks one of four layouts by
 * page state, and each purchase button hands the state's button info to makePurchase. Closing the
 * dialog, any dismissal, the lose button or a purchased state all call finishSession on the
 * activity-scoped SessionViewModel. Toggle changes in the default offer come back through
 * onChanged and go to the view model.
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
import uk.co.telnetro.fiveMinYoga.databinding.FragmentPurchaseUpgradeBinding;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.session.SessionViewModel;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradePageState;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradeData;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.ui.toggle.UpgradeToggleView;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

@AndroidEntryPoint
public class PurchaseUpgradeFragment extends Hilt_PurchaseUpgradeFragment implements UpgradeToggleView.OnUpgradeToggleChanged {

    /**
     * Argument key under which newInstance stores the parcelable upgrade data and onCreate reads
     * it back.
     */
    private static final String UPGRADE_STATE = "uk.co.telnetro.fiveMinYoga.upgrade.state";

    FragmentPurchaseUpgradeBinding binding;
    PurchaseViewModel purchaseViewModel;
    SessionViewModel sessionViewModel;

    /**
     * The fragment must be built through this factory, because onCreate reads its arguments
     * without a null check.
     */
    public static PurchaseUpgradeFragment newInstance(EndUpgradeData endUpgradeState) {
        PurchaseUpgradeFragment purchaseFragment = new PurchaseUpgradeFragment();
        Bundle args = new Bundle();
        args.putParcelable(UPGRADE_STATE, endUpgradeState);
        purchaseFragment.setArguments(args);
        return purchaseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the app theme with no title bar for the dialog window.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_FiveMinYoga);

        // The purchase model is scoped to this fragment, so each dialog gets its own. The session
        // model comes from the activity, so finishSession reaches the instance the activity holds.
        purchaseViewModel = new ViewModelProvider(this).get(PurchaseViewModel.class);
        sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);

        EndUpgradeData endUpgradeState = getArguments().getParcelable(UPGRADE_STATE);
        // Starts the purchase flow at creation. The observers registered in onCreateView receive
        // whatever it posts.
        purchaseViewModel.connect(PurchaseViewModel.ConnectType.END_UPGRADE, endUpgradeState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaseUpgradeBinding.inflate(inflater, container, false);

        // The refresh layout serves only as a spinner. It is disabled so the user cannot pull it,
        // and is driven by setRefreshing below.
        binding.purchaseUpgradeLoading.setEnabled(false);
        UiUtil.styleRefresh(binding.purchaseUpgradeLoading);

        binding.purchaseUpgradeClose.setOnClickListener(v -> this.dismiss());

        purchaseViewModel.getLoadingState().observe(this, isLoading -> {
            // A null loading value counts as not loading.
            boolean loading = isLoading != null && isLoading;
            binding.purchaseUpgradeLoading.setRefreshing(loading);

            // While loading, the purchase button is disabled and faded to 0.4 alpha so a second
            // purchase cannot start. It returns to 1 when loading ends.
            binding.purchaseUpgradeBtn.setEnabled(!loading);
            binding.purchaseUpgradeBtn.animate().alpha(loading ? 0.4f : 1).start();
        });

        purchaseViewModel.getErrorState().observe(this, errorState -> {
            if (errorState == null)
                return;
            // The toast text depends on connectivity when the error arrives. With a network it
            // reports a Google Play billing error; without one it reports no connection.
            boolean isConnected = AppUtils.isNetworkConnected(requireContext());
            int message = isConnected ? R.string.google_play_billing_error : R.string.no_connection;

            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        });
        
        purchaseViewModel.getPurchaseEndUpgradeState().observe(this, initState -> {
            if (initState == null)
                return;
            // A completed purchase ends the session straight away, without drawing the offer.
            if (initState.isPurchased()) {
                sessionViewModel.finishSession();
                return;
            }

            PurchaseInfo buttonInfo = initState.getButtonInfo();

            // The highlight is shown first; the DEFAULT_OFFER and special cases hide it again.
            binding.purchaseUpgradeHighlight.setVisibility(View.VISIBLE);
            EndUpgradePageState pageState = initState.getPageState();

            switch (pageState) {
                // On the seven-day trial page, the highlight formats the trial button's price into
                // the seven-days-free string.
                case TRIAL_7_DAYS:
                    binding.purchaseUpgradeTitle.setText(R.string.try_everything_free);
                    binding.purchaseUpgradeHighlight.setText(getString(R.string.seven_days_free, buttonInfo.getPrice()));

                    binding.purchaseUpgradeBtn.setText(R.string.get_seven_days_free);
                    binding.purchaseUpgradeBtn.setOnClickListener(v -> purchaseViewModel.makePurchase(requireActivity(), buttonInfo));
                    break;
                // On the last-chance trial page, the static image is swapped for the animation,
                // the description is centered, and a lose button is added that ends the session
                // without buying.
                case TRIAL_FINAL:
                    binding.purchaseUpgradeTitle.setText(R.string.free_trial_offer_expires);

                    binding.purchaseUpgradeImage.setVisibility(View.GONE);
                    binding.purchaseUpgradeAnimation.setVisibility(View.VISIBLE);

                    binding.purchaseUpgradeDescription.setText(R.string.trial_last_chance_info);
                    binding.purchaseUpgradeDescription.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                    binding.purchaseUpgradeHighlight.setText(R.string.trial_cancel_and_enjoy);

                    binding.purchaseUpgradeLoseBtn.setVisibility(View.VISIBLE);
                    binding.purchaseUpgradeLoseBtn.setOnClickListener(v -> sessionViewModel.finishSession());

                    binding.purchaseUpgradeBtn.setText(R.string.get_seven_days_free);
                    binding.purchaseUpgradeBtn.setOnClickListener(v -> purchaseViewModel.makePurchase(requireActivity(), buttonInfo));
                    break;
                // On the standard offer page, the annual/monthly toggle is shown, priced from the
                // state, with this fragment as its listener. buttonInfo was read from this state,
                // so a toggle change alters the button's product only after a new state is posted
                // and this observer runs again.
                case DEFAULT_OFFER:
                    binding.purchaseUpgradeHighlight.setVisibility(View.GONE);
                    binding.purchaseUpgradeToggle.setVisibility(View.VISIBLE);
                    binding.purchaseUpgradeToggle.config(initState.getPrice(PurchaseType.ANNUAL_SUBSCRIPTION),
                            initState.getPrice(PurchaseType.MONTHLY_SUBSCRIPTION), this);

                    binding.purchaseUpgradeBtn.setText(R.string.upgrade_to_pro);
                    binding.purchaseUpgradeBtn.setOnClickListener(v -> purchaseViewModel.makePurchase(requireActivity(), buttonInfo));
                    break;
                // Both special offers share one layout. Only the per-year or per-month string
                // differs, and it is filled with the offer button's price.
                case SPECIAL_ANNUAL:
                case SPECIAL_MONTHLY:
                    binding.purchaseUpgradeOffer.setVisibility(View.VISIBLE);
                    binding.purchaseUpgradeOfferOff.setVisibility(View.VISIBLE);
                    binding.purchaseUpgradeOfferOnly.setVisibility(View.VISIBLE);

                    String formatString = getString(pageState == EndUpgradePageState.SPECIAL_ANNUAL ?
                            R.string.upgrade_offer_only_a_year : R.string.upgrade_offer_only_a_month, buttonInfo.getPrice());
                    binding.purchaseUpgradeOfferOnly.setText(formatString);
                    binding.purchaseUpgradeHighlight.setVisibility(View.GONE);

                    binding.purchaseUpgradeBtn.setText(R.string.get_pro_at_half_price);
                    binding.purchaseUpgradeBtn.setOnClickListener(v -> purchaseViewModel.makePurchase(requireActivity(), buttonInfo));
                    break;
            }
        });

        return binding.getRoot();
    }

    /**
     * Forwards the toggle choice to updateToggle; the views are not touched here.
     */
    @Override
    public void onChanged(PurchaseToggle toggle) {
        purchaseViewModel.updateToggle(toggle);
    }

    /**
     * Every dismissal, including the close button's dismiss call, finishes the session.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        sessionViewModel.finishSession();
    }

}
