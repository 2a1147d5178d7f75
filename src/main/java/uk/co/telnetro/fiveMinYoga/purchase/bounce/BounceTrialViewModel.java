/*
 * Drives the bounce flow shown by BounceTrialActivity, adding page, question and paywall state to
 * PurchaseViewModel. A chosen question is stored, logged and mapped to the next page, and the
 * three answers that lead to the paywall also start a billing connection. The connect handler then
 * builds every offer and posts the first paywall state. Purchase completion and toggle changes
 * derive new paywall states from the current one and are ignored until that state exists.
 */
package uk.co.telnetro.fiveMinYoga.purchase.bounce;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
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
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BouncePageState;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BouncePaywallState;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BouncePaywallUIState;
import uk.co.telnetro.fiveMinYoga.purchase.bounce.state.BounceQuestion;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.purchase.state.ErrorState;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class BounceTrialViewModel extends PurchaseViewModel {

    /**
     * Page state tells the activity which fragment to show or whether to finish. Question state
     * stays internal and drives both connect and the choice of paywall UI.
     */
    private final MutableLiveData<BouncePageState> bouncePageState = new MutableLiveData<>();
    private final MutableLiveData<BouncePaywallState> bouncePaywallState = new MutableLiveData<>();
    private final MutableLiveData<BounceQuestion> bounceQuestionState = new MutableLiveData<>();

    @Inject
    public BounceTrialViewModel(BillingApiClient billingApiClient, PurchaseApi purchaseApi,
                                ConcessionApi concessionApi, NotificationsApi notificationsApi,
                                PurchaseSyncApi purchaseSyncApi, PurchaseRepository purchaseRepository,
                                EventApi eventApi, NewsletterApi newsletterApi,
                                PreferenceApi preferenceApi) {
        super(billingApiClient, purchaseApi, concessionApi, notificationsApi, purchaseSyncApi,
                purchaseRepository, eventApi, newsletterApi, preferenceApi);
    }

    public void setBouncePageState(BouncePageState pageState) {
        bouncePageState.setValue(pageState);
    }

    public void setBounceQuestion(BounceQuestion question) {
        // Stored first because connect and defineBouncePaywallUI read it. The question must not be
        // null, since it is dereferenced below.
        this.bounceQuestionState.setValue(question);

        eventApi.logFreeTrialBounceEvent(question.getEvent());

        switch (question) {
            case NEED_MORE_TIME:
            case TOO_EXPENSIVE:
            case NOT_SUBSCRIPTIONS:
                // connect runs before the page switches to PAYWALL. The paywall state is posted
                // later, from onHandleConnect.
                connect();
                setBouncePageState(BouncePageState.PAYWALL);
                break;
            case CANT_AFFORD:
            case ONLY_FREE:
                setBouncePageState(BouncePageState.CONCESSION);
                break;
            case ACCOUNT_PROBLEM:
                setBouncePageState(BouncePageState.CLOSE);
                break;
        }
    }

    public void connect() {
        // Without a question the paywall UI cannot be chosen, so an ErrorState is published
        // instead of connecting.
        if (bounceQuestionState.getValue() == null) {
            Logger.e("Invalid state reached. Bounce question has not been provided.");
            errorState.setValue(new ErrorState());
            return;
        }
        super.connect(ConnectType.BOUNCE);
    }

    @Override
    protected void onHandleConnect(ConnectType connectType) {
        // Only BOUNCE connections build the paywall. Any other type is logged and leaves the
        // paywall state unchanged.
        if (connectType == ConnectType.BOUNCE) {
            prepareBouncePaywallState();
        } else {
            Logger.e("Incorrect state provided: %s", connectType == null ? "Null" : connectType);
        }
    }

    @Override
    protected void onHandlePurchase() {
        // Copies the current state with its purchased flag set to true. postValue allows this to
        // be called from any thread.
        BouncePaywallState value = bouncePaywallState.getValue();
        if (value != null) {
            bouncePaywallState.postValue(new BouncePaywallState(value, true));
        }
    }

    public void makePurchase(Activity activity, PurchaseType purchaseType) {
        super.makePurchase(activity, buildPurchaseInfo(purchaseType));
    }

    @Override
    public void updateToggle(PurchaseToggle toggle) {
        // Uses setValue, so it must be called on the main thread. A toggle that arrives before the
        // paywall state exists is dropped.
        BouncePaywallState value = bouncePaywallState.getValue();
        if (value != null) {
            bouncePaywallState.setValue(new BouncePaywallState(value, toggle));
        }
    }

    public void storeUpfrontChoice() {
        // Records a preference for upfront plans under a fixed key. Only true is ever written
        // here.
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.prefer.upfront.choice", true);
    }

    private void prepareBouncePaywallState() {
        // All six offer types are built whatever UI variant is chosen, and each is keyed by its
        // PurchaseType.
        Map<PurchaseType, PurchaseInfo> purchases = new HashMap<>();
        purchases.put(PurchaseType.ANNUAL_INTRODUCTORY_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_INTRODUCTORY_SUBSCRIPTION));
        purchases.put(PurchaseType.MONTHLY_HALF_TRIAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.MONTHLY_HALF_TRIAL_SUBSCRIPTION));
        purchases.put(PurchaseType.ANNUAL_HALF_TRIAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_HALF_TRIAL_SUBSCRIPTION));
        purchases.put(PurchaseType.UPFRONT_2_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_2_YEARS));
        purchases.put(PurchaseType.UPFRONT_3_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_3_YEARS));
        purchases.put(PurchaseType.UPFRONT_5_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_5_YEARS));

        BouncePaywallUIState state = defineBouncePaywallUI(bounceQuestionState.getValue());

        Logger.i("Bounce UI state defined: %s", state);
        // The first paywall state starts with the ANNUAL toggle and purchased set to false.
        bouncePaywallState.postValue(new BouncePaywallState(state, PurchaseToggle.ANNUAL, purchases, false));
    }

    private BouncePaywallUIState defineBouncePaywallUI(BounceQuestion question) {
        BouncePaywallUIState state;
        // A null question falls back to HALF_TRIAL. For example, NEED_MORE_TIME gives
        // INTRODUCTORY_OFFER, NOT_SUBSCRIPTIONS gives UPFRONT, and TOO_EXPENSIVE reaches
        // HALF_TRIAL through default.
        if (question == null) {
            return BouncePaywallUIState.HALF_TRIAL;
        }

        switch (question) {
            case NEED_MORE_TIME:
                state = BouncePaywallUIState.INTRODUCTORY_OFFER;
                break;
            case NOT_SUBSCRIPTIONS:
                state = BouncePaywallUIState.UPFRONT;
                break;
            default:
                state = BouncePaywallUIState.HALF_TRIAL;
                break;
        }
        return state;
    }

    @Override
    public void onBillingConnected() {
        // Only adds logging; the inherited handler does the work.
        Logger.i("Billing API has been connected");
        super.onBillingConnected();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.i("BounceTrialViewModel cleared");
    }

    public LiveData<BouncePageState> getBouncePageState() {
        return bouncePageState;
    }

    public LiveData<BouncePaywallState> getBouncePaywallState() {
        return bouncePaywallState;
    }
}
