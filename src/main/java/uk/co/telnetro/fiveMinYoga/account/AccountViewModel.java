/*
 * Drives the account screen by turning user actions into calls on the account, purchase,
 * concession, newsletter and repository APIs, and publishing the outcome through LiveData fields
 * that the view observes. A MutableLiveData of AccountViewState is the screen's mode (CREATE,
 * SIGN_IN, RESET_PASSWORD, AUTHENTICATED), and a MutableLiveData of LoadingState works as a lock:
 * setViewState, signOut and requestQuit do nothing while it reports loading. Create, sign-in and
 * reset requests end in one shared callback, which clears loading before handleUpdate picks the
 * next mode and starts follow-up syncs. Rx work is registered through addActiveOperation, and
 * results are observed on the main thread before they touch LiveData.
 */
package uk.co.telnetro.fiveMinYoga.account;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.R;
import uk.co.telnetro.fiveMinYoga.account.state.AccountAuthState;
import uk.co.telnetro.fiveMinYoga.account.state.AccountCreateState;
import uk.co.telnetro.fiveMinYoga.account.state.AccountDeleteState;
import uk.co.telnetro.fiveMinYoga.account.state.AccountErrorState;
import uk.co.telnetro.fiveMinYoga.account.state.AccountViewState;
import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.account.RequestStatus;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.purchase.sync.model.ValidPurchase;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;
import uk.co.telnetro.fiveMinYoga.session.state.LoadingState;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

@HiltViewModel
public class AccountViewModel extends BaseViewModel {
    private final AccountApi accountApi;
    private final PurchaseApi purchaseApi;
    private final ConcessionApi concessionApi;
    private final PurchaseSyncApi purchaseSyncApi;
    private final NewsletterApi newsletterApi;
    private final DatabaseRepository databaseRepository;
    private final RemoteRepository remoteRepository;

    /**
     * Current screen mode; null until enterState runs, and several handlers return early while it
     * is null.
     */
    private final MutableLiveData<AccountViewState> viewState = new MutableLiveData<>();
    private final MutableLiveData<AccountCreateState> createState = new MutableLiveData<>();
    private final MutableLiveData<AccountAuthState> authState = new MutableLiveData<>();
    private final MutableLiveData<List<ValidPurchase>> validPurchases = new MutableLiveData<>();
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> quitState = new MutableLiveData<>();
    private final MutableLiveData<AccountDeleteState> deleteState = new MutableLiveData<>();
    /**
     * Error and reset-dialog values are one-shot: showError and triggerResetPasswordSentDialog set
     * a value and then null it again straight away.
     */
    private final MutableLiveData<AccountErrorState> errorState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resetSentDialogState = new MutableLiveData<>();
    /**
     * True while a restore is running; it is cleared only after the one-second delay in
     * updateValidListDelayed.
     */
    private final MutableLiveData<Boolean> restoreLoadingState = new MutableLiveData<>();

    /**
     * Shared completion handler for create, sign-in and password-reset requests. Loading is
     * cleared first so that the setViewState calls inside handleUpdate are not blocked by the
     * loading guard. On failure, status.isClear() is passed on to the error state.
     */
    private final Observer<RequestStatus> callback = status -> {
        loadingState.setValue(new LoadingState(false));

        if (!status.isSuccess()) {
            showError(new AccountErrorState(status.getError(), status.isClear()));
            return;
        }

        handleUpdate();
    };

    @Inject
    AccountViewModel(
            AccountApi accountApi,
            PurchaseApi purchaseApi,
            ConcessionApi concessionApi,
            PurchaseSyncApi purchaseSyncApi,
            NewsletterApi newsletterApi,
            RemoteRepository remoteRepository,
            DatabaseRepository databaseRepository
    ) {
        this.accountApi = accountApi;
        this.purchaseApi = purchaseApi;
        this.concessionApi = concessionApi;
        this.purchaseSyncApi = purchaseSyncApi;
        this.newsletterApi = newsletterApi;
        this.databaseRepository = databaseRepository;
        this.remoteRepository = remoteRepository;
    }

    /**
     * Picks the first mode from the stored sign-in state: AUTHENTICATED if signed in, otherwise
     * CREATE.
     */
    public void enterState() {
        AccountViewState state = accountApi.isSingedIn()
                ? AccountViewState.AUTHENTICATED
                : AccountViewState.CREATE;

        viewState.setValue(state);
    }

    /**
     * Ignored while loading, so the mode cannot change mid-request. Every accepted change also
     * resets the form to AccountCreateState.emptyState().
     */
    public void setViewState(AccountViewState viewState) {
        if (loadingState.getValue() != null && loadingState.getValue().loading()) return;

        this.viewState.setValue(viewState);
        createState.setValue(AccountCreateState.emptyState());
    }

    public void updateAuthState() {
        authState.setValue(new AccountAuthState(
                accountApi.getEmail(), accountApi.isEmailVerified()));
    }

