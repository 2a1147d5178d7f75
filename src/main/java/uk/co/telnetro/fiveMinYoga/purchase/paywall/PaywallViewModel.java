/*
 * Drives the paywall through two LiveData streams: paywallPageState picks which page the activity
 * shows, and purchasePaywallState carries the product map, UI variant, toggle and flags for the
 * fragments. connect() feeds into onHandleConnect, which builds the standard product set;
 * preparePaywallOfferState swaps in the concession set. Preferences decide the UI variant and the
 * bounce state, and definePaywallUI can write one flag while it decides.
 */
package uk.co.telnetro.fiveMinYoga.purchase.paywall;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallPageState;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PaywallUIState;
import uk.co.telnetro.fiveMinYoga.purchase.paywall.state.PurchasePaywallState;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.PurchaseUtils;

/**
 * ViewModel for the paywall
 */
public class PaywallViewModel extends PurchaseViewModel {

    /**
     * Starts empty until initPaywall or setPaywallPageState runs; the activity ignores a null
     * value.
     */
    private final MutableLiveData<PaywallPageState> paywallPageState = new MutableLiveData<>();
    /**
     * Null until a prepare method publishes it, and updateToggle and onHandlePurchase do nothing
     * while it is null.
     */
    private final MutableLiveData<PurchasePaywallState> purchasePaywallState = new MutableLiveData<>();

