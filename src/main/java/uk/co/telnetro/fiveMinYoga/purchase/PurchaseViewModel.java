/*
 * Manages a Play Billing connection and turns its callbacks into LiveData for the purchase
 * screens. connect stores the flow type and its options, then asks BillingApiClient to connect
 * with this object as the callback. Once connected, missing product details are fetched first, and
 * onDetailsObtained stores them and then calls handleConnect. handleConnect builds the offer state
 * for that flow: purchase, end-upgrade or onboard. onPurchase records a new purchase, syncs and
 * logs it, and subscribes the newsletter. onAcknowledge marks whichever states exist as purchased.
 * Loading stays true from a connect or purchase request until a callback clears it, and onCleared
 * disconnects billing.
 */
package uk.co.telnetro.fiveMinYoga.purchase;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiCallback;
import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterList;
import uk.co.telnetro.fiveMinYoga.api.newsletter.model.NewsletterTag;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.base.BaseObserver;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.purchase.state.ErrorState;
import uk.co.telnetro.fiveMinYoga.purchase.state.PurchaseEndUpgradeState;
import uk.co.telnetro.fiveMinYoga.purchase.state.PurchaseOnboardState;
import uk.co.telnetro.fiveMinYoga.purchase.state.PurchaseState;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.session.state.end.EndUpgradeData;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class PurchaseViewModel extends BaseViewModel implements BillingApiCallback {

    protected final BillingApiClient billingApiClient;
    protected final PurchaseApi purchaseApi;
    protected final ConcessionApi concessionApi;
    private final NotificationsApi notificationsApi;
    private final PurchaseSyncApi purchaseSyncApi;
    protected final PurchaseRepository purchaseRepository;
    protected final EventApi eventApi;
    private final NewsletterApi newsletterApi;
    protected final PreferenceApi preferenceApi;

    /**
     * Starts false; connect also reads it as a guard against starting a second connection while
     * one is in progress.
     */
    protected final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);
    /**
     * Stays null until onError posts a value; makePurchase clears it again.
     */
    protected final MutableLiveData<ErrorState> errorState = new MutableLiveData<>();

    private final MutableLiveData<PurchaseState> purchaseState = new MutableLiveData<>();
    private final MutableLiveData<PurchaseEndUpgradeState> purchaseEndUpgradeState = new MutableLiveData<>();
    private final MutableLiveData<PurchaseOnboardState> purchaseOnboardState = new MutableLiveData<>();

    /**
     * These connect options are stored so the asynchronous billing callbacks can read them later.
     */
    private ConnectType connectType;
    private EndUpgradeData endUpgradeData;
    /**
     * Null means no concession offer may be shown; otherwise it holds the offer's expiry time from
     * ConcessionApi.
     */
    private Long conTimeLeft;
    private boolean showUnlock;
    private boolean showOffer;

    @Inject
    protected PurchaseViewModel(final BillingApiClient billingApiClient,
                                final PurchaseApi purchaseApi,
                                final ConcessionApi concessionApi,
                                final NotificationsApi notificationsApi,
                                final PurchaseSyncApi purchaseSyncApi,
                                final PurchaseRepository purchaseRepository,
                                final EventApi eventApi,
                                final NewsletterApi newsletterApi,
                                final PreferenceApi preferenceApi) {
        this.billingApiClient = billingApiClient;
        this.purchaseApi = purchaseApi;
        this.concessionApi = concessionApi;
        this.notificationsApi = notificationsApi;
        this.purchaseSyncApi = purchaseSyncApi;
        this.purchaseRepository = purchaseRepository;
        this.eventApi = eventApi;
        this.newsletterApi = newsletterApi;
        this.preferenceApi = preferenceApi;
    }

    public void connect(final ConnectType connectType) {
        connect(connectType, null, null, null);
    }

    public void connect(final ConnectType connectType, final boolean showUnlock, final boolean showOffer) {
        connect(connectType, showUnlock, showOffer, null);
    }

    public void connect(final ConnectType connectType, final EndUpgradeData endUpgradeData) {
        connect(connectType, null, null, endUpgradeData);
    }

    public void connect(final ConnectType connectType,
                        final Boolean showUnlock,
                        final  Boolean showOffer,
                        final EndUpgradeData endUpgradeData) {
        this.connectType = connectType;

        // Only PURCHASE and END_UPGRADE store extra options; for any other type, earlier stored
        // options are kept.
        if (connectType != null) {
            switch (connectType) {
                case END_UPGRADE:
                    this.endUpgradeData = endUpgradeData;
                    break;

                case PURCHASE:
                    this.showUnlock = showUnlock;
                    this.showOffer = showOffer;

                    // Null here later makes updatePurchaseState choose the standard offers instead
                    // of the concession ones.
                    this.conTimeLeft = concessionApi.canShowOffer() ? concessionApi.offerExpiresTime() : null;
                    break;
            }
        }

        // While a connection is pending, only the options above are updated; the pending callback
        // will then build its state from them.
        if (loadingState.getValue() != null && loadingState.getValue()) {
            return;
        }

        // A second connect on a client that is already connected is reported through onError,
        // which clears loading and posts an error state.
        if (billingApiClient.isConnected()) {
            Logger.e("Billing is already connected and another connection attempt was made.");
            onError();
            return;
        }

        // Loading is set synchronously before connecting, so a repeated connect call arriving
        // before the callback returns at the guard above.
        loadingState.setValue(true);
        billingApiClient.connect(this);
    }

    public void refresh() {
        // Loading is shown only when the client reports that a refresh actually started.
        if (billingApiClient.refresh()) {
            loadingState.setValue(true);
        }
    }

    public void disconnect() {
        billingApiClient.disconnect();
    }

    public void makePurchase(final Activity activity, final PurchaseInfo purchaseInfo) {
        final PurchaseType purchaseType = purchaseInfo.getPurchaseType();
        final ProductDetails productDetails = purchaseInfo.getProductDetails();

        // Clears any earlier error and shows loading; the result comes back through onPurchase and
        // onAcknowledge, onBillingCancelled or onError.
        errorState.setValue(null);
        loadingState.setValue(true);

        billingApiClient.makePurchase(activity, purchaseType, productDetails);
    }

    public void updatePurchaseState() {
        // An existing purchase state is never rebuilt here, so a later connect keeps the offers
        // first shown.
        if (purchaseState.getValue() != null) {
            return;
        }

        // Offer mode yields a state with just the annual trial. Otherwise there are five
        // concession offers when conTimeLeft is set, and six standard offers when it is not.
        if (showOffer) {
            purchaseState.postValue(new PurchaseState(buildPurchaseInfo(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION)));
        } else {
            final boolean concession = conTimeLeft != null;
            final Map<PurchaseType, PurchaseInfo> offers = new HashMap<>();

            if (concession) {
                offers.put(PurchaseType.CON_MONTHLY_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.CON_MONTHLY_SUBSCRIPTION));
                offers.put(PurchaseType.CON_ANNUAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.CON_ANNUAL_SUBSCRIPTION));
                offers.put(PurchaseType.CONCESSION_2_YEARS, buildPurchaseInfo(PurchaseType.CONCESSION_2_YEARS));
                offers.put(PurchaseType.CONCESSION_3_YEARS, buildPurchaseInfo(PurchaseType.CONCESSION_3_YEARS));
                offers.put(PurchaseType.CONCESSION_5_YEARS, buildPurchaseInfo(PurchaseType.CONCESSION_5_YEARS));
            } else {
                offers.put(PurchaseType.MONTHLY_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.MONTHLY_SUBSCRIPTION));
                offers.put(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION));
                offers.put(PurchaseType.ANNUAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_SUBSCRIPTION));
                offers.put(PurchaseType.UPFRONT_2_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_2_YEARS));
                offers.put(PurchaseType.UPFRONT_3_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_3_YEARS));
                offers.put(PurchaseType.UPFRONT_5_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_5_YEARS));
            }

            // The initial toggle follows the stored preference: UPFRONT if upfront is preferred,
            // SUBSCRIPTIONS otherwise.
            final PurchaseToggle toggle = purchaseApi.isUpfrontPreferred() ? PurchaseToggle.UPFRONT : PurchaseToggle.SUBSCRIPTIONS;

            purchaseState.postValue(new PurchaseState(
                    showUnlock,
                    conTimeLeft,
                    purchaseApi.getNextUnlockPeriod(),
                    toggle,
                    offers,
                    null,
                    false
            ));
        }

        // postValue is used because this runs from billing callbacks that may not be on the main
        // thread.
        loadingState.postValue(false);
    }

    private void prepareEndUpgradeState() {
        // A trial is offered only when a free trial exists and is also allowed; endUpgradeData
        // must be evaluated before its page state is read.
        final boolean showTrial = purchaseApi.hasFreeTrial() && purchaseApi.freeTrialAllowed();
        endUpgradeData.evaluate(showTrial);

        final Map<PurchaseType, PurchaseInfo> offers = new HashMap<>();
        offers.put(PurchaseType.MONTHLY_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.MONTHLY_SUBSCRIPTION));
        offers.put(PurchaseType.MONTHLY_OFFER_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.MONTHLY_OFFER_SUBSCRIPTION));

        offers.put(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION));
        offers.put(PurchaseType.ANNUAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_SUBSCRIPTION));
        offers.put(PurchaseType.ANNUAL_OFFER_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_OFFER_SUBSCRIPTION));

        final PurchaseEndUpgradeState purchaseState = new PurchaseEndUpgradeState(PurchaseToggle.ANNUAL, endUpgradeData.getPageState(), offers);

        purchaseEndUpgradeState.postValue(purchaseState);
    }

    private void prepareOnboardState() {
        // The unlocked flag depends on whether the annual trial's active product has a free trial.
        final boolean unlocked = purchaseApi.hasFreeTrial(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION.getActiveProduct());
        final boolean allowFree = purchaseApi.freeTrialAllowed();

        final Map<PurchaseType, PurchaseInfo> offers = new HashMap<>();
        offers.put(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION));
        offers.put(PurchaseType.MONTHLY_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.MONTHLY_SUBSCRIPTION));
        offers.put(PurchaseType.ANNUAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_SUBSCRIPTION));

        final PurchaseOnboardState purchaseState = new PurchaseOnboardState(
                PurchaseToggle.ANNUAL,
                offers,
                unlocked,
                allowFree,
                false);

        purchaseOnboardState.postValue(purchaseState);
    }

    /**
     * Must be called on the main thread because it uses setValue. Each of the three states that
     * currently holds a value is rebuilt with the new toggle, and the others stay null.
     */
    public void updateToggle(final PurchaseToggle toggle) {
        final PurchaseState purchaseState = this.purchaseState.getValue();

        if (purchaseState != null) {
            this.purchaseState.setValue(new PurchaseState(purchaseState, toggle));
        }

        final PurchaseOnboardState purchaseOnboardState = this.purchaseOnboardState.getValue();

        if (purchaseOnboardState != null) {
            this.purchaseOnboardState.setValue(new PurchaseOnboardState(purchaseOnboardState, toggle));
        }

        final PurchaseEndUpgradeState purchaseEndUpgradeState = this.purchaseEndUpgradeState.getValue();

        if (purchaseEndUpgradeState != null) {
            this.purchaseEndUpgradeState.setValue(new PurchaseEndUpgradeState(purchaseEndUpgradeState, toggle));
        }
    }

    /**
     * Hook for subclasses; handleConnect calls it after the flow's state is built and before
     * loading is cleared.
     */
    protected void onHandleConnect(final ConnectType connectType) {

    }

    /**
     * Hook for subclasses; called after handlePurchase has flagged the existing states as
     * purchased.
     */
    protected void onHandlePurchase() {

    }

    /**
     * Combines the details of the type's active product with its price and intro price, all read
     * from PurchaseApi, which holds the details patched in onDetailsObtained.
     */
    protected PurchaseInfo buildPurchaseInfo(final PurchaseType purchaseType) {
        final ProductDetails productDetails = purchaseApi.getDetails(purchaseType.getActiveProduct());
        final String price = purchaseApi.getPrice(purchaseType);
        final String introPrice = purchaseApi.getIntroPrice(purchaseType);

        return new PurchaseInfo(purchaseType, productDetails, price, introPrice);
    }

    @Override
    public void onBillingConnected() {
        // When details still need syncing, handleConnect is left to onDetailsObtained, so for each
        // connection it runs through only one of the two paths.
        if (!shouldSyncDetails()) {
            handleConnect();
        }
    }

    private void handleConnect() {
        // With no flow type there is nothing to build, so only the loading state is cleared.
        if (connectType == null) {
            loadingState.postValue(false);
            return;
        }

        switch (connectType) {
            case PURCHASE:
                updatePurchaseState();
                break;

            case END_UPGRADE:
                prepareEndUpgradeState();
                break;

            case ONBOARD:
                prepareOnboardState();
                break;

            // PAYWALL and BOUNCE build no state here, but the onHandleConnect hook still runs for
            // them.
            case PAYWALL:
                break;

            case BOUNCE:
                break;
        }

        onHandleConnect(connectType);

        loadingState.postValue(false);
    }

    @Override
    public void onPurchase(final Purchase purchase) {
        // The repository takes a list, so the single purchase is wrapped in one.
        final List<Purchase> purchases = new LinkedList<>();
        purchases.add(purchase);

        purchaseRepository.patchBillingPurchases(purchases);

        concessionApi.updatePurchase(purchase);

        notificationsApi.dropFreeContent();

        // Only the first product of the purchase decides its recorded type and whether a trial or
        // an upgrade event is logged; a purchase with no products skips both.
        if (!purchase.getProducts().isEmpty()) {
            purchaseApi.recordPurchase(PurchaseType.with(purchase.getProducts().get(0)));
        }

        // Push purchase to sync.
        purchaseSyncApi.pushPurchases(purchase);

        // Log purchase event.
        if (!purchase.getProducts().isEmpty()) {
            final String productType = purchase.getProducts().get(0);
            Logger.i("Purchase observed: %s", productType);
            if (PurchaseType.with(productType).isTrial()) {
                eventApi.logTrialEvent();
            } else {
                eventApi.logUpgradeEvent();
            }
        }
        // The buy event is logged for every purchase, even one that lists no products.
        eventApi.logBuyEvent();

        // Subscribe user to the newsletter.
        subscribeNewsletter();
    }

    private void subscribeNewsletter() {
        // Uses the stored concession email. Both subscription and results run on the main thread,
        // and the outcome is only logged, so a failure does not affect the purchase.
        newsletterApi.subscribe(concessionApi.getConcessionEmail(), NewsletterList.OA_FREE_CON, NewsletterTag.PAY, true)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        Logger.i("Post concession purchase: %s", success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("Post concession purchase error occurred");
                    }
                });
    }

    @Override
    public void onAcknowledge() {
        // Clears loading first, then handlePurchase marks the states as purchased, which makes the
        // offer dialog dismiss itself.
        loadingState.postValue(false);

        handlePurchase();
    }

    private void handlePurchase() {
        // Each of the three states is reposted with its purchased flag set, but only if it
        // currently holds a value.
        final PurchaseState purchaseState = this.purchaseState.getValue();
        if (purchaseState != null) {
            this.purchaseState.postValue(new PurchaseState(purchaseState, true));
        }

        final PurchaseEndUpgradeState purchaseEndUpgradeState = this.purchaseEndUpgradeState.getValue();
        if (purchaseEndUpgradeState != null) {
            this.purchaseEndUpgradeState.postValue(new PurchaseEndUpgradeState(purchaseEndUpgradeState, true));
        }

        final PurchaseOnboardState purchaseOnboardState = this.purchaseOnboardState.getValue();
        if (purchaseOnboardState != null) {
            this.purchaseOnboardState.postValue(new PurchaseOnboardState(purchaseOnboardState, true));
        }

        onHandlePurchase();
    }

    @Override
    public void onBillingCancelled() {
        // A cancelled purchase only clears loading; the states and errors stay as they were.
        loadingState.postValue(false);
    }

    @Override
    public void onDetailsObtained(final List<ProductDetails> productDetails) {
        // Update purchase data accordingly.
        purchaseApi.patchDetails(productDetails);

        handleConnect();
    }

    @Override
    public boolean shouldSyncDetails() {
        // Details are fetched only when PurchaseApi holds none.
        return !purchaseApi.hasDetails();
    }

    @Override
    public void onError() {
        Logger.e("Billing API error occurred");

        loadingState.postValue(false);
        // The error carries the same unlock and concession data as the purchase state, so the
        // screen can still describe the offer.
        errorState.postValue(new ErrorState(showUnlock, purchaseApi.getNextUnlockPeriod(), conTimeLeft));
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        Logger.i("Purchase ViewModel cleared [disconnecting...]");
        // Closes the billing connection when the owner's scope ends; for the offer fragment, that
        // is when the fragment is destroyed.
        disconnect();
    }

    public LiveData<ErrorState> getErrorState() {
        return errorState;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public LiveData<PurchaseEndUpgradeState> getPurchaseEndUpgradeState() {
        return purchaseEndUpgradeState;
    }

    public LiveData<PurchaseOnboardState> getPurchaseOnboardState() {
        return purchaseOnboardState;
    }

    public LiveData<PurchaseState> getPurchaseState() {
        return purchaseState;
    }

    /**
     * Selects which state handleConnect builds after billing connects.
     */
    public enum ConnectType {

        /**
         * Purchase flow.
         */
        PURCHASE,

        /**
         * Builds PurchaseEndUpgradeState from the EndUpgradeData given to connect.
         */
        END_UPGRADE,

        /**
         * Onboard flow.
         */
        ONBOARD,

        /**
         * No state is built for this type in this class.
         */
        PAYWALL,

        BOUNCE

    }

}