    /**
     * Checks the input, then sends the request that matches the current mode, with loading set to
     * true until the callback clears it. The raw email and password are published first, so the
     * form keeps what was typed, and are then replaced by an error state if a check fails. The
     * password check is skipped in RESET_PASSWORD because only the email is sent; for example, a
     * valid email with an empty password still goes to sendPasswordResetEmail.
     */
    public void handleCreateAction(Context context, String email, String password) {
        AccountViewState value = viewState.getValue();
        if (value == null) return;

        AccountCreateState state = new AccountCreateState(email, password);
        createState.setValue(state);

        if (!AppUtils.isValidEmail(email)) {
            createState.setValue(state.asEmailError(context.getString(R.string.account_invalid_mail)));
            return;
        }

        if (value != AccountViewState.RESET_PASSWORD && !AppUtils.isValidPassword(password)) {
            createState.setValue(state.asPasswordError(context.getString(R.string.account_password_error)));
            return;
        }

        loadingState.setValue(new LoadingState(true));

        switch (value) {
            case CREATE:
                accountApi.createUser(email, password, callback);
                break;
            case SIGN_IN:
                accountApi.signInUser(email, password, callback);
                break;
            case RESET_PASSWORD:
                accountApi.sendPasswordResetEmail(email, callback);
                break;
        }
    }

    public void resendVerification() {
        accountApi.sendVerifyEmailLetter(null);
    }

    /**
     * Reloads the account and then reads isEmailVerified again. An unverified account gives a
     * non-clearing error; a verified one refreshes authState with the new flag.
     */
    public void checkVerification(Context context) {
        loadingState.setValue(new LoadingState(true));
        accountApi.reload(b -> {
            loadingState.setValue(new LoadingState(false));

            if (!accountApi.isEmailVerified()) {
                showError(new AccountErrorState(
                        context.getString(R.string.account_not_verified_notice), false));
            } else {
                updateAuthState();
            }
        });
    }

