/*
 * Decides whether the user has paid access and answers price and free-trial questions from store
 * product details. listen() subscribes to the repository's purchase records, and each emission
 * runs updateAccessState, which picks one active record, sets the access flag, tells every boolean
 * access listener, and then hands the active record to the single update listener. patchDetails
 * fills the product-details map that the price and trial lookups read. Session and time gating
 * rely on a last-completed timestamp kept in preferences, and per-product purchase counters are
 * kept in preferences as well. close() disposes the subscription made by listen().
 */
package uk.co.telnetro.fiveMinYoga.api.purchase;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.room.entities.PurchaseRecord;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class PurchaseApiImpl implements PurchaseApi {

    /**
     * A one-month billing period in ISO 8601 form, matched case-insensitively against pricing
     * phases in getProductIntroPrice.
     */
    private static final String P1M_PHASE = "P1M";
    /**
     * Offer ids are compared case-insensitively, so "IntroOffer" and "FREETRIAL" also match.
     */
    private static final String INTRO_OFFER_ID = "introoffer";
    private static final String FREE_TRIAL_OFFER_ID = "freetrial";
    /**
     * Width of the free-trial window counted from first app open, inclusive in freeTrialAllowed.
     */
    private static final int FREE_TRIAL_AVAILABLE_HOURS = 48;

    /**
     * Inclusive limit: with 4, session counts 1 to 4 are allowed and 5 is refused by
     * isSessionAllowed.
     */
    public static int ALLOWED_SESSIONS = 4;
    /**
     * One week in milliseconds, 1000*60*60*24*7 = 604,800,000, small enough to be computed in int
     * arithmetic before widening to long.
     */
    public static long TIME_BEFORE_UNLOCK = 1000 * 60 * 60 * 24 * 7;

    private final PreferenceApi preferenceApi;
    private final ConcessionApi concessionApi;
    private final ConfigApi configApi;
    private final PurchaseRepository repository;
    /**
     * Keyed by product id; a later patch with the same id replaces the earlier entry.
     */
    private final Map<String, ProductDetails> productDetailsMap;

    private Disposable disposable;
    private final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final Lock writeLock = readWriteLock.writeLock();
    /**
     * Written only by updateAccessState; hasAccess also ORs in the concession unlock, so this flag
     * alone is not the full answer.
     */
    private final AtomicBoolean accessState = new AtomicBoolean(Boolean.FALSE);
    /**
     * Copy-on-write, so notifying observers can iterate while listeners are added or removed.
     */
    private final List<Observer<Boolean>> stateListeners = new CopyOnWriteArrayList<>();
    /**
     * Only one update listener is held; attachUpdateListener replaces any earlier one.
     */
    private Observer<PurchaseRecord> stateUpdateListener;
    /**
     * Null until the first repository emission, and reset to null whenever an emission has no
     * relevant record.
     */
    private PurchaseRecord active;

    @Inject
    public PurchaseApiImpl(PreferenceApi preferenceApi, ConcessionApi concessionApi, ConfigApi configApi, PurchaseRepository repository) {
        this.preferenceApi = preferenceApi;
        this.concessionApi = concessionApi;
        this.configApi = configApi;
        this.repository = repository;
        this.productDetailsMap = new HashMap<>();
    }

    @Override
    public void listen() {
        // The access state is recomputed before the update listener is called, so that listener
        // always receives the record just chosen.
        this.disposable = repository.listen()
                .subscribe(purchaseRecords -> {
                    Logger.i("Listen purchase records updated: %d, Data: %s", purchaseRecords.size(), AppUtils.dumpCollection(purchaseRecords));
                    updateAccessState(purchaseRecords);

                    if (stateUpdateListener != null) {
                        stateUpdateListener.onChanged(active);
                    }
                });
    }

    @Override
    public boolean hasAccess() {
        // A free unlock from the concession side grants access whatever the purchase records say.
        return concessionApi.isFreeUnlocked() || accessState.get();
    }

    @Override
    public PurchaseType getActiveSubscription() {
        // Yields null for no record, a non-subscription product or a cancelled subscription, so a
        // cancelled fallback chosen in updateAccessState still grants access but shows no active
        // subscription here.
        if (active == null) {
            return null;
        }

        PurchaseType type = PurchaseType.with(active.getProductId());
        if (!type.isSub()) {
            return null;
        }

        if (!active.isAutoRenewing()) {
            return null;
        }

        return type;
    }

    @Override
    public boolean hasDetails() {
        // An empty patch list adds nothing, so this stays false until at least one product was
        // patched.
        return !productDetailsMap.isEmpty();
    }

    @Override
    public void patchDetails(List<ProductDetails> skuDetailsList) {
        writeLock.lock();

        for (ProductDetails productDetails : skuDetailsList) {

            String sku = productDetails.getProductId();
            // The formatted price is worked out here only for the log line.
            String price = getProductPrice(productDetails);
            Logger.i("Add price. Sku: %s. Price: %s", sku, price);
            productDetailsMap.put(sku, productDetails);
        }

        Logger.i("Product Details patched. Size: %d", skuDetailsList.size());

        writeLock.unlock();
    }

    @Override
    public ProductDetails getDetails(String productId) {
        // Returns null for a product id that was never patched.
        return productDetailsMap.get(productId);
    }

    @Override
    public String getPrice(PurchaseType purchaseType) {
        // An unpatched product reaches getProductPrice as null and yields "$0.00".
        return getProductPrice(productDetailsMap.get(purchaseType.getActiveProduct()));
    }

    @Override
    public String getIntroPrice(PurchaseType purchaseType) {
        return getProductIntroPrice(productDetailsMap.get(purchaseType.getActiveProduct()));
    }

    @Override
    public String getDirectPrice(String sku) {
        return getProductPrice(productDetailsMap.get(sku));
    }

    @Override
    public boolean isSessionAllowed(int sessionCount) {
        boolean allowed = sessionCount <= ALLOWED_SESSIONS;
        if (allowed) {
            Logger.i("Session %d allowed", sessionCount);
        }

        return allowed;
    }

    @Override
    public boolean isTimeAllowed(int sessionCount) {
        long lastTime = getLastCompletedTime();
        // Zero is the default returned when no completion time has been stored yet.
        if (lastTime == 0) {
            Logger.i("Session disallowed. Timer has not yet started.");
            return false;
        }

        long timePeriod = System.currentTimeMillis() - lastTime;
        // Strictly greater: at exactly one week elapsed the session is still refused.
        boolean timePeriodLargerThanTimeRequired = timePeriod > TIME_BEFORE_UNLOCK;

        Logger.i("Session %d is allowed: %s. Time passed: %s",
                sessionCount, timePeriodLargerThanTimeRequired,
                AppUtils.dumpTimePeriod(timePeriod));

        return timePeriodLargerThanTimeRequired;
    }

    @Override
    public long logLastUnlockCompletedTime() {
        // With nothing stored lastTime is 0, so the elapsed period is the whole current epoch time
        // and the timestamp is written at once.
        long lastTime = getLastCompletedTime();

        long current = System.currentTimeMillis();
        long timePeriod = current - lastTime;
        // Uses >= while isTimeAllowed uses >, so at exactly one week the stored time is replaced
        // even though isTimeAllowed still refuses.
        boolean timeToRewriteLastTime = timePeriod >= TIME_BEFORE_UNLOCK;

        if (!timeToRewriteLastTime) {
            Logger.i("Last completed time remains.");
            return lastTime;
        }

        // Same preference key that getLastCompletedTime reads.
        preferenceApi.putLong("uk.co.telnetro.fiveMinYoga.last.completed.time", current);

        return current;
    }

    @Override
    public Long getNextUnlockPeriod() {
        long lastTime = getLastCompletedTime();
        if (lastTime == 0) {
            return null;
        }

        long timePeriod = System.currentTimeMillis() - lastTime;

        // Milliseconds left until the week ends; for example two days elapsed leaves five days,
        // and the value turns negative once the week has passed.
        return TIME_BEFORE_UNLOCK - timePeriod;
    }

    @Override
    public void addAccessStateListener(Observer<Boolean> observer) {
        writeLock.lock();

        stateListeners.add(observer);

        Logger.i("Purchase access listener added. Count: [%d]", stateListeners.size());
        writeLock.unlock();
    }

    @Override
    public void removeAccessStateListener(Observer<Boolean> observer) {
        writeLock.lock();

        stateListeners.remove(observer);
        Logger.i("Purchase access listener removed. Count: [%d]", stateListeners.size());

        writeLock.unlock();
    }

    @Override
    public void recordPurchase(PurchaseType purchaseType) {
        String productId = purchaseType.getActiveProduct();
        // One counter per active product id, read with 0 as default, so the first call stores 1.
        int currentCount = preferenceApi.getInt(productId, 0);
        preferenceApi.putInt(purchaseType.getActiveProduct(), currentCount + 1);
    }

    @Override
    public String findPurchaseTaken(PurchaseType purchaseType) {
        // Products of the type are checked in order and the first one with a positive count is
        // returned; a stored value that is not an int throws ClassCastException and is cleared so
        // later reads fall back to 0.
        for (String productId : purchaseType.getProducts()) {
            try {
                int count = preferenceApi.getInt(productId, 0);

                if (count > 0) {
                    return productId;
                }
            } catch (ClassCastException e) {
                preferenceApi.clear(productId);
                Logger.e("Failed to get the purchase count. Type: %s. Error: %s", purchaseType.name(), e.getMessage());
            }
        }

        return null;
    }

    @Override
    public List<PurchaseType> getPurchaseTaken() {
        List<PurchaseType> types = new LinkedList<>();
        // Only each type's active product is checked, unlike findPurchaseTaken which walks all
        // products; any exception simply leaves the type out.
        for(PurchaseType type : PurchaseType.values()) {
            String product = type.getActiveProduct();

            try {
                int count = preferenceApi.getInt(product, 0);
                if (count > 0) {
                    types.add(type);
                }
            } catch (Exception e) {}
        }

        return types;
    }

    @Override
    public String getRedirectUrl() {
        PurchaseType type = getActiveSubscription();
        // Falls back to the monthly subscription's product when no auto-renewing subscription is
        // active.
        String skuId = PurchaseType.MONTHLY_SUBSCRIPTION.getActiveProduct();
        if (type != null) {
            skuId = type.getActiveProduct();
        }

        // Google Play subscription-management page, filled with the chosen product and the app
        // package.
        String partUrlTemplate = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";
        return String.format(
                Locale.ENGLISH,
                partUrlTemplate,
                skuId,
                "uk.co.telnetro.fiveMinYoga"
        );
    }

    @Override
    public boolean hasFreeTrial() {
        String sku = PurchaseType.ANNUAL_TRIAL_SUBSCRIPTION.getActiveProduct();
        return hasFreeTrial(sku);
    }

    @Override
    public boolean hasFreeTrial(String sku) {
        // The lock is released on both the missing-details path and the normal path.
        writeLock.lock();

        ProductDetails details = productDetailsMap.get(sku);
        if (details == null) {
            Logger.e("No such product details to detect free trial: %s", sku);
            writeLock.unlock();
            return false;
        }

        boolean hasTrial = false;

        hasTrial = hasTrial(details);

        writeLock.unlock();

        return hasTrial;
    }

    @Override
    public boolean freeTrialAllowed() {
        long firstOpen = configApi.getFirstTimeOpen();
        long time = System.currentTimeMillis() - firstOpen;
        // toHours truncates, so 48 hours and 59 minutes counts as 48 and is still allowed.
        long hours = TimeUnit.MILLISECONDS.toHours(time);
        Logger.i("Free Trial: hours passed from first open: %d (%d)", hours,
                FREE_TRIAL_AVAILABLE_HOURS);
        return hours <= FREE_TRIAL_AVAILABLE_HOURS;
    }

    @Override
    public void triggerUpdate() {
        // Resends the current active record without recomputing it from the repository.
        Logger.i("Trigger active purchase: %s", active != null ? active.getProductId() : "None");
        if (stateUpdateListener != null) {
            stateUpdateListener.onChanged(active);
        }
    }

    @Override
    public boolean hasPurchaseForBackup() {
        // Only a local record can count; a null or non-local active record returns false straight
        // away.
        if (active == null || !active.isLocal()) {
            return false;
        }

        PurchaseType type = PurchaseType.with(active.getProductId());
        long purchaseTime = active.getPurchaseTime();
        long delta = System.currentTimeMillis() - purchaseTime;
        // a trial purchase only counts once it is at least a week old
        boolean isPurchaseUnlockTimeExpired = delta < 604800000L;
        // Non-trial types return true regardless of how old the purchase is.
        if (!type.isTrial()) {
            return true;
        }

        if (isPurchaseUnlockTimeExpired) {
            return false;
        }

        return true;
    }

    @Override
    public boolean isUpfrontPreferred() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.prefer.upfront.choice", false);
    }

    @Override
    public void attachUpdateListener(Observer<PurchaseRecord> observer) {
        // Passing null stops update callbacks from listen and triggerUpdate.
        stateUpdateListener = observer;
    }

    @Override
    public void close() {
        // Does nothing when listen was never called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Every missing-data case, including an unknown product type, falls back to the "$0.00"
     * literal.
     */
    private String getProductPrice(ProductDetails productDetails) {
        if (productDetails == null) {
            return "$0.00";
        }

        String type = productDetails.getProductType();
        switch (type) {
            case BillingClient.ProductType.INAPP:
                if (productDetails
                        .getOneTimePurchaseOfferDetails() != null) {
                    return productDetails
                            .getOneTimePurchaseOfferDetails()
                            .getFormattedPrice();
                }

                return "$0.00";

            case BillingClient.ProductType.SUBS:
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails
                        .getSubscriptionOfferDetails();
                if (offerDetailsList == null || offerDetailsList.isEmpty()) {
                    Logger.e("Can't patch offer details. Product: %s", productDetails.getProductId());
                    return "$0.00";
                }

                ProductDetails.SubscriptionOfferDetails active = null;
                // Keeps the last non-free-trial offer in list order, not the first.
                for (ProductDetails.SubscriptionOfferDetails offer : offerDetailsList) {
                    if (FREE_TRIAL_OFFER_ID.equalsIgnoreCase(offer.getOfferId())) {
                        continue;
                    }

                    active = offer;
                }

                if (active == null) {
                    Logger.e("Can't patch offer details. No active. Product: %s", productDetails.getProductId());
                    return "$0.00";
                }

                List<ProductDetails.PricingPhase> phaseList = active.getPricingPhases().getPricingPhaseList();
                if (phaseList.isEmpty()) {
                    Logger.e("Can't patch pricing phrase. Product: %s", productDetails.getProductId());
                    return "$0.00";
                }

                // The last pricing phase in list order is taken; with a phase list such as [intro,
                // base] that gives the base phase's price.
                ProductDetails.PricingPhase phase = phaseList.get(phaseList.size() - 1);
                return phase.getFormattedPrice();

            default:
                return "$0.00";
        }
    }

    private String getProductIntroPrice(ProductDetails productDetails) {
        if (productDetails == null) {
            return "$0.00";
        }

        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails
                .getSubscriptionOfferDetails();
        if (offerDetailsList == null || offerDetailsList.isEmpty()) {
            return "$0.00";
        }

        // Only offers with the intro id are considered, and within them the first phase billed per
        // month gives the price.
        for (ProductDetails.SubscriptionOfferDetails offer : offerDetailsList) {
            if (!INTRO_OFFER_ID.equalsIgnoreCase(offer.getOfferId())) {
                continue;
            }

            List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            for(ProductDetails.PricingPhase phase : phases) {
                if (P1M_PHASE.equalsIgnoreCase(phase.getBillingPeriod())) {
                    return phase.getFormattedPrice();
                }
            }
        }

        return "$0.00";
    }

    /**
     * Runs under the write lock so readers of the map and listener list do not see a half-updated
     * state.
     */
    private void updateAccessState(List<PurchaseRecord> purchaseList) {
        writeLock.lock();

        // reset state
        accessState.set(Boolean.FALSE);
        active = null;

        // update state
        PurchaseRecord notAutoRenewing = null;
        for (PurchaseRecord purchaseRecord : purchaseList) {
            String productId = purchaseRecord.getProductId();
            PurchaseType type = PurchaseType.with(productId);

            // A record counts if it is the upgrade-all type, permanent, any subscription, or an
            // upfront purchase still inside its timeline.
            boolean relevant = type == PurchaseType.UPGRADE_ALL
                    || purchaseRecord.isPermanent()
                    || type.isSub()
                    || isUpfrontAndValid(purchaseRecord);

            if (!relevant) {
                continue;
            }

            // A cancelled subscription is held back as a fallback; if several exist, the last one
            // in the list is kept.
            if (type.isSub() && !purchaseRecord.isAutoRenewing()) {
                notAutoRenewing = purchaseRecord;
                continue;
            }

            // The first relevant record that is not a cancelled subscription wins and ends the
            // search.
            active = purchaseRecord;
            accessState.set(Boolean.TRUE);
            break;
        }

        if (active == null && notAutoRenewing != null) {
            active = notAutoRenewing;
            accessState.set(Boolean.TRUE);
            Logger.i("Take cancelled in the last step.");
        }

        // Includes the concession unlock, so listeners can receive true even when no purchase
        // record is relevant.
        boolean hasAccess = hasAccess();

        // Observers are called while the write lock is still held.
        for (Observer<Boolean> observer : stateListeners) {
            observer.onChanged(hasAccess);
        }

        Logger.i("Purchase access state updated. Full Access: %s", hasAccess);
        writeLock.unlock();
    }

    private long getLastCompletedTime() {
        return preferenceApi.getLong("uk.co.telnetro.fiveMinYoga.last.completed.time", 0);
    }

    /**
     * Expiry is the purchase time plus the type's upfront timeline, and the purchase stays valid
     * up to and including that instant.
     */
    public static boolean isUpfrontAndValid(PurchaseRecord purchase) {
        PurchaseType type = PurchaseType.with(purchase.getProductId());

        boolean upfront = type.isUpfront();
        if (!upfront) {
            return false;
        }

        long purchaseTime = purchase.getPurchaseTime();
        long expireDate = purchaseTime + type.getUpfrontTimeline();

        Logger.i("Validate Upfront: %s. Years: %d. Purchased: %s. Expire: %s", purchase.getProductId(),
                type.getUpfrontYears(), AppUtils.toDate(purchaseTime), AppUtils.toDate(expireDate));

        boolean valid = System.currentTimeMillis() <= expireDate;
        return valid;
    }

    /**
     * True only for a subscription that lists an offer with the free-trial id; in-app and any
     * other product types give false.
     */
    private boolean hasTrial(ProductDetails productDetails) {
        if (productDetails == null) {
           return false;
        }

        boolean freeTrialAvailable = false;

        String type = productDetails.getProductType();
        switch (type) {
            case BillingClient.ProductType.INAPP:
                freeTrialAvailable = false;
                break;

            case BillingClient.ProductType.SUBS:
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails
                        .getSubscriptionOfferDetails();
                if (offerDetailsList == null || offerDetailsList.isEmpty()) {
                    Logger.e("Can't patch offer details. Product: %s", productDetails.getProductId());
                    freeTrialAvailable = false;
                    break;
                }

                boolean trialAvailable = false;
                for (ProductDetails.SubscriptionOfferDetails offer : offerDetailsList) {
                    if (FREE_TRIAL_OFFER_ID.equalsIgnoreCase(offer.getOfferId())) {
                        trialAvailable = true;
                        break;
                    }
                }

                freeTrialAvailable = trialAvailable;
                break;

            default:
        }

        return freeTrialAvailable;
    }
}
