/*
 * Drives the home screen: it loads the catalogue of challenges and dailies, tracks which tab and
 * sub-page is open, and decides which sessions, offers, dialogs and notifications to start.
 * configure() must run before loadDatabase(), because it caches isFirstOpen, which onboarding and
 * notification setup read later. loadDatabase() subscribes once to the repository;
 * registerChangeListener() then republishes every later data change into homeState, refreshes the
 * selected items and the streak, and completes notification setup. Billing is started by
 * connectBilling(), and this class receives the results as the BillingApiCallback, which in turn
 * gates purchase offers. One-shot UI events are sent as a value immediately followed by null, so
 * they are not replayed to observers that attach later.
 */
package uk.co.telnetro.fiveMinYoga.home;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.account.AccountApi;
import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiCallback;
import uk.co.telnetro.fiveMinYoga.api.billing.BillingApiClient;
import uk.co.telnetro.fiveMinYoga.api.concession.ConcessionApi;
import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.event.EventApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.NotificationsApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationContentType;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationType;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseApi;
import uk.co.telnetro.fiveMinYoga.api.purchase.PurchaseType;
import uk.co.telnetro.fiveMinYoga.base.BaseObserver;
import uk.co.telnetro.fiveMinYoga.base.BaseViewModel;
import uk.co.telnetro.fiveMinYoga.home.dialog.PresentType;
import uk.co.telnetro.fiveMinYoga.home.state.BackTrigger;
import uk.co.telnetro.fiveMinYoga.home.state.HomePageState;
import uk.co.telnetro.fiveMinYoga.home.state.HomeState;
import uk.co.telnetro.fiveMinYoga.home.state.HomeTitle;
import uk.co.telnetro.fiveMinYoga.home.state.LoadingState;
import uk.co.telnetro.fiveMinYoga.home.state.OnboardPageState;
import uk.co.telnetro.fiveMinYoga.home.state.PostAccountDialogState;
import uk.co.telnetro.fiveMinYoga.home.state.StreakState;
import uk.co.telnetro.fiveMinYoga.home.state.ToolbarState;
import uk.co.telnetro.fiveMinYoga.home.state.UpgradePageState;
import uk.co.telnetro.fiveMinYoga.menu.entity.MusicType;
import uk.co.telnetro.fiveMinYoga.menu.state.SettingsState;
import uk.co.telnetro.fiveMinYoga.purchase.sync.PurchaseSyncApi;
import uk.co.telnetro.fiveMinYoga.repositories.database.DatabaseRepository;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LoadResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.StreakModel;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.BestStreakResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.CurrentStreakResponse;
import uk.co.telnetro.fiveMinYoga.repositories.purchase.PurchaseRepository;
import uk.co.telnetro.fiveMinYoga.session.SessionActivity;
import uk.co.telnetro.fiveMinYoga.session.badge.ChallengeBadge;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.DatabaseUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;
import uk.co.telnetro.fiveMinYoga.utils.UiUtil;

public class HomeViewModel extends BaseViewModel implements BillingApiCallback {

    /**
     * Upper bound on the stored count of purchase-offer showings; triggerOffer() stops once the
     * count reaches it, unless the debug preference is set.
     */
    private static final int PURCHASE_OFFER_SEEN_MAX = 1000;
    /**
     * Compile-time switch read only by triggerPaywallOffer(); when false, that method returns at
     * once.
     */
    private static final boolean ONBOARD_PAYWALL_ENABLED = true;

    /**
     * Preference key under which triggerOffer() stores how many times the offer has been
     * presented.
     */
    private static final String PURCHASE_OFFER_SEEN_TIMES = "uk.co.telnetro.fiveMinYoga.purchase.offer.seen.times";
    /**
     * Preference key holding whether the account notice was ever posted;
     * triggerPostAccountDialog() sets it on every post.
     */
    private static final String ACCOUNT_NOTICE = "uk.co.telnetro.fiveMinYoga.account.create.notice";

    @NonNull
    private final BillingApiClient billingApiClient;
    @NonNull
    private final PurchaseRepository purchaseRepository;
    @NonNull
    private final PurchaseSyncApi purchaseSyncApi;
    @NonNull
    private final DatabaseRepository databaseRepository;
    @NonNull
    private final PreferenceApi preferenceApi;
    @NonNull
    private final ConfigApi configApi;
    @NonNull
    private final PurchaseApi purchaseApi;
    @NonNull
    private final NotificationsApi notificationsApi;
    @NonNull
    private final EventApi eventApi;
    @NonNull
    private final AccountApi accountApi;
    @NonNull
    private final ConcessionApi concessionApi;
    @NonNull
    private final LocaleApi localeApi;

    /**
     * Starts as not loading, so the first loadDatabase() call passes its guard; a null value would
     * block loading permanently.
     */
    private final MutableLiveData<LoadingState> homeLoadingState = new MutableLiveData<>(new LoadingState(false));
    private final MutableLiveData<HomeState> homeState = new MutableLiveData<>();
    private final MutableLiveData<Challenge> selectedChallenge = new MutableLiveData<>();
    private final MutableLiveData<Daily> selectedDaily = new MutableLiveData<>();
    private final MutableLiveData<ChallengeBadge> challengeBadgeState = new MutableLiveData<>();

