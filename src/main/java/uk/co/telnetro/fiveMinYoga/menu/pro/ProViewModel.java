/*
 * Backs the pro screen by turning the active PurchaseRecord into a ProState that the UI observes.
 * connect() registers this object as the PurchaseApi update listener, and each change reaches
 * onChanged, which picks a ProUIState and posts a state with the purchase options to offer.
 * Billing syncs arrive in onPurchaseSync, which either patches the stored purchases or clears the
 * local billing records and requests a fresh update; onDetailsObtained also requests one so that
 * prices reach the state. updateToggle only rewrites the toggle of a state that already exists,
 * and onCleared detaches the listener.
 */
package uk.co.telnetro.fiveMinYoga.menu.pro;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.newsletter.NewsletterApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.menu.pro.state.ProState;
import uk.co.telnetro.fiveMinYoga.menu.pro.state.ProUIState;
import uk.co.telnetro.fiveMinYoga.purchase.PurchaseViewModel;
import uk.co.telnetro.fiveMinYoga.purchase.entity.PurchaseInfo;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.ui.toggle.PurchaseToggle;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class ProViewModel extends PurchaseViewModel implements Observer<PurchaseRecord> {

    /**
     * Stays null until the first onChanged, so toggle changes made before then are dropped.
     */
    private final MutableLiveData<ProState> proState = new MutableLiveData<>();
    private final LocaleApi localeApi;

    @Inject
    public ProViewModel(BillingApiClient billingApiClient,
                        PurchaseApi purchaseApi,
                        ConcessionApi concessionApi,
                        NotificationsApi notificationsApi,
                        PurchaseSyncApi purchaseSyncApi,
                        PurchaseRepository purchaseRepository,
                        EventApi eventApi,
                        NewsletterApi newsletterApi,
                        PreferenceApi preferenceApi,
                        LocaleApi localeApi) {
        super(billingApiClient, purchaseApi,concessionApi,  notificationsApi, purchaseSyncApi,
                purchaseRepository, eventApi, newsletterApi, preferenceApi);
        this.localeApi = localeApi;
    }

    @Override
    public boolean shouldSyncBilling() {
        return true;
    }

    /**
     * The listener is attached before the base connection is opened, so record updates during the
     * connection reach onChanged.
     */
    public void connect() {
        // Watch for changes to the active purchase record
        purchaseApi.attachUpdateListener(this);
        super.connect(null);
    }

    /**
     * The purchase type is turned into PurchaseInfo here, so callers pass only the type.
     */
    public void makePurchase(final Activity context, final PurchaseType type) {
        super.makePurchase(context, buildPurchaseInfo(type));
    }

    @Override
    public void updateToggle(PurchaseToggle toggle) {
        final ProState currentState = proState.getValue();
        if (currentState == null) return;
        // setValue, unlike postValue, updates at once but must run on the main thread; the new
        // state copies the old one with the toggle replaced.
        proState.setValue(new ProState(currentState, toggle));
    }

    @Override
    public void onPurchaseSync(final List<Purchase> purchaseList) {
        Logger.i("Purchase sync occurred. Patch purchases.");
        if (purchaseList.isEmpty()) {
            // No active purchases, clean up local billing records
            addActiveOperation(purchaseRepository.cleanBillingLocal().subscribe(() -> {}));
            // Forces the listener to fire again, so the screen rebuilds with whatever record
            // remains.
            purchaseApi.triggerUpdate();
        } else {
            purchaseRepository.patchBillingPurchases(purchaseList);
        }
        // The concession logic sees every synced list, whether empty or not.
        concessionApi.handlePurchases(purchaseList);
    }

    /**
     * The purchase sync can build the state before the details arrive, so it is built again with
     * their prices.
     */
    @Override
    public void onDetailsObtained(final List<ProductDetails> productDetails) {
        super.onDetailsObtained(productDetails);
        purchaseApi.triggerUpdate();
    }

    @Override
    public void onBillingConnected() {
        Logger.i("Billing API has been connected");
    }

    @Override
    public void onChanged(final PurchaseRecord record) {
        // Hide the progress display
        loadingState.postValue(false);
        // A null record means there is no active purchase, and it is still passed on to build a
        // state.
        Logger.i("Active record: %s", record != null ? record.getProductId() : "None");
        prepareProState(record);
    }

    /**
     * Concession offers get their own option map, and every other UI state shares the six standard
     * purchase types.
     */
    private void prepareProState(final PurchaseRecord record) {
        final ProUIState uiState = defineProUI(record);
        Logger.i("Pro UI state defined: %s", uiState);
        if (uiState == ProUIState.CONCESSION_OFFER) {
            prepareOfferState(record);
            return;
        }
        // Each entry is rebuilt on every update, so the state carries the product details that are
        // known at that moment.
        final Map<PurchaseType, PurchaseInfo> purchases = new HashMap<>();
        purchases.put(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION));
        purchases.put(PurchaseType.ANNUAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.ANNUAL_SUBSCRIPTION));
        purchases.put(PurchaseType.MONTHLY_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.MONTHLY_SUBSCRIPTION));
        purchases.put(PurchaseType.UPFRONT_2_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_2_YEARS));
        purchases.put(PurchaseType.UPFRONT_3_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_3_YEARS));
        purchases.put(PurchaseType.UPFRONT_5_YEARS, buildPurchaseInfo(PurchaseType.UPFRONT_5_YEARS));
        // Preferred view based on current subscription
        final PurchaseToggle preferredToggle = purchaseApi.isUpfrontPreferred() ? PurchaseToggle.UPFRONT : PurchaseToggle.SUBSCRIPTIONS;
        // Trial states open on the annual toggle
        proState.postValue(new ProState(uiState, record, formatEndDate(record), purchases,
                uiState.isTrial() ? PurchaseToggle.ANNUAL : preferredToggle));
    }

    /**
     * Lists only the five concession types and always opens on the subscriptions toggle, whatever
     * the preferred view.
     */
    private void prepareOfferState(final PurchaseRecord record) {
        final Map<PurchaseType, PurchaseInfo> purchases = new HashMap<>();
        purchases.put(PurchaseType.CON_MONTHLY_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.CON_MONTHLY_SUBSCRIPTION));
        purchases.put(PurchaseType.CON_ANNUAL_SUBSCRIPTION, buildPurchaseInfo(PurchaseType.CON_ANNUAL_SUBSCRIPTION));
        purchases.put(PurchaseType.CONCESSION_2_YEARS, buildPurchaseInfo(PurchaseType.CONCESSION_2_YEARS));
        purchases.put(PurchaseType.CONCESSION_3_YEARS, buildPurchaseInfo(PurchaseType.CONCESSION_3_YEARS));
        purchases.put(PurchaseType.CONCESSION_5_YEARS, buildPurchaseInfo(PurchaseType.CONCESSION_5_YEARS));
        proState.postValue(new ProState(ProUIState.CONCESSION_OFFER, record, formatEndDate(record), purchases, PurchaseToggle.SUBSCRIPTIONS));
    }

    /**
     * The order of the checks sets priority: a free unlock wins over everything, and an available
     * concession offer wins over any record, even an active one. With no record, a trial is shown
     * only if one exists and is allowed; otherwise DEFAULT appears when no purchase was ever taken
     * and DEFAULT_EXPIRED when one was. With a record, upfront products show UPFRONT whatever
     * their renewal flag, and the others show ACTIVE if auto-renewing or CANCELLED if not.
     */
    private ProUIState defineProUI(final PurchaseRecord record) {
        if (concessionApi.isFreeUnlocked()) {
            return ProUIState.FREE;
        }
        if (concessionApi.canShowOffer()) {
            return ProUIState.CONCESSION_OFFER;
        }
        if (record == null) {
            if (purchaseApi.hasFreeTrial() && purchaseApi.freeTrialAllowed()) {
                return ProUIState.DEFAULT_TRIAL;
            }
            return purchaseApi.getPurchaseTaken().isEmpty() ? ProUIState.DEFAULT : ProUIState.DEFAULT_EXPIRED;
        } else {
            PurchaseType type = PurchaseType.with(record.getProductId());
            if (type.isUpfront()) {
                return ProUIState.UPFRONT;
            }
            return record.isAutoRenewing() ? ProUIState.ACTIVE : ProUIState.CANCELLED;
        }
    }

    /**
     * Returns the date the screen shows as the end of access, or null when none can be given.
     * SimpleDateFormat uses the app locale for month names and the device's default time zone.
     */
    private String formatEndDate(final PurchaseRecord record) {
        if (record == null) {
            return null;
        }
        final PurchaseType type = PurchaseType.with(record.getProductId());
        if (type.isUpfront()) {
            // Upfront purchases have no expiry from billing, so the end is the purchase time plus
            // the type's timeline, for example a purchase at 1,000 ms plus a 5,000 ms timeline
            // ends at 6,000 ms.
            final long finalTime = record.getPurchaseTime() + type.getUpfrontTimeline();
            return new SimpleDateFormat("dd MMM yyyy", localeApi.getLocaleSupport().getLocale())
                    .format(new Date(finalTime));
        }
        // Do not return renewal time if expiry is unknown
        if (record.isLocal() || record.getExpiryTime() == 0) {
            return null;
        }
        // Subscriptions use the expiry time held on the record.
        return new SimpleDateFormat("dd MMM yyyy", localeApi.getLocaleSupport().getLocale())
                .format(new Date(record.getExpiryTime()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.i("ProViewModel cleared");
        // Clearing the listener stops update callbacks from reaching this object once it is no
        // longer in use.
        purchaseApi.attachUpdateListener(null);
    }

    /**
     * Exposed as read-only LiveData so that only this class posts states.
     */
    public LiveData<ProState> getProState() {
        return proState;
    }
}