    /**
     * Fetches on the io scheduler and sets validPurchases on the main thread, because setValue
     * must run on the main thread.
     */
    public void updateValidPurchases() {
        addActiveOperation(purchaseSyncApi.fetchValidPurchases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validPurchases::setValue));
    }

    /**
     * Starts the purchase-data cleanup and then signs out straight away, without waiting for the
     * cleanup to finish, and returns the screen to CREATE.
     */
    public void signOut() {
        if (loadingState.getValue() != null && loadingState.getValue().loading()) return;

        addActiveOperation(purchaseSyncApi.logoutCleanup()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> Logger.i("User's synced purchase data has been deleted")));

        accountApi.singOut();
        viewState.setValue(AccountViewState.CREATE);
    }

    /**
     * Deletion runs in a fixed order: recent-login check, remote data deletion, then local
     * results, synced purchase data and the user account. Each failing step clears loading and
     * shows an error, and later steps do not run.
     */
    public void deleteAccount() {
        loadingState.setValue(new LoadingState(true));
        accountApi.hasRecentLogin((status) -> {
            if (!status.isSuccess()) {
                loadingState.setValue(new LoadingState(false));
                showError(new AccountErrorState(status.getError(), false));
                return;
            }

            addActiveOperation(remoteRepository.deleteData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(dataDeleted -> {
                        Logger.i("User's data has been deleted: %s", dataDeleted);
                        // Loading stays true only when the remote deletion succeeded and the
                        // user-deletion step that follows is still pending; on false it drops to
                        // false here.
                        loadingState.setValue(new LoadingState(dataDeleted));

                        if (dataDeleted) {
                            addActiveOperation(databaseRepository
                                    .deleteAllResults()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> Logger.i("All results deleted."))
                            );

                            addActiveOperation(purchaseSyncApi.logoutCleanup()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(cleaned -> Logger.i("User's synced purchase data has been deleted")));

                            accountApi.deleteUser(deleteStatus -> {
                                if (deleteStatus.isSuccess()) {
                                    addActiveOperation(newsletterApi
                                            .delete()
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(deleted -> Logger.i("Mailchimp deleted: %s", deleted))
                                    );


                                    // Loading is cleared before enterState so that the mode
                                    // reflects the signed-out account; the delete result reports
                                    // whether purchaseApi still has an active subscription.
                                    loadingState.setValue(new LoadingState(false));
                                    enterState();

                                    boolean hasSubscriptions = purchaseApi.getActiveSubscription() != null;
                                    deleteState.setValue(new AccountDeleteState(true, hasSubscriptions));

                                } else {
                                    loadingState.setValue(new LoadingState(false));
                                    showError(new AccountErrorState(deleteStatus.getError(), deleteStatus.isClear()));
                                }
                            });
                        } else {
                            showError(new AccountErrorState());
                        }
                    })
            );
        });
    }

    /**
     * Restore, then (only if restore reports patched data) verify, and in every path end with
     * updateValidListDelayed, which is also what turns restoreLoadingState back to false.
     */
    public void restorePurchases() {
        restoreLoadingState.setValue(true);

        addActiveOperation(purchaseSyncApi.restorePurchases()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    Logger.i("Purchases restored. Has data patched: %s", b);
                    if (b) verifyPurchases();
                    else updateValidListDelayed();
                }, e -> {
                    updateValidListDelayed();
                    Logger.e("Failed to restore purchases. Error: %s", e.getMessage());
                }));
    }

    private void verifyPurchases() {
        Logger.i("Enter purchase verification logic...");

        addActiveOperation(purchaseSyncApi.verifyPurchases(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    updateValidListDelayed();
                    Logger.i("Purchases verified. Success: %s", b);
                }, e -> {
                    updateValidListDelayed();
                    Logger.e("Failed to verify purchases. Error: %s", e.getMessage());
                }));
    }

    /**
     * Handler() without a looper binds to the calling thread's looper; callers reach this on the
     * main thread through observeOn. After 1000 ms it clears the restore flag and fetches the
     * valid purchases again.
     */
    private void updateValidListDelayed() {
        new Handler().postDelayed(() -> {
            restoreLoadingState.setValue(false);
            updateValidPurchases();
        }, 1000);
    }

    /**
     * Back navigation steps down RESET_PASSWORD to SIGN_IN to CREATE; only from CREATE or
     * AUTHENTICATED does it emit quitState true. It is ignored while loading.
     */
    public void requestQuit() {
        if (loadingState.getValue() != null && loadingState.getValue().loading()) return;

        AccountViewState value = viewState.getValue();
        if (value == null) return;

        if (value == AccountViewState.RESET_PASSWORD) {
            setViewState(AccountViewState.SIGN_IN);
        } else if (value == AccountViewState.SIGN_IN) {
            setViewState(AccountViewState.CREATE);
        } else {
            quitState.setValue(true);
        }
    }

    /**
     * Observers that are active receive the error, and the immediate null means an observer
     * attached later gets null rather than the old error, so views must accept null.
     */
    public void showError(AccountErrorState error) {
        errorState.setValue(error);
        errorState.setValue(null);
    }

    /**
     * Runs after a successful request. A reset request shows the sent dialog and moves to SIGN_IN;
     * otherwise the result depends on whether the account API now reports a signed-in user.
     * Sign-in and create both start the results sync, the concession refresh and the purchase
     * push. Only CREATE also sends the verification letter and saves the email.
     */
    private void handleUpdate() {
        AccountViewState value = viewState.getValue();
        if (value == null) return;

        if (value == AccountViewState.RESET_PASSWORD) {
            triggerResetPasswordSentDialog();
            setViewState(AccountViewState.SIGN_IN);

        } else if (accountApi.isSingedIn()) {
            setViewState(AccountViewState.AUTHENTICATED);
            // Set after setViewState, because setting it first would make setViewState return
            // early; the results sync below clears it.
            loadingState.setValue(new LoadingState(true));

            if (value == AccountViewState.CREATE) {
                accountApi.sendVerifyEmailLetter(null);
                addActiveOperation(remoteRepository.saveEmail()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(b -> Logger.i("Email has been saved: %s", b))
                );
            }

            addActiveOperation(remoteRepository.syncResults()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(b -> {
                        // Reads the last completed value again only after results have synced, and
                        // then ends the loading shown by handleUpdate.
                        concessionApi.refreshLastCompleted();
                        loadingState.setValue(new LoadingState(false));
                        Logger.i("Results sync completed: %s", b);
                    })
            );

            addActiveOperation(concessionApi.refresh()
                    .subscribe(b -> Logger.i("Concession status refreshed: %s", b))
            );

            purchaseSyncApi.pushPurchases();

        } else {
            setViewState(AccountViewState.CREATE);
        }
    }

    /**
     * One-shot signal like showError: set to true for active observers, then reset to null.
     */
    private void triggerResetPasswordSentDialog() {
        resetSentDialogState.setValue(true);
        resetSentDialogState.setValue(null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.i("Account ViewModel has been cleared");
    }

    public LiveData<AccountAuthState> getAuthState() {
        return authState;
    }

    public LiveData<AccountCreateState> getCreateState() {
        return createState;
    }

    public LiveData<AccountDeleteState> getDeleteState() {
        return deleteState;
    }

    public LiveData<AccountErrorState> getErrorState() {
        return errorState;
    }

    public LiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    public LiveData<Boolean> getQuitState() {
        return quitState;
    }

    public LiveData<Boolean> getResetSentDialogState() {
        return resetSentDialogState;
    }

    public LiveData<Boolean> getRestoreLoadingState() {
        return restoreLoadingState;
    }

    public LiveData<List<ValidPurchase>> getValidPurchases() {
        return validPurchases;
    }

    public LiveData<AccountViewState> getViewState() {
        return viewState;
    }
}
