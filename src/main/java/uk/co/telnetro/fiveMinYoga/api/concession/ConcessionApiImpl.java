/*
 * Tracks the user's discount and free-offer status. The status is kept in two places: a cached
 * preference string and the in-memory concessionStatus field. Each change is mirrored to a remote
 * repository through updateOnRemote. The apply path posts an HTTP request, and on a 200 response
 * it saves the new status remotely and records a start time. refresh maps the remote value against
 * the cached one to pick a single transition. canShowOffer and offerExpiresTime time the offer
 * from stored apply and offer timestamps within a one-week window. updatePurchase and
 * handlePurchases dereference concessionStatus, so refresh or another status write must run before
 * them.
 */
package uk.co.telnetro.fiveMinYoga.api.concession;

import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionNotification.CONCESSIONS_FREE;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionNotification.CONCESSIONS_OFFER;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.CONCESSION_APPLIED;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.CONCESSION_NOT_TAKEN;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.CONCESSION_OFFER;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.CONCESSION_REPEAT;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.CONCESSION_SUB_EXP;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.FREE_APPLY;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.FREE_CANCEL;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.FREE_END;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.FREE_OFFER;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.FREE_OVERRIDE;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.NONE;
import static uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus.REJECT;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionNotification;
import uk.co.telnetro.fiveMinYoga.api.concession.types.ConcessionStatus;
import uk.co.telnetro.fiveMinYoga.api.config.ServiceHosts;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.api.reminder.ReminderApi;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionType;
import uk.co.telnetro.fiveMinYoga.repositories.remote.RemoteRepository;
import uk.co.telnetro.fiveMinYoga.repositories.remote.entity.ConcessionField;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class ConcessionApiImpl implements ConcessionApi {

    /**
     * Minimum milliseconds since the apply time before canShowOffer shows an offer. refresh
     * backdates the apply time by this amount so that the check passes almost at once.
     */
    public static final long CONCESSION_APPLY_OFFER_DELAY = 100L;

    /**
     * Number of distinct days hasDailyRequirement needs before it returns true.
     */
    public static final int CONCESSION_SESSIONS_REQUIRED = 4;
    /**
     * Days without a completed session after which refresh drops a free offer to FREE_END. The
     * debug preference shortens this to one day.
     */
    private static final int FREE_OFFER_EXPIRATION_DAYS = 45;
    public static final int FREE_COMPLETE_SHOW_TO_USER_DAYS = 30;
    /**
     * Days after a free apply before refresh promotes FREE_APPLY to FREE_OFFER. The debug
     * preference shortens this to one minute.
     */
    private static final int FREE_AUTO_APPLY_DAYS = 6;

    /**
     * hasTotalBegCompleted needs this many distinct session ids from challenge results whose
     * master id is TOTAL_BEG_ID.
     */
    public static final int TOTAL_BEG_SESSIONS = 5;
    public static final int TOTAL_BEG_ID = 1;

    private static final boolean DISABLE_APPLY_TIME = true;
    /**
     * Attached as the tag of every apply request.
     */
    private static final Object REQUEST_TAG = "TAG";

    // Durations in milliseconds.
    private static final long MINUTE = 60000L;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, so WEEK below is 604,800,000 ms, the length of the
     * offer window.
     */
    private static final long DAY = 86400000L;
    private static final long WEEK = 7 * DAY;

    /**
     * Not final, so other code in the package can replace these endpoints. Each one is passed
     * through ServiceHosts.url before use.
     */
    static String CONCESSION_URL = "https://yoga-offers.example/discount/concession";
    static String FREE_URL = "https://yoga-offers.example/discount/free";

    private final AccountApi accountApi;
    private final LocaleApi localeApi;
    private final PreferenceApi preferenceApi;
    private final ReminderApi reminderApi;
    private final DatabaseRepository databaseRepository;
    private final RemoteRepository remoteRepository;
    /**
     * Built once in the constructor and reused for every apply call.
     */
    private final OkHttpClient okHttpClient;

    /**
     * Set when refresh drops a broken free offer to FREE_END. consumeReapply reads and clears it
     * atomically, so the reset runs only once.
     */
    private final AtomicBoolean reapplyActive = new AtomicBoolean(false);
    /**
     * One field is shared by the result subscriptions here, so a new subscribe overwrites the previous
     * handle. Each subscriber disposes whatever the field holds when it fires.
     */
    private Disposable disposable;
    /**
     * In-memory copy of the status. It is written by setStatus and by refresh's denied branch, and
     * it stays null until one of them runs.
     */
    private ConcessionStatus concessionStatus;

    @Inject
    public ConcessionApiImpl(
            AccountApi accountApi,
            LocaleApi localeApi,
            PreferenceApi preferenceApi,
            ReminderApi reminderApi,
            DatabaseRepository databaseRepository,
            RemoteRepository remoteRepository
    ) {
        this.accountApi = accountApi;
        this.localeApi = localeApi;
        this.preferenceApi = preferenceApi;
        this.reminderApi = reminderApi;
        this.databaseRepository = databaseRepository;
        this.remoteRepository = remoteRepository;
        this.okHttpClient = new OkHttpClient();
    }

    @Override
    public boolean showConcession() {
        // Defaults to true, so the option shows until disableConcession writes false. dropAll
        // writes true again.
        final boolean showConcession = preferenceApi.getBool(
                "uk.co.telnetro.fiveMinYoga.concession.option.allowed.key",
                true
        );
        Logger.i("Should show concession: %s", showConcession);
        return showConcession;
    }

    @Override
    public boolean attemptShowFreePopup() {
        // One-shot flag that refresh sets when a free offer begins. It is cleared on the first
        // true read, so the popup shows once per offer.
        final boolean canShow = preferenceApi.getBool(
                "uk.co.telnetro.fiveMinYoga.concession.first.free.offer.key",
                false
        );
        if (canShow) {
            preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.first.free.offer.key", false);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasRequirementCompleted() {
        // Written true by updateRequirementCompleted. dropAll does not clear it.
        return preferenceApi.getBool(
                "uk.co.telnetro.fiveMinYoga.concession.requirement.completed.key",
                false
        );
    }

    @Override
    public void updateRequirementCompleted(Observer<Boolean> callback) {
        // Once the flag is stored, the callback fires synchronously on the caller's thread and no
        // database read happens.
        if (preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.concession.requirement.completed.key", false)) {
            callback.onChanged(true);
            return;
        }
        // Results are read and the callback runs on an io thread, so a caller touching UI must
        // switch threads itself.
        disposable = databaseRepository
                .fetchResults()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(results -> {
                    // Disposing here limits the callback to the first result list. Because the
                    // field is shared, it disposes whichever subscription assigned it last.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    // Storing true here lets later calls take the fast path above.
                    if (hasTotalBegCompleted(results)) {
                        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.requirement.completed.key", true);
                        callback.onChanged(true);
                    } else {
                        Logger.i("Concession: Total beginners challenge not yet completed.");
                        callback.onChanged(false);
                    }
                });
    }

    @Override
    public Observable<ConcessionStatus> apply(ConcessionModel model) {
        // Cold observable: nothing is sent until subscription, and each subscription builds a
        // fresh request from the current user id, email and locale.
        return Observable.create(emitter -> {
            String body = model.getBody(
                    accountApi.getUserId(),
                    accountApi.getEmail(),
                    localeApi.getLocale()
            );
            // isFree picks both the endpoint and the status sent later. The getBody text is
            // appended directly to the URL, so the model must format it as the URL's tail.
            String url = ServiceHosts.url(model.isFree() ? FREE_URL : CONCESSION_URL);
            url += body;
            Logger.i("Send concession with body: %s", url);
            // The POST carries an empty body, and all data travel in the URL.
            final RequestBody formBody = RequestBody.create(null, new byte[0]);
            final Request request = new Request
                    .Builder()
                    .url(url)
                    .tag(REQUEST_TAG)
                    .post(formBody)
                    .build();
            final ConcessionStatus status = model.isFree() ? FREE_APPLY : CONCESSION_APPLIED;
            // enqueue runs the call asynchronously, so both callbacks arrive on OkHttp's threads
            // rather than the subscriber's.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    Logger.e("Send Application failed: %s", e.getMessage());
                    emitter.onError(e);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    final ResponseBody body = response.body();
                    // Only exactly 200 counts as success; any other code, including another 2xx,
                    // becomes an error.
                    if (response.code() == 200) {
                        // body.string() consumes the body, so it is read once per branch and
                        // closed at the end.
                        Logger.i("Completed. Message: %s", body.string());
                        // The status is saved remotely first. launchConcessionFlow runs only when
                        // the save returns true, but onNext emits the requested status either way.
                        // The observable never completes.
                        updateOnRemote(status, concessionStatus -> {
                            if (concessionStatus != null) {
                                launchConcessionFlow(concessionStatus);
                            }
                            emitter.onNext(status);
                        });
                    } else {
                        Logger.e(
                                "Send Application failed. Code: %d. Message: %s",
                                response.code(),
                                body.string()
                        );
                        emitter.onError(new Exception("Submission response is not 200 OK"));
                    }
                    body.close();
                }
            });
        });
    }

    @Override
    public Single<Boolean> refresh() {
        // If the user is not signed in or the email is unverified, the cache is reset to NONE and
        // the result is false, with no network call.
        if (!isAvailable()) {
            Logger.w("Denied concession fetch per user is not signed in.");
            setStatus(NONE);
            return Single.just(false);
        }

        final ConcessionStatus status = getConcessionStatus();
        // SUB_EXP and REJECT stop here: the option is hidden and notifications are cancelled. The
        // field copies the cached value, and no fetch happens.
        if (status == CONCESSION_SUB_EXP || status == REJECT) {
            disableConcession();
            cancelAllNotifications();
            concessionStatus = status;
            Logger.w("Denied concession fetch per status. Status: %s", status);
            return Single.just(false);
        }

        // The fetched value is checked against the branches below in order, and the first match
        // returns. The work runs on io and the result arrives on the main thread. Each branch
        // emits true, and a fetch error reaches the subscriber as an error.
        return remoteRepository
                .fetchConcession()
                .flatMap(field -> Single.<Boolean>create(emitter -> {
                    // oldStatus is read from the cache before any setStatus in this pass, so every
                    // comparison sees the previous value.
                    final ConcessionStatus newStatus = ConcessionStatus.parse(field.getConcession());
                    final ConcessionStatus oldStatus = getConcessionStatus();

                    // Any remote status other than NONE hides the option.
                    if (newStatus != NONE) {
                        disableConcession();
                    }

                    // Cancel and reject reset only the local cache to NONE; nothing is written
                    // remotely.
                    if (newStatus == FREE_CANCEL || newStatus == REJECT) {
                        Logger.w("Cancel | Reject: Concession free");
                        setStatus(NONE);
                        cancelAllNotifications();
                        emitter.onSuccess(true);
                        return;
                    }

                    // Forces a free offer locally without a remote save. It restarts the
                    // inactivity clock so matchFreeRequirement passes for the full expiry period.
                    if (newStatus == FREE_OVERRIDE) {
                        Logger.w("Override: Concession free");
                        setStatus(FREE_OFFER);
                        resetLasCompletedTime();
                        emitter.onSuccess(true);
                        return;
                    }

                    if (newStatus == CONCESSION_REPEAT) {
                        // Apply time is set to now − 100, so in canShowOffer lastApply = elapsed +
                        // 100, which exceeds 100 after one millisecond. Offer time = now starts a
                        // new seven-day window.
                        final long time = System.currentTimeMillis() - CONCESSION_APPLY_OFFER_DELAY;
                        preferenceApi.putLong("uk.co.telnetro.fiveMinYoga.concession.apply.time", time);
                        preferenceApi.putLong(
                                "uk.co.telnetro.fiveMinYoga.concession.offer.time",
                                System.currentTimeMillis()
                        );
                        // Set before the remote save ends, as the billing sync may read it first.
                        setStatus(CONCESSION_OFFER);
                        updateStatus(CONCESSION_OFFER);
                        emitter.onSuccess(true);
                        return;
                    }

                    if (
                            (oldStatus == CONCESSION_NOT_TAKEN || oldStatus == CONCESSION_SUB_EXP) &&
                            newStatus == CONCESSION_OFFER
                    ) {
                        //Drop to 7 days flow
                        preferenceApi.putLong(
                                "uk.co.telnetro.fiveMinYoga.concession.offer.time",
                                System.currentTimeMillis()
                        );
                        Logger.i("Drop 7 days counter.");
                    }

                    // Both values are FREE_APPLY and the apply is old enough. For example, an
                    // apply 7 days ago gives 604,800,000 > 518,400,000, so the status is promoted
                    // locally and remotely and the popup flag is set.
                    if (
                            oldStatus == FREE_APPLY &&
                            newStatus == FREE_APPLY &&
                            matchFreeApplyTimePassed()
                    ) {
                        setStatus(FREE_OFFER);
                        updateStatus(FREE_OFFER);
                        resetLasCompletedTime();
                        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.first.free.offer.key", true);
                        emitter.onSuccess(true);
                        Logger.i(
                                "Concession free auto-apply passed %d days delay. Set to free offer.",
                                FREE_AUTO_APPLY_DAYS
                        );
                        return;
                    }

                    final boolean isFirstFreeOfferTime = oldStatus != FREE_OFFER &&
                            newStatus == FREE_OFFER;
                    if (isFirstFreeOfferTime) {
                        resetLasCompletedTime();
                        cancelAllNotifications();
                        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.first.free.offer.key", true);
                        Logger.i("Concession free offer first time applied");
                    }
                    // True if the last completed session is within the expiry period. For example,
                    // 50 days ago gives 4,320,000,000 ≥ 3,888,000,000, which is false.
                    final boolean hasCompletedLastTwoWeeks = matchFreeRequirement();
                    //Manually drops status for users whose requirements get broken.
                    if (
                            oldStatus == FREE_OFFER &&
                            newStatus == FREE_OFFER &&
                            !hasCompletedLastTwoWeeks
                    ) {
                        final ConcessionStatus dropStatus = FREE_END;
                        Logger.w("Concession free complete requirement broken! Drop to %s", dropStatus);
                        setStatus(dropStatus);
                        updateStatus(dropStatus);
                        reapplyActive.set(true);
                        Logger.i("Concession reapply activated.");
                        emitter.onSuccess(true);
                        return;
                    }

                    Logger.i("Concession status obtained via fetch: %s", newStatus);
                    // Default branch: the remote value is cached as is.
                    setStatus(newStatus);
                    emitter.onSuccess(true);
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean canShowOffer() {
        // Clears both offer timestamps. It runs when no offer applies and after an overdue offer
        // is saved.
        Runnable resetFlow = () -> {
            preferenceApi.clear("uk.co.telnetro.fiveMinYoga.concession.apply.time");
            preferenceApi.clear("uk.co.telnetro.fiveMinYoga.concession.offer.time");
        };

        // Only APPLIED and OFFER can show. A null status matches neither and is logged as "Null".
        if (concessionStatus != CONCESSION_APPLIED && concessionStatus != CONCESSION_OFFER) {
            resetFlow.run();
            Logger.i(
                    "Offer won't be shown. Status: '%s' (empty means none)",
                    concessionStatus != null ? concessionStatus.getValue() : "Null"
            );
            return false;
        }

        final long concessionTime = preferenceApi.getLong("uk.co.telnetro.fiveMinYoga.concession.apply.time", 0);
        final long seenTime = preferenceApi.getLong("uk.co.telnetro.fiveMinYoga.concession.offer.time", 0);
        // Both differences are 0 when the stored time is missing (0), so neither can show an offer
        // or mark it overdue.
        long lastApply = concessionTime != 0 ? System.currentTimeMillis() - concessionTime : 0;
        final long totalSeenDays = seenTime != 0 ?
                System.currentTimeMillis() - seenTime :
                0;
        // For example, an offer time 8 days ago gives 691,200,000 > 604,800,000. NOT_TAKEN is
        // saved; when the save answers, the timestamps are cleared, and the status is cached only
        // on success. false is returned before the save finishes.
        if (totalSeenDays > WEEK) {
            //concession offer hasn't been taken. Overdue.
            Logger.i(
                    "7 days concession overdue."
            );
            updateOnRemote(CONCESSION_NOT_TAKEN, concessionStatus -> {
                resetFlow.run();
                if (concessionStatus != null) {
                    setStatus(concessionStatus);
                }
            });
            return false;
        }
        // Shows if more than 100 ms have passed since apply, or if the offer was seen within the
        // week. For example, no apply time and an offer time 2 days ago shows; an apply 50 ms ago
        // with no offer time does not.
        boolean show = lastApply > CONCESSION_APPLY_OFFER_DELAY || (
                totalSeenDays > 0 &&
                totalSeenDays < WEEK
        );

        Logger.i(
                "Apply time: %s. Diff: %d",
                AppUtils.toDate(concessionTime),
                lastApply
        );
        Logger.i(
                "Seen time: %s. Diff: %d",
                AppUtils.toDate(seenTime),
                totalSeenDays
        );

        // The first time an applied status can show, it becomes OFFER. The callback ignores the
        // save result, so the offer time and status are written whenever the save answers. This
        // call still returns while the status is APPLIED.
        if (show && concessionStatus == CONCESSION_APPLIED) {
            Logger.i("Concession Applied status was consumed and turned into Offer.");
            ConcessionStatus status = CONCESSION_OFFER;
            updateOnRemote(status, concessionStatus -> {
                preferenceApi.putLong(
                        "uk.co.telnetro.fiveMinYoga.concession.offer.time",
                        System.currentTimeMillis()
                );
                setStatus(status);
            });
        }

        Logger.i("Can show offer: %s. Status: %s", show, concessionStatus);
        return show;
    }

    @Override
    public ConcessionStatus getConcessionStatus() {
        // Reads the persisted cache rather than the field, so it works before refresh runs. A
        // missing entry parses as NONE.
        final String cached = preferenceApi.getString("uk.co.telnetro.fiveMinYoga.concession.status.cache", NONE.getValue());
        return ConcessionStatus.parse(cached);
    }


    @Override
    public void updateStatus(ConcessionStatus status) {
        Logger.i("Update remote status with: %s", status);
        // If the save reports false, the cache falls back to NONE rather than keeping the old
        // value.
        updateOnRemote(status, concessionStatus -> {
            if (concessionStatus != null) {
                setStatus(concessionStatus);
                return;
            }
            Logger.e("Failed to update concession status. Drop status at NONE.");
            setStatus(NONE);
        });
    }

    @Override
    public void updatePurchase(Purchase purchase) {
        final PurchaseType type = PurchaseType.parse(purchase);
        // Needs concessionStatus set beforehand. Only a concession product bought during an offer
        // state changes the status, to the one its type maps to, and arms the review prompt.
        if (type.isConcession() && concessionStatus.isOffer()) {
            final ConcessionStatus status = type.getOfferStatus();
            Logger.i("Update purchased concession status to: %s", status);
            updateStatus(status);
            setShowReview();
        }
    }

    @Override
    public void handlePurchases(List<Purchase> purchases) {
        // Also needs concessionStatus set. It does nothing unless the status marks a subscription
        // as taken.
        if (!concessionStatus.isSubscriptionTaken()) {
            return;
        }

        boolean cancelled = false;
        // A single concession subscription that no longer auto-renews counts as cancelled, so the
        // loop stops at the first one.
        for (Purchase p : purchases) {
            PurchaseType type = PurchaseType.parse(p);
            if (type.isConcession() && type.isSub() && !p.isAutoRenewing()) {
                Logger.i("Offer has been cancelled: %s", type.name());
                cancelled = true;
                break;
            }
        }
        if (cancelled) {
            updateStatus(CONCESSION_SUB_EXP);
        }
        Logger.i("Handle purchases for concession sync purpose. Cancelled: %s", cancelled);
    }

    @Override
    public void updateLastCompletedCompleteTime(long timestamp) {
        // Keeps the maximum timestamp. For example, if 1000 is stored, passing 900 or 1000 leaves
        // it unchanged.
        if (
                timestamp > preferenceApi.getLong(
                        "uk.co.telnetro.fiveMinYoga.concession.last.completed.time",
                        0L
                )
        ) {
            preferenceApi.putLong(
                    "uk.co.telnetro.fiveMinYoga.concession.last.completed.time",
                    timestamp
            );
            Logger.i("Last completed time updated to: %s", AppUtils.toDate(timestamp));
        }
    }

    @Override
    public void refreshLastCompleted() {
        // Uses the same shared disposable field. It scans every result for the newest timestamp on
        // io. An empty list gives 0, which the max check ignores.
        disposable = databaseRepository
                .fetchResults()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(results -> {
                    long timestamp = 0;
                    for (Result r : results) {
                        timestamp = Math.max(timestamp, r.getTimestamp());
                    }
                    updateLastCompletedCompleteTime(timestamp);
                    Logger.i("Last completed time updated to: %s", AppUtils.toDate(timestamp));
                    // Disposing after the update drops any later emissions from this subscription.
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                });
    }

    @Override
    public boolean isFreeUnlocked() {
        // Reads the in-memory field, so it is false until a status is loaded.
        return concessionStatus == FREE_OFFER;
    }

    @Override
    public long offerExpiresTime() {
        // Returns the milliseconds left in the week, which go negative once it has passed. For
        // example, an offer 3 days ago leaves 345,600,000. With no offer time stored, the full
        // WEEK is returned.
        final long timestamp = preferenceApi.getLong("uk.co.telnetro.fiveMinYoga.concession.offer.time", 0L);
        final long seen = timestamp != 0 ?
                System.currentTimeMillis() - timestamp :
                0;
        return WEEK - seen;
    }

    @Override
    public void setShowReview() {
        // Paired with shouldShowReview, which clears the flag on its first true read, so the
        // review shows once.
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.show.review", true);
    }

    @Override
    public boolean shouldShowReview() {
        final boolean shouldShowReview = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.concession.show.review", false);
        if (shouldShowReview) {
            preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.show.review", false);
        }
        return shouldShowReview;
    }

    @Override
    public void scheduleNotifications() {
        // Cancelling first keeps a reschedule from duplicating notifications. Only APPLIED and
        // FREE_APPLY schedule anything, so any other status leaves none scheduled.
        cancelAllNotifications();
        ConcessionNotification[] items = null;
        if (concessionStatus == CONCESSION_APPLIED) {
            items = new ConcessionNotification[]{ CONCESSIONS_OFFER };
        } else if (concessionStatus == FREE_APPLY) {
            items = new ConcessionNotification[]{ CONCESSIONS_FREE };
        }
        if (items == null) {
            Logger.e("Notification type is not defined. Status: %s", concessionStatus);
            return;
        }

        for (ConcessionNotification notification : items) {
            // Fire time is now plus the notification's own offset.
            final long time = System.currentTimeMillis() + notification.getTimeOffset();
            reminderApi.schedule(
                    time,
                    "uk.co.telnetro.fiveMinYoga.concession.notification.action",
                    notification.getId()
            );
            Logger.i(
                    "Concession notification {%s} scheduled at: %s",
                    notification.name(),
                    AppUtils.toDate(time)
            );
        }
    }

    @Override
    public void cancelAllNotifications() {
        // Cancels every defined notification id, whatever the status.
        for (ConcessionNotification notification : ConcessionNotification.values()) {
            reminderApi.cancel("uk.co.telnetro.fiveMinYoga.concession.notification.action", notification.getId());
        }
    }

    @Override
    public boolean consumeReapply() {
        // getAndSet makes the reset one-shot even with concurrent callers.
        boolean reapply = reapplyActive.getAndSet(false);
        if (reapply) {
            // After dropAll, the persistent reapply flag is set to true, and nothing in this class
            // clears it.
            dropAll();
            preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.reapply", true);
            Logger.i("Reapply has been processed. Concession is available again.");
        }
        return reapply;
    }

    @Override
    public boolean isReapply() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.concession.reapply", false);
    }

    @Override
    public String getConcessionEmail() {
        final String email = preferenceApi.getString("uk.co.telnetro.fiveMinYoga.concession.email", "");
        // A stored empty string is reported as null, so unset and empty look the same to callers.
        return email.isEmpty() ? null : email;
    }

    @Override
    public void setConcessionEmail(String email) {
        preferenceApi.putString("uk.co.telnetro.fiveMinYoga.concession.email", email);
        Logger.i("Concession email has been stored: %s", email);
    }

    @Override
    public void dropAll() {
        // The remote status resets to NONE, and the cache is updated only when that save answers.
        // The timestamps and email are cleared immediately and the option is re-enabled. The
        // reapply, requirement and popup flags are left alone.
        updateStatus(NONE);
        preferenceApi.clear("uk.co.telnetro.fiveMinYoga.concession.apply.time");
        preferenceApi.clear("uk.co.telnetro.fiveMinYoga.concession.offer.time");
        preferenceApi.clear("uk.co.telnetro.fiveMinYoga.free.apply.time");
        preferenceApi.clear("uk.co.telnetro.fiveMinYoga.concession.last.completed.time");
        preferenceApi.clear("uk.co.telnetro.fiveMinYoga.concession.email");
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.option.allowed.key", true);
    }

    /**
     * Saves the status remotely and calls the callback on the main thread. It passes the status if
     * the save returned true and null if it returned false. A null callback is allowed.
     */
    private void updateOnRemote(ConcessionStatus status, Observer<ConcessionStatus> callback) {
        // The save is a Single, so its subscription ends with its one answer and needs no disposing.
        remoteRepository
                .saveConcession(new ConcessionField(status.getValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (callback != null) {
                        final ConcessionStatus newStatus = value ? status : null;
                        callback.onChanged(newStatus);
                    }
                });
    }

    /**
     * Caches the status and hides the option. It records the start time under the key read later:
     * apply.time for CONCESSION_APPLIED (canShowOffer) or free.apply.time for FREE_APPLY
     * (matchFreeApplyTimePassed). Any other status records no time.
     */
    private void launchConcessionFlow(ConcessionStatus status) {
        setStatus(status);
        disableConcession();
        long timestamp = System.currentTimeMillis();
        if (status == CONCESSION_APPLIED) {
            preferenceApi.putLong("uk.co.telnetro.fiveMinYoga.concession.apply.time", timestamp);
        } else if (status == FREE_APPLY) {
            preferenceApi.putLong("uk.co.telnetro.fiveMinYoga.free.apply.time", timestamp);
        }
        Logger.i(
                "Concession|Free logic has started. Remote value updated to: %s at %s",
                status,
                AppUtils.toDate(timestamp)
        );
    }

    private void disableConcession() {
        preferenceApi.putBool("uk.co.telnetro.fiveMinYoga.concession.option.allowed.key", false);
        Logger.i("Concession UI has been disabled.");
    }

    /**
     * Treats now as the last completed session, which restarts the free-offer expiry window.
     */
    private void resetLasCompletedTime() {
        updateLastCompletedCompleteTime(System.currentTimeMillis());
    }

    /**
     * Writes the cache and the field together, so getConcessionStatus and concessionStatus stay in
     * step.
     */
    private void setStatus(ConcessionStatus status) {
        preferenceApi.putString("uk.co.telnetro.fiveMinYoga.concession.status.cache", status.getValue());
        concessionStatus = status;
        Logger.i("Concession status has been updated to %s", status);
    }

    /**
     * Counts distinct session ids, as strings, among challenge results with master id
     * TOTAL_BEG_ID, so repeats of a session do not count. For example, sessions 1, 2, 2, 3, 4, 5
     * reach five ids on the sixth result and return true.
     */
    private boolean hasTotalBegCompleted(List<Result> results) {
        final int type = SessionType.CHALLENGE.getTypeValue();
        final Set<String> sessionTracker = new HashSet<>();
        for (Result r : results) {
            if (r.getType() != type || r.getMasterId() != TOTAL_BEG_ID) {
                continue;
            }
            sessionTracker.add(String.valueOf(r.getSessionId()));
            if (sessionTracker.size() >= TOTAL_BEG_SESSIONS) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts distinct days as given by AppUtils.toDay, skipping results without a day. It returns
     * true as soon as four different days are seen.
     */
    private boolean hasDailyRequirement(List<Result> results) {
        final Set<String> days = new HashSet<>();
        for (Result result : results) {
            String day = AppUtils.toDay(result.getTimestamp());
            if (day == null) {
                continue;
            }
            days.add(day);
            if (days.size() == CONCESSION_SESSIONS_REQUIRED) {
                Logger.i("Concession: %d Days Session completed.", CONCESSION_SESSIONS_REQUIRED);
                return true;
            }
        }
        return false;
    }

    /**
     * A missing stored time (0) makes the difference the whole epoch time, so the requirement
     * fails.
     */
    private boolean matchFreeRequirement() {
        final long lastCompletedTimestamp = preferenceApi.getLong(
                "uk.co.telnetro.fiveMinYoga.concession.last.completed.time",
                0L
        );
        final long difference = System.currentTimeMillis() - lastCompletedTimestamp;
        Logger.i(
                "Last completed session time: %s. Days: %d",
                AppUtils.toDate(lastCompletedTimestamp),
                difference/DAY
        );
        return difference < getFreeOfferExpiration();
    }

    private boolean matchFreeApplyTimePassed() {
        final long freeApplyTime = preferenceApi.getLong("uk.co.telnetro.fiveMinYoga.free.apply.time", 0L);
        // 0 means no free apply was ever recorded, so no promotion happens.
        if (freeApplyTime == 0) {
            return false;
        }
        final long difference = System.currentTimeMillis() - freeApplyTime;
        Logger.i(
                "Free applied on: %s. Days passed: %d",
                AppUtils.toDate(freeApplyTime),
                difference/DAY
        );
        return difference > getFreeOfferAutoApplyDelay();
    }

    private boolean isAvailable() {
        // Both sign-in and a verified email are required before any fetch.
        return accountApi.isSingedIn() && accountApi.isEmailVerified();
    }

    private long getFreeOfferAutoApplyDelay() {
        // The debug preference shortens the auto-apply delay to one minute.
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.concession.reapply", false) ?
                MINUTE:
                DAY * FREE_AUTO_APPLY_DAYS;
    }

    private long getFreeOfferExpiration() {
        // The same debug preference shortens the offer expiry to one day.
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.concession.reapply", false) ?
                DAY :
                DAY * FREE_OFFER_EXPIRATION_DAYS;
    }

}