    @Inject
    public PaywallViewModel(BillingApiClient billingApiClient,
                            PurchaseApi purchaseApi,
                            ConcessionApi concessionApi,
                            NotificationsApi notificationsApi,
                            PurchaseSyncApi purchaseSyncApi,
                            PurchaseRepository purchaseRepository,
                            EventApi eventApi,
                            NewsletterApi newsletterApi,
                            PreferenceApi preferenceApi) {
        super(billingApiClient, purchaseApi, concessionApi, notificationsApi,
                purchaseSyncApi, purchaseRepository, eventApi, newsletterApi, preferenceApi);
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    public void initPaywall() {
        paywallPageState.setValue(PaywallPageState.PAYWALL);
    }

    public void setPaywallPageState(PaywallPageState pageState) {
        paywallPageState.setValue(pageState);
    }

    public void connect() {
        super.connect(ConnectType.PAYWALL);
    }

    @Override
    protected void onHandleConnect(ConnectType connectType) {
        // Only PAYWALL builds state here; any other type, or null, is logged as an error and
        // nothing is published.
        if (connectType == ConnectType.PAYWALL) {
            preparePaywallState();
        } else {
            Logger.e("Incorrect state provided: %s", connectType == null ? "Null" : connectType);
        }
    }

    @Override
    protected void onHandlePurchase() {
        // Publishes a new state built from the current one with the boolean argument true.
        // postValue lets this run off the main thread, and the value is applied later on it.
        PurchasePaywallState purchasePaywallState = this.purchasePaywallState.getValue();
        if (purchasePaywallState != null) {
            this.purchasePaywallState.postValue(new PurchasePaywallState(purchasePaywallState, true));
        }
    }

    public void makePurchase(Activity activity, PurchaseType purchaseType) {
        // The product info is rebuilt from the type at purchase time instead of being read from
        // the published map.
        super.makePurchase(activity, buildPurchaseInfo(purchaseType));
    }
    
    @Override
    public void updateToggle(PurchaseToggle toggle) {
        // Replaces the toggle by building a new state from the current one, so observers receive a
        // new object rather than a mutated one.
        PurchasePaywallState purchasePaywallState = this.purchasePaywallState.getValue();
        if (purchasePaywallState != null) {
            this.purchasePaywallState.setValue(new PurchasePaywallState(purchasePaywallState, toggle));
        }
    }

    public void consumePaywallBounce() {
        // Setting this flag makes the next preparePaywallState report the bounce as consumed,
        // unless the debug override is on.
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.paywall.bounce.shown", true);
    }

    private void preparePaywallState() {
        // Builds six entries: three subscriptions and three upfront terms, keyed by type.
        Map<PurchaseType, PurchaseInfo> purchaseInfoMap = new HashMap<>();

        purchaseInfoMap.put(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION,
                buildPurchaseInfo(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION));
        purchaseInfoMap.put(PurchaseType.ANNUAL_SUBSCRIPTION,
                buildPurchaseInfo(PurchaseType.ANNUAL_SUBSCRIPTION));
        purchaseInfoMap.put(PurchaseType.MONTHLY_SUBSCRIPTION,
                buildPurchaseInfo(PurchaseType.MONTHLY_SUBSCRIPTION));

        purchaseInfoMap.put(PurchaseType.UPFRONT_2_YEARS,
                buildPurchaseInfo(PurchaseType.UPFRONT_2_YEARS));
        purchaseInfoMap.put(PurchaseType.UPFRONT_3_YEARS,
                buildPurchaseInfo(PurchaseType.UPFRONT_3_YEARS));
        purchaseInfoMap.put(PurchaseType.UPFRONT_5_YEARS,
                buildPurchaseInfo(PurchaseType.UPFRONT_5_YEARS));

        // Reads preferences and purchase history, and may set the last-chance flag as a side
        // effect.
        PaywallUIState paywallUIState = definePaywallUI();
        Logger.i("Paywall UI state defined: %s", paywallUIState);

        // Bounce is marked consumed only if it was shown before and the debug override is off
        boolean isBounceOfferToDebug = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.paywall.bounce", false);
        boolean isBounceConsumed = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.paywall.bounce.shown", false);
        // isUpfrontPreferred only matters when the UI is not a trial variant.
        PurchaseToggle defaultToggle = purchaseApi.isUpfrontPreferred() ?
                PurchaseToggle.UPFRONT : PurchaseToggle.SUBSCRIPTIONS;

        // Example: a FREE_TRIAL UI selects ANNUAL whatever the upfront preference is, and a
        // DEFAULT UI with upfront preferred selects UPFRONT. With bounce.shown true and the debug
        // flag false the consumed argument is true; with the debug flag true it is false, so the
        // bounce can be shown again.
        purchasePaywallState.postValue(new PurchasePaywallState(paywallUIState,
                paywallUIState.isTrial() ? PurchaseToggle.ANNUAL : defaultToggle,
                purchaseInfoMap, isBounceConsumed && !isBounceOfferToDebug, false));
    }

    /**
     * Picks the UI variant in strict order: debug last chance, debug expired, live free trial,
     * one-time last chance, previous trial purchase, previous subscription, then DEFAULT.
     */
    private PaywallUIState definePaywallUI() {
        // Debug overrides take precedence
        if (preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.trial.last.chance", false)) {
            return PaywallUIState.LAST_CHANCE;
        }

        if (preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.trial.expired", false)) {
            return PaywallUIState.TRIAL_EXPIRED;
        }

        String trialProductId = PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION.getActiveProduct();

        // The trial check uses the active product id of ANNUAL_TRIAL_SUBSCRIPTION.
        boolean isFreeTrial = purchaseApi.hasFreeTrial(trialProductId);
        boolean isTrialAllowed = purchaseApi.freeTrialAllowed();
        List<PurchaseType> purchaseTypes = purchaseApi.getPurchaseTaken();
        boolean isTrialLastOfferShown = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.free.trial.last.shown", false);

        if (isFreeTrial) {
            if (isTrialAllowed) {
                return PaywallUIState.FREE_TRIAL;
            } else if (!isTrialLastOfferShown) {
                Logger.i("Last chance offer has been enabled once.");
                preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.free.trial.last.shown", true);
                return PaywallUIState.LAST_CHANCE;
            }
        }

        // Checked before the general subscription test, so a past trial reports TRIAL_EXPIRED even
        // if containsSub would also match.
        if (purchaseTypes.contains(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION)) {
            return PaywallUIState.TRIAL_EXPIRED;
        } else if (PurchaseUtils.containsSub(purchaseTypes)) {
            return PaywallUIState.SUB_EXPIRED;
        }

        return PaywallUIState.DEFAULT;
    }

    /**
     * Replaces the standard products with the five concession products and fixes the UI to OFFER
     * with the SUBSCRIPTIONS toggle.
     */
    public void preparePaywallOfferState() {
        Map<PurchaseType, PurchaseInfo> purchaseInfoMap = new HashMap<>();

        purchaseInfoMap.put(PurchaseType.CON_MONTHLY_SUBSCRIPTION,
                buildPurchaseInfo(PurchaseType.CON_MONTHLY_SUBSCRIPTION));
        purchaseInfoMap.put(PurchaseType.CON_ANNUAL_SUBSCRIPTION,
                buildPurchaseInfo(PurchaseType.CON_ANNUAL_SUBSCRIPTION));

        purchaseInfoMap.put(PurchaseType.CONCESSION_2_YEARS,
                buildPurchaseInfo(PurchaseType.CONCESSION_2_YEARS));
        purchaseInfoMap.put(PurchaseType.CONCESSION_3_YEARS,
                buildPurchaseInfo(PurchaseType.CONCESSION_3_YEARS));
        purchaseInfoMap.put(PurchaseType.CONCESSION_5_YEARS,
                buildPurchaseInfo(PurchaseType.CONCESSION_5_YEARS));

        // Both flags are false here, so the offer never reports the bounce as consumed. setValue
        // means this must be called on the main thread.
        purchasePaywallState.setValue(new PurchasePaywallState(PaywallUIState.OFFER, PurchaseToggle.SUBSCRIPTIONS,
                purchaseInfoMap, false, false));
    }

    @Override
    public void onBillingConnected() {
        Logger.i("Billing API has been connected");
        super.onBillingConnected();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.i("PaywallViewModel cleared");
    }

    public LiveData<PaywallPageState> getPaywallPageState() {
        return paywallPageState;
    }

    public LiveData<PurchasePaywallState> getPurchasePaywallState() {
        return purchasePaywallState;
    }
}