    /**
     * Currently selected main tab; defaults to CHALLENGES, which presentWhatsFree() relies on for
     * a title before any tab is chosen.
     */
    private final MutableLiveData<HomePageState> homePageState = new MutableLiveData<>(HomePageState.CHALLENGES);
    /**
     * Per-tab back stack of sub-pages, one list for each of the three main tabs. The lists are
     * changed in place and the same map is set again so that observers are notified. An empty list
     * means the tab's root page is showing.
     */
    private final MutableLiveData<Map<HomePageState, LinkedList<HomePageState>>> homePageBackState = new MutableLiveData<>(new HashMap<HomePageState, LinkedList<HomePageState>>() {{
        put(HomePageState.CHALLENGES, new LinkedList<>());
        put(HomePageState.DAILY, new LinkedList<>());
        put(HomePageState.MENU, new LinkedList<>());
    }});
    private final MutableLiveData<ToolbarState> toolbarState = new MutableLiveData<>();
    private final MutableLiveData<BackTrigger> backTrigger = new MutableLiveData<>();
    private final MutableLiveData<Challenge> challengeTrigger = new MutableLiveData<>();
    private final MutableLiveData<Daily> dailyTrigger = new MutableLiveData<>();

    /**
     * Pulse carrying the formatted date of a daily that cannot be opened yet; select(...) sets it
     * and then clears it to null.
     */
    private final MutableLiveData<String> dailyLockedState = new MutableLiveData<>();
    private final MutableLiveData<PresentType> presentState = new MutableLiveData<>();
    private final MutableLiveData<UpgradePageState> upgradePageState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> googlePlayError = new MutableLiveData<>();
    private final MutableLiveData<OnboardPageState> onboardPageState = new MutableLiveData<>();
    /**
     * True while the purchase offer is showing; reset to false only by clearTriggerState(), and
     * triggerOffer() refuses to show the offer again until then.
     */
    private final MutableLiveData<Boolean> offerPageState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> triggerNotifications = new MutableLiveData<>();
    private final MutableLiveData<Boolean> triggerAllowNotifications = new MutableLiveData<>();
    private final MutableLiveData<Boolean> concessionTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> concessionOfferState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> concessionFreePopupState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> concessionReapplyPopupState = new MutableLiveData<>();
    private final MutableLiveData<PostAccountDialogState> postAccountDialogState = new MutableLiveData<>();
    private final MutableLiveData<StreakState> streakState = new MutableLiveData<>();
    private final MutableLiveData<SettingsState> settingsState = new MutableLiveData<>();

    /**
     * Cached result of configApi.isFirstTimeOpen() from configure(); read by loadDatabase() and
     * shouldShowOnboard().
     */
    private boolean isFirstOpen;
    /**
     * Set only after configureNotifications() gets past its permission check, so each later data
     * emission retries setup until notifications are allowed.
     */
    private boolean areNotificationsConfigured;

    @Inject
    HomeViewModel(
            @NonNull DatabaseRepository databaseRepository,
            @NonNull PurchaseRepository purchaseRepository,
            @NonNull BillingApiClient billingApiClient,
            @NonNull PurchaseApi purchaseApi,
            @NonNull ConfigApi configApi,
            @NonNull AccountApi accountApi,
            @NonNull PreferenceApi preferenceApi,
            @NonNull ConcessionApi concessionApi,
            @NonNull LocaleApi localeApi,
            @NonNull NotificationsApi notificationsApi,
            @NonNull EventApi eventApi,
            @NonNull PurchaseSyncApi purchaseSyncApi
    ) {
        this.databaseRepository = databaseRepository;
        this.purchaseRepository = purchaseRepository;
        this.billingApiClient = billingApiClient;
        this.purchaseApi = purchaseApi;
        this.configApi = configApi;
        this.accountApi = accountApi;
        this.preferenceApi = preferenceApi;
        this.concessionApi = concessionApi;
        this.localeApi = localeApi;
        this.notificationsApi = notificationsApi;
        this.eventApi = eventApi;
        this.purchaseSyncApi = purchaseSyncApi;
    }

    @Override
    public boolean shouldSyncBilling() {
        return true;
    }

