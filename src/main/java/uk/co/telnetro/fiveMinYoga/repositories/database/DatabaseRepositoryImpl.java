/*
 * Builds the app's content model from two bundled SQLite databases and tracks the user's progress
 * in Room. The master database holds structure: exercises, poses, levels, challenges, dailies and
 * their per-table sessions. The locale database holds the matching text. load reads every table
 * through loadDataSet and joins the raw D* rows into Challenge, Daily and Exercise models. listen
 * then reruns updateGlobalCompleted on every results emission, mutating those same model objects
 * to mark completed sessions, the next session and streaks. Most public calls subscribe on the io
 * scheduler; listen and loadDebugData run wherever the caller subscribes them.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.config.ConfigApi;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationContentType;
import uk.co.telnetro.fiveMinYoga.api.notifications.entities.NotificationType;
import uk.co.telnetro.fiveMinYoga.api.pref.PreferenceApi;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ReminderDao;
import uk.co.telnetro.fiveMinYoga.api.room.dao.ResultDao;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Reminder;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DChallenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DChallengeDetail;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DDaily;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DDailyDetail;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DDetail;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DEnd;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DExercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DIntro;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DLevel;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DSession;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DataSet;
import uk.co.telnetro.fiveMinYoga.repositories.database.data.DebugDataSet;
import uk.co.telnetro.fiveMinYoga.repositories.database.helper.DatabaseOpenHelper;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LoadResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.ResultResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.StreakModel;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.cancel.CancelReason;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.notification.Notification;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardAnswer;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.onboard.OnboardQuestion;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.CurrentStreakResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.StreakManager;
import uk.co.telnetro.fiveMinYoga.repositories.database.streak.StreakType;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionAction;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionType;
import uk.co.telnetro.fiveMinYoga.session.badge.BadgeRelapse;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.DatabaseUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class DatabaseRepositoryImpl implements DatabaseRepository {

    /**
     * cleanupAssetsDb builds on-disk file names from these versions, such as "master-15.sqlite".
     * loadDataSet and loadDebugData pass them to DatabaseOpenHelper, so a change must keep both
     * sides in step.
     */
    private static final int MASTER_DATABASE_VERSION = 15;
    private static final int LOCALE_DATABASE_VERSION = 13;

    private final Context context;
    private final LocaleApi localeApi;
    private final ConfigApi configApi;
    private final PreferenceApi preferenceApi;
    /**
     * Both reads and writes of completion results go through this DAO, including the migrated
     * result that load may insert.
     */
    private final ResultDao resultDao;
    private final ReminderDao reminderDao;

    @Inject
    public DatabaseRepositoryImpl(Context context,
                                  LocaleApi localeApi,
                                  ConfigApi configApi,
                                  PreferenceApi preferenceApi,
                                  ResultDao resultDao,
                                  ReminderDao reminderDao) {
        this.context = context;
        this.localeApi = localeApi;
        this.configApi = configApi;
        this.preferenceApi = preferenceApi;
        this.resultDao = resultDao;
        this.reminderDao = reminderDao;
    }

    @Override
    public Observable<LoadResponse> load() {
        Logger.i("Load database has started");
        // Each DataSet emitted by loadAssets is turned into one LoadResponse on the io thread. The
        // final constructor argument is left null here; updateGlobalCompleted later builds a new
        // LoadResponse that carries a StreakModel.
        return loadAssets().map(dataSet -> {

            List<Challenge> challenges = mapChallenges(dataSet);
            List<Daily> daily = mapDaily(dataSet);
            // Exercises are mapped last because mapExercises reuses Exercise objects already held
            // by the mapped challenges and dailies.
            List<Exercise> exercises = mapExercises(challenges, daily, dataSet);

            //Validate migration
            Challenge challengeSix = DatabaseUtils.findChallenge(challenges, DatabaseUtils.ULTIMATE_ID);
            // Migration runs only when a challenge with ULTIMATE_ID was loaded and the config
            // reports a first open. It writes to the results table synchronously inside this map
            // step.
            if (challengeSix != null && configApi.isFirstTimeOpen()) {
                migrateCompletePosition(challengeSix);
            }

            return new LoadResponse(
                    challenges,
                    daily,
                    exercises,
                    dataSet.questions(),
                    dataSet.notifications(),
                    dataSet.cancelAnswers(),
                    null
            );
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Result>> fetchResults() {
        return resultDao.getAllResults().subscribeOn(Schedulers.io());
    }

    @Override
    public Single<ResultResponse> evaluateResult(Result result, Master master, Level level) {
        // The work inside toSingle runs only after the insert completes. As a result, the results
        // list, the badge check and the count all include the result just stored.
        return resultDao.insert(result).toSingle(() -> {
            List<Result> results = resultDao.getResults();
            // level may be null, for example for a Daily master; patchBadge handles that case.
            BadgeRelapse relapse = patchBadge(master, level);
            StreakManager streakManager = new StreakManager(results);
            CurrentStreakResponse currentStreak = streakManager.getCurrentStreak(StreakType.ONE_PER_DAY);
            return new ResultResponse(relapse, currentStreak, results.size());
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable deleteAllResults() {
        return resultDao.deleteAll().subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<LoadResponse> listen(LoadResponse loadResponse) {
        // Each emission of the results table recomputes completion state on the objects held by
        // the given loadResponse, so every emitted LoadResponse shares those mutated challenge and
        // daily lists. No scheduler is set here, so the caller chooses one.
        return resultDao.listenResults().flatMap(results -> Flowable.fromCallable(() -> updateGlobalCompleted(loadResponse, results)));
    }

    @Override
    public Completable ignore(Challenge challenge) {
        // Marks this challenge's stored results as ignored. correctCompleted skips ignored
        // results, so the challenge shows no completed sessions on the next listen emission.
        return resultDao.ignore(SessionType.CHALLENGE.getTypeValue(), challenge.getId()).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable ignore(Challenge challenge, List<Session> sessions) {
        // Collects the session ids so the DAO call limits the ignore to just these sessions of the
        // challenge.
        List<Integer> ids = new LinkedList<>();
        for (Session session : sessions) {
            ids.add(session.getId());
        }
        return resultDao.ignore(SessionType.CHALLENGE.getTypeValue(), challenge.getId(), ids).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<Reminder>> fetchReminders() {
        return reminderDao.queryAll().subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Reminder> insert(Reminder reminder) {
        return Single.<Reminder>create(emitter -> {
            // The DAO returns the new row id as a long. It is narrowed to int to re-read the row,
            // so the emitted Reminder is the stored row rather than the argument.
            long id = reminderDao.insert(reminder);
            emitter.onSuccess(reminderDao.query(((int) id)));
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Reminder> delete(Reminder reminder) {
        return Single.<Reminder>create(emitter -> {
            reminderDao.delete(reminder);
            // The argument itself is emitted after deletion, so callers get back the object they
            // passed in.
            emitter.onSuccess(reminder);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Integer> getResultsCount() {
        return Single.<Integer>create(emitter -> emitter.onSuccess(resultDao.count())).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable cleanupAssetsDb() {
        return Completable.fromAction(() -> {
            // Locale.ENGLISH keeps the version digits in ASCII whatever the device locale is. With
            // "master" and 15 the name is "master-15.sqlite".
            String masterFileName = String.format(Locale.ENGLISH, "%s-%d.sqlite", "master", MASTER_DATABASE_VERSION);
            File master = context.getDatabasePath(masterFileName);
            // A missing file is only logged, not treated as an error, so the Completable still
            // completes.
            if (master.exists()) {
                master.delete();
            } else {
                Logger.w("Master Database was not located at: %s", master.getAbsolutePath());
            }

            // The locale file is named from the current locale string. A locale change between
            // loading and cleanup therefore targets a different file.
            String languageFileName = String.format(Locale.ENGLISH, "%s-%d.sqlite", localeApi.getLocale(), LOCALE_DATABASE_VERSION);
            File language = context.getDatabasePath(languageFileName);
            if (language.exists()) {
                language.delete();
            } else {
                Logger.w("Locale '%s' Database was not located at: %s", localeApi.getLocale(), language.getAbsolutePath());
            }

            Logger.i("Database delete completed.");

        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<DebugDataSet> loadDebugData() {
        return Observable.create(emitter -> {
            // Reads only the exercises and poses from the master database. The helper is closed
            // before emitting, and a single DebugDataSet is emitted.
            DatabaseOpenHelper master = new DatabaseOpenHelper(context, "master", MASTER_DATABASE_VERSION);
            // The forced-upgrade flag is set before the database is opened, matching the sequence
            // in loadDataSet.
            master.setForcedUpgrade();
            SQLiteDatabase masterDatabase = master.getReadableDatabase();

            List<DExercise> exercises = getExercises(masterDatabase);
            List<DExercise> poses = getPoses(masterDatabase);

            master.close();

            emitter.onNext(new DebugDataSet(exercises, poses));
        });
    }

    /**
     * Called once per results emission from listen. For each challenge it resets and recomputes
     * completion, then picks the next session; it does the same for dailies and then derives the
     * current and best one-per-day streak from the full results list.
     */
    private LoadResponse updateGlobalCompleted(LoadResponse response, List<Result> results) {

        Logger.i("Start mapping completed results. Size: %d", results.size());

        List<Challenge> challenges = response.getChallenges();
        List<Daily> daily = response.getDailies();

        for (Challenge challenge : challenges) {
            List<Level> levels = challenge.getLevels();
            // correctCompleted must run before correctNextSession. It sorts levels and sessions in
            // place and sets the completed flags that the next-session walk reads.
            correctCompleted(challenge, results);
            Session next = correctNextSession(levels);
            challenge.setNext(next);
        }

        updateDailyCompleted(daily, results);

        StreakManager streakManager = new StreakManager(results);
        CurrentStreakResponse streakResponse = streakManager.getCurrentStreak(StreakType.ONE_PER_DAY);
        StreakModel streakModel = new StreakModel(streakResponse, streakManager.getBestStreak(StreakType.ONE_PER_DAY));

        // A new LoadResponse is built from the old one plus the updated lists and streak, while
        // the list objects themselves are the ones already mutated above.
        return new LoadResponse(response, challenges, daily, streakModel);
    }

    /**
     * A daily session counts as completed when any DAILY-type result has the daily's id as master
     * id and the session's id as session id. Those session ids were reassigned in prepareDaily
     * through DatabaseUtils.parseDailyId. Unlike correctCompleted, the ignored flag is not
     * consulted here.
     */
    private void updateDailyCompleted(List<Daily> daily, List<Result> results) {
        boolean isEmptyResults = results.isEmpty();

        for (Daily model : daily) {
            // A Daily with a null session list is skipped entirely, leaving it unchanged.
            if (model.getSessions() == null) continue;

            for (Session session : model.getSessions()) {
                // Every flag is reset first so that a result deleted since the last emission no
                // longer leaves the session marked.
                session.setCompleted(false);

                if (isEmptyResults) continue;

                for (Result result : results) {
                    if (result.getType() == SessionType.DAILY.getTypeValue()
                            && model.getId() == result.getMasterId()
                            && result.getSessionId() == session.getId()) {
                        session.setCompleted(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sorts the challenge's levels and each level's sessions in place, then marks a session
     * completed when a CHALLENGE-type, non-ignored result matches both the challenge id and the
     * session id. For example, a result with master 3 and session 7 marks session 7 of challenge 3
     * and sets that challenge's hasCompleted. hasCompleted stays false when no session matches.
     */
    private void correctCompleted(Challenge challenge, List<Result> results) {
        challenge.setHasCompleted(false);
        List<Level> levels = challenge.getLevels();
        // The sort is kept on the challenge's own list, so correctNextSession and later readers
        // see levels and sessions in order.
        Collections.sort(levels, new Level.LevelSort());
        for (Level level : levels) {
            List<Session> sessions = level.getSessions();
            Collections.sort(sessions, new Session.SessionSort());
            for (Session session : sessions) {
                session.setCompleted(false);

                if (results.isEmpty()) continue;

                // The first matching result is enough; duplicates for the same session change
                // nothing.
                for (Result result : results) {
                    if (result.getType() == SessionType.CHALLENGE.getTypeValue() && !result.isIgnored() && challenge.getId() == result.getMasterId() && result.getSessionId() == session.getId()) {
                        session.setCompleted(true);
                        challenge.setHasCompleted(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Walks all sessions of all levels in order as one sequence. The next session is the first
     * uncompleted session whose predecessor is completed. For A, B done and C, D not, C becomes
     * next, with A/B and B/C linked by nextActive and previousActive. For A not done, B done and C
     * not, C is still chosen. When nothing qualifies, such as no completions at all, the very
     * first session is taken. Requires a non-empty level list and non-empty session lists, since
     * get(0) and size() - 1 are used.
     */
    private Session correctNextSession(List<Level> levels) {

        Session first = null;
        Session previous = null;
        for (Level level : levels) {
            List<Session> sessions = level.getSessions();
            for (Session session : sessions) {
                // The flags are cleared on each pass because the same Session objects are reused
                // across every listen emission.
                session.setNextActive(false);
                session.setPreviousActive(false);
                session.setNext(false);
                // previous completed. current not completed. next not defined yet.
                if (previous != null && previous.isCompleted() && !session.isCompleted() && first == null) {
                    session.setNext(true);
                    previous.setNextActive(true);
                    session.setPreviousActive(true);
                    first = session;
                }

                //previous completed. current completed.
                if (previous != null && previous.isCompleted() && session.isCompleted()) {
                    // Adjacent completed sessions are linked both ways, so a run of completed
                    // sessions forms a chain.
                    previous.setNextActive(true);
                    session.setPreviousActive(true);
                }
                previous = session;
            }
            //Override last state
            Session last = sessions.get(sessions.size() - 1);
            // The last session of a level that Level reports as completed is marked nextActive
            // even when the following level's first session is not completed.
            if (level.isCompleted()) last.setNextActive(true);
        }
        // setFirst is applied to the first session of the first level on every call, whether or
        // not it is the next session.
        Session firstAvailable = levels.get(0).getSessions().get(0);
        firstAvailable.setFirst(true);
        if (first == null) {
            Logger.i("Next not detected. Take first as next: %d", firstAvailable.getId());
            firstAvailable.setNext(true);
            first = firstAvailable;
        }
        return first;
    }

    /**
     * Joins each master challenge row with its localized detail by table name and builds its
     * levels. isFree is stored as an integer, and any value above 0 means free.
     * findChallengeDetails throws when a table has no detail row, which aborts the whole load.
     */
    public List<Challenge> mapChallenges(DataSet dataSet) {
        List<Challenge> challenges = new LinkedList<>();

        for (DChallenge dChallenge : dataSet.challenges()) {
            String table = dChallenge.table();
            DChallengeDetail detail = findChallengeDetails(table, dataSet.challengeDetails());
            List<Level> levels = mapLevels(dataSet, dChallenge);

            Challenge challenge = new Challenge(dChallenge.id(),
                    dChallenge.order(),
                    dChallenge.table(),
                    dChallenge.isFree() > 0,
                    dChallenge.time(),
                    dChallenge.totalDays(),
                    detail.title(),
                    detail.subTitle(),
                    detail.description(),
                    dChallenge.image(),
                    dChallenge.music(),
                    levels);
            challenges.add(challenge);
        }
        // Sorting relies on Challenge's own natural ordering.
        Collections.sort(challenges);

        return challenges;
    }

    /**
     * For each master daily row, builds one Session per table row with an order index counting
     * from 0. The intro is optional, giving a null title when it is absent. The end row and every
     * exercise's detail are mandatory and throw when missing. prepareDaily then turns the template
     * sessions into a dated window.
     */
    public List<Daily> mapDaily(DataSet dataSet) {
        List<Daily> daily = new LinkedList<>();

        for (DDaily dailyModel : dataSet.daily()) {
            DDailyDetail detail = findDailyDetails(dailyModel.table(), dataSet.dailyDetails());

            List<Session> sessions = new LinkedList<>();
            int order = 0;
            for (DSession dSession : dailyModel.sessions()) {
                DIntro intro = findIntro(dSession.startId(), dataSet.intro());
                DEnd end = findEnd(dSession.endId(), dataSet.end());
                List<DExercise> rawExercises = dSession.exercises();
                List<Exercise> exercises = new LinkedList<>();
                for (DExercise exercise : rawExercises) {
                    DDetail det = findDetails(exercise.getId(), dataSet.details());
                    exercises.add(new Exercise(
                                    exercise.getId(),
                                    exercise.getTime(),
                                    exercise.getImage(),
                                    det.title(),
                                    det.description(),
                                    exercise.getTitleAudio(),
                                    exercise.getAudioB(),
                                    exercise.getAudioC(),
                                    exercise.getAudioD()
                            )
                    );
                }
                Session session = new Session(dSession.sessionId(),
                        dSession.day(),
                        order,
                        intro != null ? intro.title() : null,
                        SessionAction.define(end.action()),
                        end.actionText(),
                        end.description(),
                        0L,
                        false,
                        false,
                        exercises);
                sessions.add(session);
                order++;
            }
            // The template list becomes a calendar window of per-day copies, so a Daily's sessions
            // are dated entries rather than the table rows themselves.
            List<Session> preparedSessions = prepareDaily(sessions);
            daily.add(new Daily(
                    dailyModel.order(),
                    dailyModel.order(),
                    dailyModel.table(),
                    dailyModel.freeDays(),
                    dailyModel.music(),
                    dailyModel.time(),
                    detail.title(),
                    detail.description(),
                    detail.table(),
                    preparedSessions
            ));
        }
        Collections.sort(daily);
        return daily;
    }

    // Cycles through the sessions day by day from the start of 2023 and keeps those within 15 days around today.
    private List<Session> prepareDaily(List<Session> sessions) {
        // All four calendars are set with AppUtils.setMidday so that stepping start by whole days
        // can land exactly on today, left and right for before, after and equals.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.YEAR, 2023);
        start.set(Calendar.DAY_OF_YEAR, 1);
        AppUtils.setMidday(start);

        Calendar today = Calendar.getInstance();
        AppUtils.setMidday(today);

        Calendar left = Calendar.getInstance();
        AppUtils.setMidday(left);
        // left and right bound the window; days strictly after left are kept, up to and including
        // right.
        left.add(Calendar.DAY_OF_YEAR, -15);

        Calendar right = Calendar.getInstance();
        AppUtils.setMidday(right);
        right.add(Calendar.DAY_OF_YEAR, 15);


        long startTime = start.getTimeInMillis();
        long leftTime = left.getTimeInMillis();
        long todayTime = today.getTimeInMillis();
        long rightTime = right.getTimeInMillis();

        List<Session> current = new LinkedList<>();

        int count = 0;
        // Because the day is added before the checks, the first day visited is 2 January 2023,
        // which gets rotation index 0. The loop stops once start reaches right, so the kept days
        // run from today minus 14 to today plus 15: 30 sessions. With 7 template sessions, each
        // date's index is its day count since 2 January modulo 7.
        while (start.before(right)) {
            start.add(Calendar.DAY_OF_YEAR, 1);
            if (start.after(left)) {
                // count is the rotation index and wraps to 0 after the last session, so any
                // non-empty list is enough. An empty list makes get(0) throw. Each day takes its own
                // copy, as a table shorter than the window hands out the same session again.
                Session session = new Session(sessions.get(count), sessions.get(count).getExercises());
                // Days before today are flagged; exactly one day, the one equal to today, gets the
                // today flag.
                session.setBefore(start.before(today));
                session.setToday(start.equals(today));
                session.setDailyTime(start.getTimeInMillis());
                // The session id is derived from the date and the rotation index, and
                // updateDailyCompleted matches stored results against that id.
                session.setId(DatabaseUtils.parseDailyId(start, count));
                current.add(session);
            }
            // Wraps the rotation back to the first template after the last. For a list of one, the
            // index stays 0.
            if (count == sessions.size() - 1) {
                count = 0;
            } else {
                count++;
            }
        }

        // Edge logs the millis captured before the loop, so it always shows the 2023 starting day,
        // not where the loop ended.
        Logger.i("DAILY [%d], Start: [%s] Today: [%s] End: [%s] Edge: [%s]", current.size(),
                AppUtils.toDate(leftTime),
                AppUtils.toDate(todayTime),
                AppUtils.toDate(rightTime),
                AppUtils.toDate(startTime)
        );

        return current;
    }

    /**
     * Slices a challenge's sessions into levels of daysPerInterval sessions each. Level n takes
     * indices (n-1)*d up to n*d-1. With d = 7, level 2 takes indices 7 to 13 and needs 14
     * sessions. The session list arrives in the non-decreasing SessionID order that getSessions
     * enforces.
     */
    private List<Level> mapLevels(DataSet data, DChallenge dChallenge) {
        List<DSession> sessions = dChallenge.sessions();

        List<Level> levels = new LinkedList<>();
        List<DLevel> rawLevels = findLevels(data.levels(), dChallenge.id());
        for (DLevel dLevel : rawLevels) {
            int required = dLevel.levelNumber() * dChallenge.daysPerInterval();
            int exist = sessions.size();
            // Required: [12], exist [11]
            if (exist < required) {
                // A level the session table cannot fill is skipped, so a challenge may end up with
                // fewer levels than rows in the Levels table.
                Logger.w("We can't satisfy level needs. Required: %d. Exist: %d", required, exist);
                continue;
            }

            // levelNumber is 1-based, while extractSessions takes a 0-based index.
            List<DSession> levelSessions = extractSessions(dLevel.levelNumber() - 1, dChallenge.daysPerInterval(), sessions);

            List<Session> sessionList = new LinkedList<>();
            int order = 0;
            for (DSession dSession : levelSessions) {
                DIntro intro = findIntro(dSession.startId(), data.intro());
                DEnd end = findEnd(dSession.endId(), data.end());
                List<DExercise> rawExercises = dSession.exercises();
                List<Exercise> exercises = new LinkedList<>();
                for (DExercise dExercise : rawExercises) {
                    DDetail detail = findDetails(dExercise.getId(), data.details());
                    exercises.add(new Exercise(
                                    dExercise.getId(),
                                    dExercise.getTime(),
                                    dExercise.getImage(),
                                    detail.title(),
                                    detail.description(),
                                    dExercise.getTitleAudio(),
                                    dExercise.getAudioB(),
                                    dExercise.getAudioC(),
                                    dExercise.getAudioD()
                            )
                    );
                }
                Session session = new Session(dSession.sessionId(),
                        dSession.day(),
                        order,
                        intro != null ? intro.title() : null,
                        SessionAction.define(end.action()),
                        end.actionText(),
                        end.description(),
                        0L,
                        false,
                        false,
                        exercises);
                sessionList.add(session);
                order++;
            }
            // A level is last when its number equals the count of level rows for this challenge.
            // For example, level 3 is last out of 3 rows, even if an earlier level was skipped.
            boolean isLastLevel = dLevel.levelNumber() == rawLevels.size();
            levels.add(new Level(dLevel.levelNumber(), sessionList, isLastLevel));
        }

        Logger.i("Challenge %s levels constructed. Count: %d", dChallenge.table(), levels.size());

        return levels;
    }

    /**
     * Builds the pose catalogue from the "List" table. Each pose reuses an Exercise found by its
     * image value in the mapped challenges or dailies. When none is found, it builds one with time
     * 0 and no audio from the detail keyed by that image value. The HashSet drops entries equal
     * under Exercise.equals, and the returned list follows set iteration order, not table order.
     */
    public List<Exercise> mapExercises(List<Challenge> challenges, List<Daily> daily, DataSet data) {
        Set<Exercise> exerciseSet = new HashSet<>();
        for (DExercise exercise : data.poses()) {
            Exercise mapped = DatabaseUtils.findExercise(exercise.getImage(), challenges, daily);
            if (mapped == null) {
                // Only here is the detail looked up by the image value instead of the exercise id,
                // so a pose whose image has no detail row throws.
                DDetail detail = findDetails(exercise.getImage(), data.details());
                mapped = new Exercise(
                        exercise.getId(),
                        0,
                        exercise.getImage(),
                        detail.title(),
                        detail.description(),
                        null,
                        null,
                        null,
                        null
                );
            }
            exerciseSet.add(mapped);
        }
        List<Exercise> exercises = new LinkedList<>(exerciseSet);
        Logger.i("Map exercises completed: %d", exercises.size());
        return exercises;
    }

    private Observable<DataSet> loadAssets() {
        // loadDataSet runs synchronously inside the emitter, so every database read happens on the
        // io thread chosen below.
        return Observable.<DataSet>create(emitter -> emitter.onNext(loadDataSet()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads every table in a fixed order. Exercises come first because getChallenges and getDaily
     * resolve session exercise ids against them. The master database is closed before the locale
     * one is opened, so only one helper is open at a time. The locale database is chosen by the
     * current locale string. Any missing row or column throws and aborts the load.
     */
    public DataSet loadDataSet() {
        Logger.i("Query database with Locale: %s", localeApi.getLocale());

        DatabaseOpenHelper master = new DatabaseOpenHelper(context, "master", MASTER_DATABASE_VERSION);
        master.setForcedUpgrade();
        SQLiteDatabase masterDatabase = master.getReadableDatabase();

        List<DExercise> exercises = getExercises(masterDatabase);
        Logger.i("Load exercises completed: %d", exercises.size());

        List<DLevel> levels = getLevels(masterDatabase);
        Logger.i("Load levels completed: %d", levels.size());

        List<DChallenge> challenges = getChallenges(masterDatabase, exercises);
        Logger.i("Load challenges completed: %d", challenges.size());

        List<DDaily> daily = getDaily(masterDatabase, exercises);
        Logger.i("Load daily completed: %d", daily.size());

        List<DExercise> poses = getPoses(masterDatabase);
        Logger.i("Load poses (list) completed: %d", poses.size());

        // Everything the master database provides has been copied into lists by now, so closing it
        // here is done before any locale reads.
        master.close();


        // The helper name is the locale string, matching the file name that cleanupAssetsDb
        // deletes.
        DatabaseOpenHelper locale = new DatabaseOpenHelper(context, localeApi.getLocale(), LOCALE_DATABASE_VERSION);
        locale.setForcedUpgrade();
        SQLiteDatabase localeDatabase = locale.getReadableDatabase();

        List<DDetail> details = getDetails(localeDatabase);
        Logger.i("Load details completed: %d", details.size());

        List<DIntro> intro = getIntros(localeDatabase);
        Logger.i("Load intros completed: %d", intro.size());

        List<DEnd> end = getEnds(localeDatabase);
        Logger.i("Load ends completed: %d", end.size());

        List<DChallengeDetail> challengeDetails = getChallengeDetails(localeDatabase);
        Logger.i("Load challenge details completed: %d", challengeDetails.size());

        List<DDailyDetail> dailyDetails = getDailyDetails(localeDatabase);
        Logger.i("Load daily details completed: %d", dailyDetails.size());

        List<OnboardQuestion> questions = getQuestions(localeDatabase);
        Logger.i("Load questions completed: %d", questions.size());

        List<Notification> notifications = getNotifications(localeDatabase);
        Logger.i("Load notifications completed: %d", notifications.size());

        List<CancelAnswer> cancelAnswers = getCancelAnswers(localeDatabase);
        Logger.i("Load cancel answers completed: %d", cancelAnswers.size());

        locale.close();

        return new DataSet(levels,
                challenges,
                daily,
                details,
                intro,
                end,
                challengeDetails,
                dailyDetails,
                questions,
                notifications,
                cancelAnswers,
                poses
        );
    }

    /**
     * Like every table reader below, this moves to the first row and uses a do-while, so it
     * expects the table to hold at least one row. The ID column is read as text and parsed, so a
     * non-numeric value throws NumberFormatException.
     */
    private List<DExercise> getExercises(SQLiteDatabase database) {
        List<DExercise> list = new LinkedList<>();
        Cursor cursor = database.query("Exercises", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            int time = cursor.getInt(cursor.getColumnIndex("Time"));
            int image = cursor.getInt(cursor.getColumnIndex("Image"));
            String audioA = cursor.getString(cursor.getColumnIndex("AudioA"));
            String audioB = cursor.getString(cursor.getColumnIndex("AudioB"));
            String audioC = cursor.getString(cursor.getColumnIndex("AudioC"));
            String audioD = cursor.getString(cursor.getColumnIndex("AudioD"));

            list.add(new DExercise(id, time, image, audioA, audioB, audioC, audioD));

        } while (cursor.moveToNext());

        cursor.close();
        return list;
    }


    /**
     * Poses come from the "List" table and use the two-argument DExercise constructor, with only
     * the id and the ImageID value.
     */
    private List<DExercise> getPoses(SQLiteDatabase database) {
        List<DExercise> list = new LinkedList<>();
        Cursor cursor = database.query("List", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            int image = cursor.getInt(cursor.getColumnIndex("ImageID"));
            list.add(new DExercise(id, image));

        } while (cursor.moveToNext());

        cursor.close();
        return list;
    }

    /**
     * ChallengeID links each level row to its challenge; findLevels later filters on it.
     */
    private List<DLevel> getLevels(SQLiteDatabase database) {
        List<DLevel> list = new LinkedList<>();
        Cursor cursor = database.query("Levels", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = cursor.getInt(cursor.getColumnIndex("ChallengeID"));
            int levelNumber = cursor.getInt(cursor.getColumnIndex("LevelNumber"));
            String image = cursor.getString(cursor.getColumnIndex("Image"));

            list.add(new DLevel(id, levelNumber, image));

        } while (cursor.moveToNext());

        cursor.close();
        return list;
    }

    /**
     * For each challenge row, a second query reads the sessions from the table named in that row's
     * Table column, while this cursor stays open. Each challenge's sessions therefore live in
     * their own table.
     */
    private List<DChallenge> getChallenges(SQLiteDatabase database, List<DExercise> exercises) {
        List<DChallenge> list = new LinkedList<>();
        Cursor cursor = database.query("ChallengesMaster", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            int order = cursor.getInt(cursor.getColumnIndex("SortOrder"));
            String table = cursor.getString(cursor.getColumnIndex("Table"));
            int totalDays = cursor.getInt(cursor.getColumnIndex("Totaldays"));
            int perLevelDay = cursor.getInt(cursor.getColumnIndex("Daysperlevel"));
            String image = cursor.getString(cursor.getColumnIndex("Image"));
            String music = cursor.getString(cursor.getColumnIndex("Music"));
            int isFree = cursor.getInt(cursor.getColumnIndex("IsFree"));
            int time = cursor.getInt(cursor.getColumnIndex("Time"));
            int leftStart = cursor.getInt(cursor.getColumnIndex("LeftStart"));

            List<DSession> sessions = getSessions(database, table, exercises);
            list.add(new DChallenge(
                    id,
                    order,
                    table,
                    totalDays,
                    perLevelDay,
                    image,
                    music,
                    isFree,
                    time,
                    leftStart,
                    sessions
            ));

        } while (cursor.moveToNext());

        cursor.close();
        return list;
    }

    /**
     * Mirrors getChallenges: each daily row names its own session table, which is read with the
     * same getSessions.
     */
    private List<DDaily> getDaily(SQLiteDatabase database, List<DExercise> exercises) {
        List<DDaily> daily = new LinkedList<>();
        Cursor cursor = database.query("DailyMaster", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = cursor.getInt(cursor.getColumnIndex("ID"));
            int order = cursor.getInt(cursor.getColumnIndex("SortOrder"));
            String table = cursor.getString(cursor.getColumnIndex("Table"));
            String music = cursor.getString(cursor.getColumnIndex("Music"));
            int freeDays = cursor.getInt(cursor.getColumnIndex("FreeDays"));
            int time = cursor.getInt(cursor.getColumnIndex("Time"));

            List<DSession> sessions = getSessions(database, table, exercises);
            daily.add(new DDaily(id, order, table, music, freeDays, time, sessions));

        } while (cursor.moveToNext());

        cursor.close();
        return daily;
    }

    /**
     * Reads one session per row. SessionID must never decrease from one row to the next, or
     * loading fails with IllegalStateException; equal values are allowed. Exercises sit in columns
     * Exercise1, Exercise2 and so on. Reading stops at the first missing column or non-positive
     * id. For Exercise1 = 5, Exercise2 = 9, Exercise3 = 0 the session holds exercises 5 and 9.
     */
    private List<DSession> getSessions(SQLiteDatabase database, String table, List<DExercise> exercises) {
        List<DSession> sessions = new LinkedList<>();
        Cursor cursor = database.query(table, null, null, null, null, null, null);

        int lastSessionNumber = 0;
        cursor.moveToFirst();
        do {
            int number = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SessionID")));
            if (number < lastSessionNumber)
                throw new IllegalStateException("Wrong session index");

            int startId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StartID")));
            int endId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("EndID")));
            int day = cursor.getInt(cursor.getColumnIndex("Day"));
            List<DExercise> sessionExercises = new LinkedList<>();
            for (int i = 1; i < 999; i++) {
                int columnIndex = cursor.getColumnIndex("Exercise" + i);
                if (columnIndex < 0) break;
                int exerciseId = cursor.getInt(columnIndex);
                // A NULL cell reads as 0 through getInt, so an empty column also ends the list.
                if (exerciseId <= 0) break;
                // The id is matched by linear search; an id with no exercise row is skipped
                // without error.
                for (DExercise exercise : exercises) {
                    if (exercise.getId() == exerciseId) {
                        sessionExercises.add(exercise);
                        break;
                    }
                }
            }

            lastSessionNumber = number;
            sessions.add(new DSession(number, startId, endId, day, sessionExercises));
        } while (cursor.moveToNext());

        cursor.close();
        return sessions;
    }

    /**
     * The ID column is matched against exercise ids in findDetails, so each row supplies the
     * localized title and description for one exercise.
     */
    private List<DDetail> getDetails(SQLiteDatabase database) {
        List<DDetail> details = new LinkedList<>();
        Cursor cursor = database.query("Details", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            String title = cursor.getString(cursor.getColumnIndex("Title"));
            String description = cursor.getString(cursor.getColumnIndex("Description"));

            details.add(new DDetail(id, title, description));

        } while (cursor.moveToNext());

        cursor.close();
        return details;
    }

    /**
     * Unlike the other readers, this one checks each column index and throws IllegalStateException
     * naming the missing column.
     */
    private List<DIntro> getIntros(SQLiteDatabase database) {
        List<DIntro> intros = new LinkedList<>();
        Cursor cursor = database.query("Intro", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int columnIndex = cursor.getColumnIndex("ID");
            if (columnIndex == -1) {
                throw new IllegalStateException("ID index is not defined");
            }
            int id = Integer.parseInt(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("Title");
            if (columnIndex == -1) {
                throw new IllegalStateException("Title index is not defined");
            }
            String title = cursor.getString(columnIndex);

            intros.add(new DIntro(id, title));

        } while (cursor.moveToNext());

        cursor.close();
        return intros;
    }

    /**
     * The Action text is mapped later through SessionAction.define, and findEnd requires every
     * session's EndID to exist here.
     */
    private List<DEnd> getEnds(SQLiteDatabase database) {
        List<DEnd> ends = new LinkedList<>();
        Cursor cursor = database.query("End", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            String action = cursor.getString(cursor.getColumnIndex("Action"));
            String text = cursor.getString(cursor.getColumnIndex("Description"));
            String actionText = cursor.getString(cursor.getColumnIndex("ActionText"));

            ends.add(new DEnd(id, action, text, actionText));

        } while (cursor.moveToNext());

        cursor.close();
        return ends;
    }

    /**
     * Rows are joined to master challenge rows by the Table string, not by ID.
     */
    private List<DChallengeDetail> getChallengeDetails(SQLiteDatabase database) {
        List<DChallengeDetail> details = new LinkedList<>();
        Cursor cursor = database.query("Challenges", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            String table = cursor.getString(cursor.getColumnIndex("Table"));
            String title = cursor.getString(cursor.getColumnIndex("Title"));
            String subtitle = cursor.getString(cursor.getColumnIndex("Subtitle"));
            String description = cursor.getString(cursor.getColumnIndex("Description"));

            details.add(new DChallengeDetail(id, table, title, subtitle, description));

        } while (cursor.moveToNext());

        cursor.close();
        return details;
    }

    /**
     * Rows are joined to DailyMaster rows by the Table string in findDailyDetails.
     */
    private List<DDailyDetail> getDailyDetails(SQLiteDatabase database) {
        List<DDailyDetail> details = new LinkedList<>();
        Cursor cursor = database.query("Daily", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
            String table = cursor.getString(cursor.getColumnIndex("Table"));
            String title = cursor.getString(cursor.getColumnIndex("Title"));
            String description = cursor.getString(cursor.getColumnIndex("Description"));

            details.add(new DDailyDetail(id, table, title, description));

        } while (cursor.moveToNext());

        cursor.close();
        return details;
    }

    /**
     * Reads all answers first, then attaches them to questions by question id. An answer whose
     * question id matches no question row is dropped. Answers keep table order within each
     * question.
     */
    private List<OnboardQuestion> getQuestions(SQLiteDatabase database) {

        List<OnboardAnswer> dbAnswers = new LinkedList<>();

        Cursor cursor = database.query("OnboardAnswers", null, null, null, null, null, null);
        cursor.moveToFirst();
        do {
            // parseId and parseQuestionId accept several spellings of the id columns, so this
            // table's column names may differ in case.
            int id = parseId(cursor);
            int questionId = parseQuestionId(cursor);
            String answerText = cursor.getString(cursor.getColumnIndex("Answer"));
            String title = cursor.getString(cursor.getColumnIndex("FeatureTitle"));
            String description = cursor.getString(cursor.getColumnIndex("FeatureDescription"));
            String param = cursor.getString(cursor.getColumnIndex("FirebaseParam"));

            dbAnswers.add(new OnboardAnswer(id, questionId, answerText, title, description, param));
        } while (cursor.moveToNext());

        cursor.close();

        List<OnboardQuestion> questions = new LinkedList<>();

        // Questions read their id from the "Id" column spelled exactly, unlike the answers.
        Cursor questionsCursor = database.query("OnboardQuestions", null, null, null, null, null, null);
        questionsCursor.moveToFirst();
        do {
            int id = Integer.parseInt(questionsCursor.getString(questionsCursor.getColumnIndex("Id")));
            String question = questionsCursor.getString(questionsCursor.getColumnIndex("Question"));

            List<OnboardAnswer> answers = new LinkedList<>();
            // This linear scan runs once per question over every answer.
            for (OnboardAnswer answer : dbAnswers) {
                if (answer.getQuestionId() == id) {
                    answers.add(answer);
                }
            }

            questions.add(new OnboardQuestion(id, question, answers));

        } while (questionsCursor.moveToNext());

        questionsCursor.close();

        return questions;
    }

    /**
     * Turns each row into a Notification whose type is the enum constant named by an underscore
     * plus the Type text. STREAK rows are skipped.
     */
    private List<Notification> getNotifications(SQLiteDatabase database) {
        Cursor cursor = database.query("Notifications", null, null, null, null, null, null);
        cursor.moveToFirst();

        List<Notification> notifications = new LinkedList<>();
        do {
            String type = cursor.getString(cursor.getColumnIndex("Type"));
            // In a do-while, continue jumps to the moveToNext condition, so the skipped row is
            // simply passed over. The comparison ignores case.
            if (type.equalsIgnoreCase(NotificationContentType.STREAK.name())) continue;
            String message = cursor.getString(cursor.getColumnIndex("Message"));

            // A Type of X maps to constant _X. valueOf is case-sensitive and throws
            // IllegalArgumentException when no constant has that name.
            final NotificationType notificationType = NotificationType.valueOf("_" + type);
            Notification notification = new Notification(notificationType, message);

            notifications.add(notification);
        } while (cursor.moveToNext());

        cursor.close();

        return notifications;
    }

    private List<CancelAnswer> getCancelAnswers(SQLiteDatabase database) {
        Cursor cursor = database.query("CancelReasons", null, null, null, null, null, null);
        cursor.moveToFirst();

        List<CancelAnswer> cancelAnswers = new LinkedList<>();
        do {
            String message = cursor.getString(cursor.getColumnIndex("Message"));
            String type = cursor.getString(cursor.getColumnIndex("Type"));
            // The Type text is handed to CancelReason.define to choose the reason.
            CancelReason cancelReason = CancelReason.define(type);
            cancelAnswers.add(new CancelAnswer(message, cancelReason));
        } while (cursor.moveToNext());

        cursor.close();

        return cancelAnswers;
    }

    /**
     * Returns the index-th block of daysPerInterval sessions. For index 1 and interval 7, i runs
     * from 7 to 13. The caller has checked that the list holds at least that many.
     */
    private List<DSession> extractSessions(int index, int daysPerInterval, List<DSession> sessions) {
        List<DSession> list = new LinkedList<>();

        int count = daysPerInterval * (index + 1);

        for (int i = index * daysPerInterval; i < count; i++) {
            list.add(sessions.get(i));
        }
        return list;
    }

    /**
     * Keeps table order without sorting; correctCompleted sorts the mapped levels later.
     */
    private List<DLevel> findLevels(List<DLevel> levels, int challengeId) {
        List<DLevel> list = new LinkedList<>();
        for (DLevel level : levels) {
            if (level.challengeId() == challengeId) {
                list.add(level);
            }
        }
        return list;
    }

    /**
     * Returns null when no intro matches; callers then store a null intro title.
     */
    private DIntro findIntro(int id, List<DIntro> intros) {
        for (DIntro intro : intros) {
            if (intro.id() == id) {
                return intro;
            }
        }
        return null;
    }

    /**
     * Missing localized text is fatal: the IllegalStateException propagates out of the load.
     */
    private DDetail findDetails(int id, List<DDetail> details) {
        for (DDetail detail : details) {
            if (detail.exerciseId() == id) {
                return detail;
            }
        }
        throw new IllegalStateException("Detail is not defined by exercise ID: " + id);
    }

    /**
     * Every session needs an end row, because its action, action text and description come only
     * from there.
     */
    private DEnd findEnd(int id, List<DEnd> end) {
        for (DEnd model : end) {
            if (model.id() == id) {
                return model;
            }
        }
        throw new IllegalStateException("End is not defined by ID: " + id);
    }

    /**
     * The first detail whose Table equals the challenge's table wins, so duplicate rows beyond it
     * are ignored.
     */
    private DChallengeDetail findChallengeDetails(String table, List<DChallengeDetail> list) {
        for (DChallengeDetail detail : list) {
            if (detail.table().equals(table)) {
                return detail;
            }
        }
        throw new IllegalStateException("Challenge detail are not defined by table: " + table);
    }

    private DDailyDetail findDailyDetails(String table, List<DDailyDetail> list) {
        for (DDailyDetail detail : list) {
            if (detail.table().equals(table)) {
                return detail;
            }
        }
        throw new IllegalStateException("Daily detail are not defined by table: " + table);
    }

    /**
     * Converts a position stored under the "exe_row" preference into one CHALLENGE result for
     * ULTIMATE_ID with that row as the session id. A stored 0 means nothing to migrate. The
     * duration is the session's total from DatabaseUtils when the session is found in the
     * challenge's levels, and 0 otherwise.
     */
    private void migrateCompletePosition(Challenge six) {
        int row = preferenceApi.getInt("exe_row", 0);
        Logger.i("Migrate old session position: %d", row);
        if (row == 0) {
            Logger.i("Migrate old session position is not required");
            return;
        }
        Session session = DatabaseUtils.findSession(row, six.getLevels());
        // A row id not found in the levels still produces a result, only with zero duration.
        int duration = session == null ? 0 : DatabaseUtils.countSessionTotal(session);
        Result result = new Result();
        result.setType(SessionType.CHALLENGE.getTypeValue());
        result.setMasterId(DatabaseUtils.ULTIMATE_ID);
        result.setSessionId(row);
        result.setDuration(duration);
        result.setTimestamp(System.currentTimeMillis());
        // The insert runs synchronously on the caller's thread, which is the io thread inside
        // load.
        resultDao.insert(Collections.singletonList(result));
        Logger.i("Migrated session has been inserted: %s", result);
    }

    /**
     * Tries "id", "Id" and then "ID". If none is found the index stays -1 and is still passed to
     * getString.
     */
    private int parseId(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex == -1) {
            columnIndex = cursor.getColumnIndex("Id");
        }
        if (columnIndex == -1) {
            columnIndex = cursor.getColumnIndex("ID");
        }
        return Integer.parseInt(cursor.getString(columnIndex));
    }

    /**
     * Tries "QuestionId" and then "QuestionID"; the value is read as text and parsed as an
     * integer.
     */
    private int parseQuestionId(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("QuestionId");
        if (columnIndex == -1) {
            columnIndex = cursor.getColumnIndex("QuestionID");
        }
        return Integer.parseInt(cursor.getString(columnIndex));
    }

    /**
     * Decides the badge for a just-saved result. For a Daily, the total count of its DAILY results
     * is passed to BadgeRelapse.isMatch. For a challenge with a level, COMPLETED is returned only
     * when every session id of that level has at least one stored result. With no level, NONE is
     * returned.
     */
    private BadgeRelapse patchBadge(Master master, Level level) {
        if (master instanceof Daily) {
            int count = resultDao.count(SessionType.DAILY.getTypeValue(), master.getId());
            Logger.i("Daily [%d] sessions completed: x%d", master.getId(), count);
            return BadgeRelapse.isMatch(count);
        } else if (level != null) {
            // Challenge
            List<Integer> ids = level.getSessionIds();
            // Only results for this level's session ids are fetched, so results from other levels
            // do not count.
            List<Result> results = resultDao.getResults(SessionType.CHALLENGE.getTypeValue(), master.getId(), ids);
            Logger.i("Challenge [%d] has results for level [%d]: %d", master.getId(), level.getLevel(), results.size());
            // With no results for the level, the check ends early with NONE.
            if (results.isEmpty()) {
                return BadgeRelapse.NONE;
            }

            // For ids 7, 8 and 9 with results only for 7 and 9, id 8 is not found and NONE is
            // returned.
            for (Integer id : ids) {
                boolean finded = false;
                for (Result result : results) {
                    if (result.getSessionId() == id.intValue()) {
                        finded = true;
                        break;
                    }
                }
                if (!finded) return BadgeRelapse.NONE;
            }
            return BadgeRelapse.COMPLETED;
        } else {
            return BadgeRelapse.NONE;
        }
    }
}
