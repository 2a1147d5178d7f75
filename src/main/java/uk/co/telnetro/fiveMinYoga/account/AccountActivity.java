/*
 * Screen for account creation, sign-in, password reset, the signed-in view and deletion, all
 * driven by an AccountViewModel. onCreate inflates the layout and wires clicks to the view model.
 * It then subscribes to the loading, quit, view, delete and reset-sent streams before calling
 * enterState. The view state decides which fragment is placed in the account_container that
 * navigateId returns. Back presses go to requestQuit, and the activity finishes when the quit
 * state emits.
 */
package uk.co.telnetro.fiveMinYoga.account;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.account.fragments.AuthAccountFragment;
import uk.co.telnetro.fiveMinYoga.account.fragments.CreateAccountFragment;
import uk.co.telnetro.fiveMinYoga.account.state.AccountViewState;
import uk.co.telnetro.fiveMinYoga.base.BaseActivity;
import uk.co.telnetro.fiveMinYoga.databinding.ActivityAccountBinding;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class AccountActivity extends Hilt_AccountActivity {
    public static final int ACCOUNT_REFRESH = 523;
    ActivityAccountBinding binding;
    AccountViewModel accountViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initSnackBar(binding.getRoot());
        binding.toolbarTitle.setText(getString(R.string.account));
        UiUtil.styleRefresh(binding.accountLoading);
        // The pull gesture is disabled, and the spinner is driven only by the loading-state
        // observer below.
        binding.accountLoading.setEnabled(false);
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

        binding.toolbarBack.setOnClickListener(view -> onBackPressed());

        binding.accountSignOut.setOnClickListener(view -> showConfirmDialog(getString(R.string.account_sign_out),
                getString(R.string.account_sign_out_question), getString(R.string.account_confirm), () ->
                        accountViewModel.signOut()));

        accountViewModel.getLoadingState().observe(this, state ->
                binding.accountLoading.setRefreshing(state.loading()));

        // Any emission, whatever its value, ends the activity.
        accountViewModel.getQuitState().observe(this, b -> finish());

        accountViewModel.getViewState().observe(this, state -> {
            binding.accountSignOut.setVisibility(state == AccountViewState.AUTHENTICATED
                    ? View.VISIBLE : View.GONE);
            switch (state) {
                case CREATE:
                // The three unauthenticated states reuse CreateAccountFragment, and a new fragment
                // is placed on every emission.
                case SIGN_IN:
                case RESET_PASSWORD:
                    placeFragment(new CreateAccountFragment());
                    break;
                case AUTHENTICATED:
                    placeFragment(new AuthAccountFragment());
                    break;
            }
        });

        accountViewModel.getDeleteState().observe(this, state -> {
            // Null is ignored; a state that is not deleted shows an error snackbar instead of the
            // dialog.
            if (state == null) { return; }
            if (state.deleted()) {
                boolean hasSubs = state.hasSubscriptions();
                // With subscriptions, the dialog explains them, offers a button to the store's
                // subscription page and labels dismiss as skip; without them, it has no message or
                // action and a plain OK.
                showConfirmDialog(getString(R.string.account_deleted),
                        hasSubs ? getString(R.string.account_deleted_with_sub) : null,
                        hasSubs ? getString(R.string.manage_subscriptions) : null,
                        () -> AppUtils.followToBrowser(this,
                                "https://play.google.com/store/account/subscriptions"),
                        getString(hasSubs ? R.string.skip : android.R.string.ok), null);
            } else {
                showSnackBar(BaseActivity.Severity.ERROR, getString(R.string.account_error));
            }
        });

        accountViewModel.getResetSentDialogState()
                .observe(this, show -> {
                    if (show != null && show) {
                        showInfoDialog(getString(R.string.account),
                                getString(R.string.reset_password_sent));
                    }
                });

        // Starts the view model's state flow once every observer is registered.
        accountViewModel.enterState();

        // The enabled callback is tied to this activity's lifecycle, so system back and the
        // toolbar button both route to requestQuit instead of closing directly.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                accountViewModel.requestQuit();
            }
        });
    }

    @Override
    protected int navigateId() {
        return R.id.account_container;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.i("Account activity destroyed.");
    }
}