    /**
     * Records the open before reading the first-open flag. It then gives the music type the AUTO
     * default if none is stored, and starts two account checks whose callbacks run later.
     */
    public void configure() {
        configApi.logFirstTimeOpen();

        isFirstOpen = configApi.isFirstTimeOpen();

        if (configApi.getMusicType() == null) {
            configApi.setMusicType(MusicType.AUTO);
            Logger.i("Music type defaults to: %s", MusicType.AUTO.name());
        }

        accountApi.checkVerification(reloaded -> {
            Logger.i("Account reload completed: %s", reloaded);
        });

        // When deletion is confirmed, the user is signed out and local results and synced purchase
        // data are wiped. Both wipes are tracked so they are disposed with the view model.
        accountApi.verifyDeletion(confirmed -> {
            Logger.i("User deletion has been confirmed.");

            accountApi.singOut();

            addActiveOperation(databaseRepository
                    .deleteAllResults()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> Logger.i("All results deleted."))
            );

            addActiveOperation(purchaseSyncApi
                    .logoutCleanup()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(purchasesDeleted -> {
                        Logger.i("User's synced purchase data has been deleted");
                    })
            );
        });
    }

    /**
     * Runs at most one load. The call is ignored while loading is in progress, and also once any
     * HomeState exists, including the failed HomeState(false) set in onError, so a failed load is
     * not retried here.
     */
    public void loadDatabase() {
        if (homeLoadingState.getValue() == null || homeLoadingState.getValue().loading()) {
            return;
        }

        if (homeState.getValue() != null) {
            return;
        }

        homeLoadingState.setValue(new LoadingState(true));

        databaseRepository
                .load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoadResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addActiveOperation(disposable);

                    }

                    @Override
                    public void onNext(LoadResponse response) {
                        // Notification content and cancel answers are handed to their APIs before
                        // onboarding or the listener can use them.
                        notificationsApi.provide(response.getNotifications(), response.getQuestions());
                        configApi.provide(response.getCancelAnswers());

                        // First-time users get the motivation, free-content and streak
                        // notifications switched on before onboarding is decided.
                        if (isFirstOpen) {
                            enableNotifications(true);
                        }

                        if (shouldShowOnboard()) {
                            triggerOnboard();
                        } else {
                            Logger.i("Onboard will not be presented. First: %s. Ongoing: %s", isFirstOpen, configApi.isOnboardOngoing());
                        }

                        // Loading is not marked finished here; it ends when the change listener
                        // delivers its first result.
                        registerChangeListener(response);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger.e("Error loading levels: " + error.getMessage());
                        // On failure, loading is ended and an unsuccessful HomeState is published
                        // so the screen can leave its loading view.
                        homeLoadingState.setValue(new LoadingState(false));
                        homeState.setValue(new HomeState(false));
                    }
                });
    }

    /**
     * Opens a challenge session. A challenge without a next session is ignored. A locked
     * challenge, meaning no purchase access and not marked free, shows the upgrade page instead of
     * starting.
     */
    public void select(
            @NonNull Activity activity,
            @NonNull ActivityResultLauncher<Intent> resultLauncher,
            @NonNull Challenge challenge,
            @NonNull Session session,
            @NonNull Level level
    ) {
        boolean purchaseAccess = purchaseApi.hasAccess();

        if (challenge.getNext() == null) {
            Logger.e("Next session is not defined.");
            return;
        }

        if (!purchaseAccess && !challenge.isFree()) {
            upgradePageState.setValue(new UpgradePageState(false, 0L));
            return;
        }

        startSession(activity, resultLauncher, challenge, session, level);
    }

    /**
     * Opens a daily session, falling back to the daily's session dated today when none is given. A
     * future session is refused with a date message, even for purchasers. Otherwise the session
     * starts when the user has access or it is an unlocked free day, and the upgrade page shows in
     * every other case.
     */
    public void select(
            @NonNull Activity activity,
            @NonNull ActivityResultLauncher<Intent> resultLauncher,
            @NonNull Daily daily,
            @Nullable Session nextSession
    ) {
        Session session = nextSession;

        if (session == null) {
            session = findTodayDaily(daily);

            Logger.w("Today's daily was selected.");
        }

        if (session == null) {
            Logger.e("Today's or selected session is not defined.");
            return;
        }

        boolean purchaseAccess = purchaseApi.hasAccess();

        int day = AppUtils.getWeekday(session.getDailyTime());
        // A free day needs a non-zero freeDays value equal to the session's weekday. For example,
        // freeDays 3 and a session whose weekday is 3 give true, while freeDays 0 never matches.
        boolean isFreeDay = (daily.getFreeDays() != 0) && (daily.getFreeDays() == day);
        boolean isLocked = configApi.getDailyLockedSet().contains(configApi.getDailyLockedKey(daily, session));

        // Blocked means the session is neither in the past nor today. This check is tested before
        // access, so nobody can open a future daily.
        boolean isBlocked = !session.isBefore() && !session.isToday();
        // For example, with no purchase, a free-day session whose lock key is absent from the
        // locked set starts, but the same session with its key present goes to the upgrade page.
        boolean isPwo = purchaseAccess || ((isFreeDay) && !isLocked);

        if (isBlocked) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(session.getDailyTime());
            String lockMessage = UiUtil.formatDaily(calendar, localeApi.getLocaleSupport().getLocale());
            dailyLockedState.setValue(lockMessage);
            // Cleared straight away so the lock message is a one-time event and is not redelivered
            // to later observers.
            dailyLockedState.setValue(null);
            return;
        } else if (isPwo) {
            startSession(activity, resultLauncher, daily, session, null);
            return;
        }

        upgradePageState.setValue(new UpgradePageState(false, 0L));
    }

    /**
     * Returns the first session flagged as today, or null when the daily has no session list or
     * none is today.
     */
    private Session findTodayDaily(@NonNull Daily daily) {
        List<Session> sessions = daily.getSessions();

        if (sessions == null) {
            return null;
        }

        for (Session one : sessions) {
            if (one.isToday()) {
                return one;
            }
        }

        return null;
    }

    public void ignoreChallenge(
            @NonNull Challenge challenge,
            @Nullable Observer<Boolean> observer
    ) {
        // The optional observer is told true only after the repository finishes ignoring the
        // results, on the main thread.
        addActiveOperation(databaseRepository.ignore(challenge)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Logger.i("Challenge '%s' results where ignored", challenge.getImage());
                    if (observer != null) {
                        observer.onChanged(true);
                    }
                }));
    }

    /**
     * Works on the currently selected challenge; nothing happens if none is selected. The loop
     * does not stop early, so if several levels share the number, the last one found is used.
     */
    public void ignoreLevel(
            int levelNumber,
            @Nullable Observer<Boolean> observer
    ) {
        Challenge challenge = selectedChallenge.getValue();

        if (challenge == null) {
            return;
        }

        Level matchingLevel = null;
        for (Level one : challenge.getLevels()) {
            if (one.getLevel() == levelNumber) {
                matchingLevel = one;
            }
        }
        if (matchingLevel == null) {
            Logger.e("Level [%d] is not defined in challenge: %s", levelNumber, challenge.getImage());
            return;
        }

        addActiveOperation(databaseRepository
                .ignore(challenge, matchingLevel.getSessions())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Logger.i("Challenge '%s' with Level [%d] results where ignored", challenge.getImage(), levelNumber);

                    if (observer != null) {
                        observer.onChanged(true);
                    }
                }));
    }

    public void selectChallenge(@Nullable Challenge challenge) {
        selectedChallenge.setValue(challenge);
    }

    public void selectDaily(@Nullable Daily daily) {
        selectedDaily.setValue(daily);
    }

    /**
     * Swaps the selected daily for the instance with the same id from the latest HomeState, so the
     * detail page shows fresh data. Nothing changes when no match exists.
     */
    public void updateDaily() {
        Daily current = selectedDaily.getValue();
        HomeState state = homeState.getValue();

        if (current == null || state == null) {
            return;
        }

        List<Daily> updatedList = state.getDailies();
        if (updatedList == null) {
            return;
        }

        for (Daily one : updatedList) {
            if (one.getId() == current.getId()) {
                selectedDaily.setValue(one);
            }
        }
    }

    /**
     * Fires the challenge trigger only when configApi.migrateLastCompleted() returns true and data
     * is loaded. Returns whether a challenge was emitted.
     */
    public boolean triggerChallenge() {
        if (!configApi.migrateLastCompleted()) {
            return false;
        }

        HomeState state = homeState.getValue();
        if (state == null) {
            return false;
        }

        // The challenge is looked up by the fixed key 6 in the loaded list; if none is found,
        // nothing is emitted and the method returns false.
        Challenge warmUp = DatabaseUtils.findChallenge(state.getChallenges(), 6);
        if (warmUp != null) {
            challengeTrigger.setValue(warmUp);
            Logger.i("Trigger challenge: %s", warmUp.getTitle());
            return true;
        }

        return false;
    }

    public void consumeChallenge() {
        // Unlike the pulse events, this trigger keeps its value until the consumer clears it here.
        challengeTrigger.setValue(null);

        Logger.i("Triggered challenge has been consumed.");
    }

    /**
     * Maps a notification type to a daily: morning to key 4, evening to key 5. Any other type
     * leaves daily null and emits nothing.
     */
    public void triggerContent(@NonNull NotificationType type) {
        Daily daily = null;
        HomeState state = homeState.getValue();
        if (state == null) {
            return;
        }

        List<Daily> dailies = state.getDailies();
        switch (type) {
            case _MORNING: {
                daily = DatabaseUtils.findDaily(dailies, 4);
                break;
            }
            case _EVENING: {
                daily = DatabaseUtils.findDaily(dailies, 5);
                break;
            }
        }

        if (daily != null) {
            dailyTrigger.setValue(daily);
        }
    }

    public void consumeDaily() {
        dailyTrigger.setValue(null);

        Logger.i("Triggered daily has been consumed.");
    }

    /**
     * Shows the given presentation once per key. A purchaser who has not seen it gets a
     * notifications pulse instead, and the key is not marked as shown. A key already shown does
     * nothing. Otherwise the key is saved as shown, then the presentation fires and the onboarding
     * dismiss event is logged.
     */
    public void present(@NonNull PresentType type) {
        String key = type.getKey();

        boolean isShown = preferenceApi.getBool(key, false);

        if (purchaseApi.hasAccess() && !isShown) {
            triggerNotifications.setValue(true);
            triggerNotifications.setValue(null);
            Logger.i("Trigger notifications after purchase.");
            return;
        } else if (isShown) {
            return;
        } else {
            preferenceApi.putBool(key, true);

            Logger.i("Save present has been shown for key: %s", key);
        }

        triggerPresent(type);
        eventApi.logOnboardDismiss();
    }

    public void presentWhatsFree() {
        eventApi.logWhatFreeEvent();

        // Clearing the flag before the toolbar update makes updateToolbar() hide the What's Free
        // entry.
        configApi.setShowWhatsFree(false);

        triggerPresent(PresentType.WHATS_FREE_SLIDES);

        updateToolbar(false, defineHomeTitle(homePageState.getValue(), null));
    }

    /**
     * Switches tabs and rebuilds the toolbar from that tab's back stack. The back button shows
     * only when the stack is non-empty, and the title comes from the top of that stack.
     */
    public void setHomePageState(@NonNull HomePageState state) {
        homePageState.setValue(state);

        Map<HomePageState, LinkedList<HomePageState>> map = homePageBackState.getValue();

        if (map == null) {
            return;
        }

        LinkedList<HomePageState> backState = map.get(state);
        updateToolbar(!(backState == null || backState.isEmpty()), defineHomeTitle(state, backState));
    }

    /**
     * Replaces the current tab's stack with a single sub-page, dropping any deeper entries, and
     * shows the back button with that sub-page's title.
     */
    public void replaceBackState(@Nullable HomePageState addState) {
        HomePageState mainPageState = homePageState.getValue();

        Map<HomePageState, LinkedList<HomePageState>> map = homePageBackState.getValue();

        if (map == null) {
            return;
        }

        LinkedList<HomePageState> list = new LinkedList<>();
        list.add(addState);
        map.put(mainPageState, list);

        homePageBackState.setValue(map);

        updateToolbar(true, defineHomeTitle(addState, null));
    }

    /**
     * Pushes a sub-page onto the current tab's stack. If that tab has no stack in the map, nothing
     * happens.
     */
    public void appendBackState(@NonNull HomePageState addState) {
        HomePageState mainPageState = homePageState.getValue();

        Map<HomePageState, LinkedList<HomePageState>> map = homePageBackState.getValue();

        if (map == null) {
            return;
        }

        LinkedList<HomePageState> list = map.get(mainPageState);

        if (list == null) {
            return;
        }

        list.add(addState);

        map.put(mainPageState, list);

        homePageBackState.setValue(map);

        updateToolbar(true, defineHomeTitle(addState, null));
    }

    /**
     * Returns true only when the current tab's stack exists and is empty, meaning the back press
     * was not handled here. Otherwise it pops one sub-page, updates the toolbar and emits a
     * BackTrigger pulse, then returns false.
     */
    public boolean triggerBackPress() {
        HomePageState mainPageState = homePageState.getValue();

        Map<HomePageState, LinkedList<HomePageState>> map = homePageBackState.getValue();

        if (map == null || mainPageState == null) {
            return false;
        }

        LinkedList<HomePageState> list = map.get(mainPageState);

        if (list == null) {
            return false;
        }

        if (list.isEmpty()) {
            return true;
        }

        list.removeLast();
        map.put(mainPageState, list);
        homePageBackState.setValue(map);

        updateToolbar(!list.isEmpty(), defineHomeTitle(mainPageState, list));

        // For example, with main CHALLENGES and stack [X, Y], popping Y leaves [X], so the parent
        // is X and the back button stays. Popping X next leaves an empty stack, so the parent is
        // CHALLENGES and the back button is hidden.
        HomePageState parentState = list.isEmpty() ? mainPageState : list.getLast();

        backTrigger.setValue(new BackTrigger(mainPageState, parentState));
        backTrigger.setValue(null);

        Logger.i("Trigger back. Main: %s. Parent: %s. List: %d", mainPageState.name(), parentState.name(), list.size());

        return false;
    }

    public void requestShare(int levelNumber) {
        Challenge challenge = selectedChallenge.getValue();

        if (challenge == null) {
            return;
        }

        // The level is matched by its number, not by the index that is logged.
        Logger.i("Share level at number: %d. index: [%d]", levelNumber, levelNumber - 1);

        Level level = DatabaseUtils.findLevel(challenge.getLevels(), levelNumber);

        if (level == null) {
            return;
        }

        ChallengeBadge badge = new ChallengeBadge(
                purchaseApi.hasAccess(),
                challenge,
                level,
                localeApi.getLocale()
        );

        // Pulse: the badge reaches current observers and is then cleared.
        challengeBadgeState.setValue(badge);
        challengeBadgeState.setValue(null);
    }

    /**
     * Subscribes to every repository change after the first load. There is no observeOn here, so
     * all LiveData writes use postValue, which may run off the main thread. Several posts before
     * the main thread runs keep only the last value.
     */
    private void registerChangeListener(@NonNull LoadResponse response) {
        addActiveOperation(
                databaseRepository.listen(response).subscribe(loaded -> {
                    Logger.i("Sync up levels & results completed.");

                    homeLoadingState.postValue(new LoadingState(false));
                    homeState.postValue(new HomeState(true, loaded.getChallenges(), loaded.getDailies(), loaded.getExercises()));

                    // The selected challenge and daily are swapped for their freshly loaded
                    // instances by id, so detail pages reflect the new results.
                    Challenge selected = selectedChallenge.getValue();
                    if (selected != null) {
                        for (Challenge one : loaded.getChallenges()) {
                            if (one.getId() == selected.getId()) {
                                selectedChallenge.postValue(one);
                            }
                        }
                    }

                    Daily selectedDaily = HomeViewModel.this.selectedDaily.getValue();
                    if (selectedDaily != null) {
                        for (Daily daily : loaded.getDailies()) {
                            if (daily.getId() == selectedDaily.getId()) {
                                HomeViewModel.this.selectedDaily.postValue(daily);
                            }
                        }
                    }

                    configStreak(loaded);

                    triggerPostAccountDialog();

                    // Notification setup waits until onboarding is no longer due, and after it
                    // succeeds it is not repeated on later emissions.
                    if (!shouldShowOnboard() && !areNotificationsConfigured) {
                        configureNotifications();
                    }
                })
        );
    }

    /**
     * The restart is launched only after the asset database cleanup completes.
     */
    public void cleanupAndRestart(@NonNull Activity activity) {
        addActiveOperation(databaseRepository
                .cleanupAssetsDb()
                .subscribe(() -> AppUtils.restart(activity))
        );
    }

    /**
     * Concession status is refreshed first, so both popups and the billing connection see the
     * current status. Billing results then arrive through onPurchaseSync() or onError().
     */
    public void connectBilling() {
        addActiveOperation(concessionApi
                .refresh()
                .subscribe(refreshed -> {
                    Logger.i("Concession status refreshed: %s", refreshed);
                    requestConcessionFreePopup();
                    requestConcessionReapplyPopup();
                    billingApiClient.connect(this);
                })
        );
    }

    /**
     * Raises the free popup only when the concession API allows it; the value stays true until
     * clearTriggerState().
     */
    public void requestConcessionFreePopup() {
        if (concessionApi.attemptShowFreePopup()) {
            concessionFreePopupState.setValue(true);
        }
    }

    public void requestConcessionReapplyPopup() {
        if (concessionApi.consumeReapply()) {
            concessionReapplyPopupState.setValue(true);
        }
    }

    private void triggerOnboard() {
        onboardPageState.setValue(new OnboardPageState());
    }

    public void triggerAllowNotifications() {
        triggerAllowNotifications.setValue(true);
        triggerAllowNotifications.setValue(null);
    }

    /**
     * Shows the purchase offer to a non-purchaser unless it is already showing, the view count
     * reached the cap, or a subscription was taken. The debug preference bypasses only the last
     * two checks.
     */
    public void triggerOffer() {
        Boolean isPresenting = offerPageState.getValue();

        if (Boolean.TRUE.equals(isPresenting)) {
            Logger.i("Purchase offer is already presenting.");
            return;
        }

        if (purchaseApi.hasAccess()) {
            Logger.i("Purchase offer won't be presented since user is purchased");
            return;
        }

        boolean isDebugOffer = preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.purchase.offer", false);

        int seen = preferenceApi.getInt(PURCHASE_OFFER_SEEN_TIMES, 0);

        if (!isDebugOffer && seen >= PURCHASE_OFFER_SEEN_MAX) {
            Logger.i("Purchase offer won't be presented. Seen: %d", seen);
            return;
        }

        PurchaseType takenSubscription = findTakenSubscription();

        if (!isDebugOffer && takenSubscription != null) {
            Logger.i("Purchase offer won't since user already take a subscription: %s", takenSubscription);
            return;
        }

        // The count is raised before posting, while the log shows the old value. For example, seen
        // 999 posts the offer and stores 1000, so the next call stops at the cap.
        preferenceApi.putInt(PURCHASE_OFFER_SEEN_TIMES, seen + 1);
        Logger.i("Present offer. Seen times: %d", seen);

        offerPageState.postValue(true);
    }

    public void triggerPresent(@NonNull PresentType type) {
        presentState.setValue(type);
        presentState.setValue(null);
    }

    public void triggerConcessionOffer() {
        if (purchaseApi.hasAccess()) {
            Logger.i("Concession offer won't be presented since user is purchased");
            return;
        }

        concessionOfferState.postValue(true);
    }

    public void triggerPaywallOffer() {
        if (!ONBOARD_PAYWALL_ENABLED) {
            return;
        }

        if (purchaseApi.hasAccess()) {
            Logger.i("Paywall offer won't be presented since user is purchased");
            return;
        }

        if (!configApi.isFirstInstallTrack()) {
            Logger.i("User is not a first install user.");
            return;
        }

        // Posted rather than set, so the method can be called from a listener that is not on the
        // main thread.
        upgradePageState.postValue(new UpgradePageState(false, 500L));
    }

    /**
     * Posts up to two account-notice attempts for a signed-out user who has a purchase worth
     * backing up. The first is posted when the notice was never shown, with no prior state giving
     * FIRST. A FIRST state then yields SECOND even though the notice flag is now set. A SECOND
     * state stops further posts.
     */
    public void triggerPostAccountDialog() {
        PostAccountDialogState dialogState = postAccountDialogState.getValue();
        boolean isFirstFlow = dialogState != null && dialogState.attempt() == PostAccountDialogState.Attempt.FIRST;
        boolean isSecondFlow = dialogState != null && dialogState.attempt() == PostAccountDialogState.Attempt.SECOND;

        boolean isNoticeWasShown = preferenceApi.getBool(ACCOUNT_NOTICE, false);
        boolean hasAccount = accountApi.isSingedIn();
        boolean hasBackup = purchaseApi.hasPurchaseForBackup();
        boolean show = !hasAccount && hasBackup && (!isNoticeWasShown || isFirstFlow);

        Logger.i("Account notice? Has account: %s, backup: %s, shown: %s", hasAccount, hasBackup, isNoticeWasShown);

        if (show && !isSecondFlow) {
            preferenceApi.putBool(ACCOUNT_NOTICE, true);
            postAccountDialogState.postValue(new PostAccountDialogState(
                    dialogState == null
                            ? PostAccountDialogState.Attempt.FIRST
                            : isFirstFlow
                                ? PostAccountDialogState.Attempt.SECOND
                                : PostAccountDialogState.Attempt.NONE
                    )
            );
        }
    }

    public void triggerConcession() {
        concessionTrigger.setValue(true);
    }

    /**
     * Resets every offer and popup trigger after the UI handles them. offerPageState goes to false
     * rather than null, which lets triggerOffer() present again.
     */
    public void clearTriggerState() {
        upgradePageState.setValue(null);
        concessionOfferState.setValue(null);
        concessionFreePopupState.setValue(null);
        concessionReapplyPopupState.setValue(null);
        offerPageState.setValue(false);
        onboardPageState.setValue(null);
        concessionTrigger.setValue(null);
    }

    /**
     * Free-content notifications are enabled only for users without purchase access; motivation
     * and streak follow the flag directly.
     */
    public void enableNotifications(boolean enabled) {
        notificationsApi.setEnabled(NotificationContentType.MOTIVATION, enabled);
        notificationsApi.setEnabled(NotificationContentType.FREE_CONTENT, enabled && !purchaseApi.hasAccess());
        notificationsApi.setEnabled(NotificationContentType.STREAK, enabled);

        Logger.i("Notifications where enabled for the onboarding users");
    }

    /**
     * Returns without marking setup done if the system does not allow notifications. Free content
     * is cancelled first, then rescheduled if enabled, so repeated runs do not stack schedules.
     */
    public void configureNotifications() {
        Logger.i("Enter notifications config step.");

        if (!notificationsApi.areNotificationsAllowed()) {
            Logger.i("Notifications are not allowed. Skip.");
            return;
        }

        notificationsApi.cancel(NotificationContentType.FREE_CONTENT);

        if (notificationsApi.isEnabled(NotificationContentType.FREE_CONTENT)) {
            notificationsApi.schedule(NotificationContentType.FREE_CONTENT);
        }

        // Motivation is scheduled only when no reminders are stored yet.
        notificationsApi.cancel(NotificationContentType.MOTIVATION);

        if (notificationsApi.isEnabled(NotificationContentType.MOTIVATION)) {
            addActiveOperation(databaseRepository
                    .fetchReminders()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fetched -> {
                        Logger.i("Preload reminders. Count: %d", fetched.size());

                        if (fetched.isEmpty()) {
                            notificationsApi.schedule(NotificationContentType.MOTIVATION);
                        }
                    })
            );
        } else {
            Logger.i("Motivation is off, no further action.");
        }

        // Set even though the reminder fetch may still be running.
        areNotificationsConfigured = true;
    }

    /**
     * Null means reload from config. The state is republished only when it differs from the
     * current value, so observers are not refreshed for no change.
     */
    public void updateSettings(@Nullable SettingsState requestedState) {
        SettingsState state = requestedState == null ?
                new SettingsState(
                        configApi.getPace(),
                        configApi.getPause(),
                        configApi.isAudioEndEnabled()
                )
                : requestedState;

        SettingsState currentState = settingsState.getValue();
        if (currentState != null && currentState.equals(state)) {
            Logger.i("Settings were not changed. Skip refresh");
            return;
        }

        Logger.i("Refresh settings state");
        settingsState.setValue(state);
    }

    /**
     * The streak state is always published. Streak notifications are managed only when
     * notifications are allowed: cancelled if disabled, and otherwise scheduled only for an
     * unfinished streak longer than one day. For example, 2 days not completed schedules it, while
     * 1 day or a completed day cancels it.
     */
    private void configStreak(@NonNull LoadResponse response) {
        StreakModel model = response.getStreakModel();
        CurrentStreakResponse currentStreak = model.getCurrentStreak();
        BestStreakResponse bestStreak = model.getBestStreak();

        streakState.postValue(new StreakState(
                currentStreak.getDays(),
                currentStreak.isCompleted(),
                bestStreak.getDays(),
                bestStreak.getStartDay(),
                bestStreak.getEndDay()
        ));

        if (!notificationsApi.areNotificationsAllowed()) {
            return;
        }

        if (!notificationsApi.isEnabled(NotificationContentType.STREAK)) {
            notificationsApi.cancelStreak();
            return;
        }

        if (currentStreak.getDays() > 1 && !currentStreak.isCompleted()) {
            notificationsApi.scheduleStreak();
        } else {
            Logger.i("Streak notification not scheduled. Days: %d | Comp: %s", currentStreak.getDays(), currentStreak.isCompleted());
            notificationsApi.cancelStreak();
        }
    }

    /**
     * Onboarding is due on first open, while it is still in progress, or always when the debug
     * preference is set.
     */
    private boolean shouldShowOnboard() {
        return preferenceApi.getBool("uk.co.telnetro.fiveMinYoga.debug.always.onboard", false)
                || isFirstOpen
                || configApi.isOnboardOngoing();
    }

    /**
     * The What's Free entry shows only while its config flag is set and the user has no purchase
     * access.
     */
    private void updateToolbar(boolean showBack, @Nullable HomeTitle homeTitle) {
        boolean showWhatsFree = configApi.isShowWhatsFree() && !purchaseApi.hasAccess();

        toolbarState.setValue(new ToolbarState(showBack, showWhatsFree, homeTitle));
    }

    /**
     * With an empty or missing stack, the title is the main page's static one or a dynamic one.
     * Otherwise it comes from the top of the stack, again falling back to a dynamic title.
     */
    private HomeTitle defineHomeTitle(@NonNull HomePageState mainPageState, @Nullable LinkedList<HomePageState> backState) {
        if (backState == null || backState.isEmpty()) {
            return mainPageState.getTitle() != null
                    ? mainPageState.getTitle()
                    : defineDynamicHomeTitle(mainPageState);
        }

        HomePageState parentPageState = backState.getLast();

        HomeTitle title = parentPageState.getTitle();

        return title == null
                ? defineDynamicHomeTitle(parentPageState)
                : title;
    }

    /**
     * Only the ladder and daily-sessions pages get a dynamic title, taken from the current
     * selection. Every other page, or a missing selection, yields null.
     */
    private HomeTitle defineDynamicHomeTitle(@NonNull HomePageState homePageState) {
        HomeTitle title = null;

        switch (homePageState) {
            case CHALLENGES_LADDER: {
                Challenge challenge = selectedChallenge.getValue();
                if (challenge != null) {
                    title = new HomeTitle(challenge.getTitle());
                }
                break;
            }
            case DAILY_SESSIONS: {
                Daily daily = selectedDaily.getValue();
                if (daily != null) {
                    title = new HomeTitle(daily.getTitle());
                }
                break;
            }
        }

        return title;
    }

    /**
     * Returns the first subscription type for which a taken purchase exists, or null when none do.
     */
    private PurchaseType findTakenSubscription() {
        for (PurchaseType one : PurchaseType.filter("subs")) {
            if (purchaseApi.findPurchaseTaken(one) != null) {
                return one;
            }
        }
        return null;
    }

    /**
     * Starts the session activity through the caller's launcher so its result comes back to the
     * caller; level is null for dailies.
     */
    private void startSession(
            @NonNull Activity activity,
            @NonNull ActivityResultLauncher<Intent> resultLauncher,
            @NonNull Master master,
            @NonNull Session session,
            @Nullable Level level
    ) {
        resultLauncher.launch(SessionActivity.createSessionIntent(activity, master, session, level));
    }

    @Override
    public void onBillingConnected() {
        Logger.i("Billing API has been connected");
    }

    @Override
    public void onPurchaseSync(@NonNull List<Purchase> purchases) {
        // Billing is disconnected once purchases arrive. With an empty list, local billing data is
        // cleaned before access listening starts. Otherwise listening starts and the purchases are
        // then patched in.
        concessionApi.handlePurchases(purchases);

        Logger.i("Purchase sync occurred. Patch purchases: %d", purchases.size());

        billingApiClient.disconnect();

        if (purchases.isEmpty()) {
            addActiveOperation(purchaseRepository
                    .cleanBillingLocal()
                    .subscribe(() -> {
                        Logger.w("Received empty purchase list. Cleanup completed.");

                        purchaseApi.listen();
                    })
            );
        } else {
            purchaseApi.listen();

            purchaseRepository.patchBillingPurchases(purchases);
        }

        // One-shot listener: on the first access change it decides on an offer (concession if
        // allowed, else paywall) unless onboarding is due, drops free content for purchasers,
        // verifies and pushes purchases, then removes itself. A new pair of listeners is added on
        // every sync.
        purchaseApi.addAccessStateListener(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasAccess) {
                if (!shouldShowOnboard()) {
                    if (concessionApi.canShowOffer()) {
                        triggerConcessionOffer();
                    } else {
                        triggerPaywallOffer();
                    }
                }

                if (hasAccess) {
                    notificationsApi.dropFreeContent();
                }

                addActiveOperation(purchaseSyncApi
                        .verifyPurchases(false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(success -> Logger.i("Purchases verified. Success: %s", success))
                );
                purchaseSyncApi.pushPurchases();

                purchaseApi.removeAccessStateListener(this);
            }
        });

        // Stays registered while access is false. On the first true value it hides the What's Free
        // entry in the current toolbar, keeping its back button and title, and then removes
        // itself.
        purchaseApi.addAccessStateListener(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasAccess) {
                if (hasAccess) {
                    ToolbarState state = toolbarState.getValue();
                    if (state != null) {
                        toolbarState.postValue(new ToolbarState(state.back(), false, state.title()));
                    }
                    purchaseApi.removeAccessStateListener(this);
                }
            }
        });
    }

    @Override
    public void onError() {
        Logger.e("Billing API error occurred");

        // Posted so the error can be reported from whatever thread the billing client calls back
        // on.
        googlePlayError.postValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Closes the purchase API after the base class clears its tracked operations.
        purchaseApi.close();
    }

    public LiveData<LoadingState> getHomeLoadingState() {
        return homeLoadingState;
    }

    public LiveData<HomeState> getHomeState() {
        return homeState;
    }

    public LiveData<Challenge> getSelectedChallenge() {
        return selectedChallenge;
    }

    public LiveData<Daily> getSelectedDaily() {
        return selectedDaily;
    }

    public LiveData<ChallengeBadge> getChallengeBadgeState() {
        return challengeBadgeState;
    }

    public LiveData<ToolbarState> getToolbarState() {
        return toolbarState;
    }

    public LiveData<Challenge> getChallengeTrigger() {
        return challengeTrigger;
    }

    public LiveData<Daily> getDailyTrigger() {
        return dailyTrigger;
    }

    public LiveData<String> getDailyLockedState() {
        return dailyLockedState;
    }

    public LiveData<PresentType> getPresentState() {
        return presentState;
    }

    public LiveData<BackTrigger> getBackTrigger() {
        return backTrigger;
    }

    public LiveData<UpgradePageState> getUpgradePageState() {
        return upgradePageState;
    }

    public LiveData<Boolean> getGooglePlayError() {
        return googlePlayError;
    }

    public LiveData<OnboardPageState> getOnboardPageState() {
        return onboardPageState;
    }

    public LiveData<Boolean> getOfferPageState() {
        return offerPageState;
    }

    public LiveData<Boolean> getTriggerNotifications() {
        return triggerNotifications;
    }

    public LiveData<Boolean> getTriggerAllowNotifications() {
        return triggerAllowNotifications;
    }

    public LiveData<Boolean> getConcessionTrigger() {
        return concessionTrigger;
    }

    public LiveData<Boolean> getConcessionOfferState() {
        return concessionOfferState;
    }

    public LiveData<Boolean> getConcessionFreePopupState() {
        return concessionFreePopupState;
    }

    public LiveData<Boolean> getConcessionReapplyPopupState() {
        return concessionReapplyPopupState;
    }

    public LiveData<PostAccountDialogState> getPostAccountDialogState() {
        return postAccountDialogState;
    }

    public LiveData<StreakState> getStreakState() {
        return streakState;
    }

    /**
     * Returned as mutable, so callers can also set the settings state directly, bypassing the
     * equality check in updateSettings().
     */
    public MutableLiveData<SettingsState> getSettingsState() {
        return settingsState;
    }
}
