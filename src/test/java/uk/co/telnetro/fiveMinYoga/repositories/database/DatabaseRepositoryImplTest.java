/*
 * Checks the database repository taken from the injection graph against the bundled content and
 * the stored results. Each test reads content through load(), feeds results built by result() into
 * evaluateResult, and then reads the outcome back through fetchResults or listen. Results are
 * timestamped relative to the current clock, so the streak checks depend on the real calendar day
 * the test runs on.
 */
package uk.co.telnetro.fiveMinYoga.repositories.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import uk.co.telnetro.fiveMinYoga.InjectionTest;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.LoadResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Master;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.ResultResponse;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.StreakModel;
import uk.co.telnetro.fiveMinYoga.repositories.database.types.SessionType;
import uk.co.telnetro.fiveMinYoga.session.badge.BadgeRelapse;

/** The repository the app's component hands out, over the bundled content databases and the Room results. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseRepositoryImplTest {
    /**
     * Taken from InjectionTest.singleton by provider name before every test and cast; the cast
     * throws ClassCastException if that provider yields another type.
     */
    private DatabaseRepository repository;

    @Before
    public void setUp() throws Exception {
        repository = (DatabaseRepository) InjectionTest.singleton("bindDatabaseRepositoryProvider");
    }

    @Test
    public void loadsChallengesDailiesAndExercisesFromTheBundledDatabases() {
        // blockingFirst blocks until load's stream emits once and uses only that first value.
        final LoadResponse content = repository.load().blockingFirst();
        final List<String> challenges = new ArrayList<>();
        for (Challenge challenge : content.getChallenges()) {
            // Id and table are joined with a space so that the whole ordered list can be checked
            // in one assertion, order included.
            challenges.add(challenge.getId() + " " + challenge.getTable());
        }
        assertEquals(Arrays.asList("1 Beginner", "2 Flexibility", "6 Ultimate"), challenges);
        assertEquals(4, content.getDailies().get(0).getId());
        assertEquals("Morning", content.getDailies().get(0).getTable());
        assertEquals(5, content.getDailies().get(1).getId());
        assertEquals("Evening", content.getDailies().get(1).getTable());
        // A TreeSet is used because only which exercise ids exist matters here, not their order or
        // repeats; Set.of equality ignores order.
        final Set<Integer> exercises = new TreeSet<>();
        for (Exercise exercise : content.getExercises()) {
            exercises.add(exercise.getId());
        }
        assertEquals(Set.of(1, 2, 3, 4, 5, 6), exercises);
    }

    @Test
    public void storesAFinishedSessionsResult() {
        // The first daily is the one whose id the loading test expects to be 4, which the stored
        // master id check below relies on.
        final Daily morning = repository.load().blockingFirst().getDailies().get(0);
        final int session = morning.getSessions().get(0).getId();
        // A daily passes a null level; daysAgo 0 stamps the result with the current time.
        final ResultResponse response = repository.evaluateResult(result(SessionType.DAILY, morning, session, 0), morning, null).blockingGet();
        // With one result stored today, the current streak is exactly one day long.
        assertEquals(1, response.resultsCount());
        assertEquals(1, response.currentStreak().getDays());
        final Result stored = repository.fetchResults().blockingGet().get(0);
        assertEquals(4, stored.getMasterId());
        assertEquals(session, stored.getSessionId());
        assertEquals(SessionType.DAILY.getTypeValue(), stored.getType());
    }

    @Test
    public void reportsCurrentAndBestStreakFromStoredResults() {
        final LoadResponse content = repository.load().blockingFirst();
        final Challenge beginner = content.getChallenges().get(0);
        final Level level = beginner.getLevels().get(0);
        // Three days in a row a week ago, a gap, then yesterday and today.
        for (int daysAgo : new int[]{7, 6, 5, 1, 0}) {
            // Tracing the days: 7, 6 and 5 form a run of three, day 4 is missing, and 1 and 0 form
            // a run of two that ends today. That gives a current streak of 2 and a best streak of
            // 3.
            repository.evaluateResult(result(SessionType.CHALLENGE, beginner, level.getSessionIds().get(0), daysAgo), beginner, level).blockingGet();
        }
        // listen(content) emits the content state, and the streak model is read from its first
        // emission.
        final StreakModel streak = repository.listen(content).blockingFirst().getStreakModel();
        assertEquals(2, streak.getCurrentStreak().getDays());
        // Completed here because today has a result; StreakManagerTest shows that a streak without
        // one today is not completed.
        assertTrue(streak.getCurrentStreak().isCompleted());
        assertEquals(3, streak.getBestStreak().getDays());
    }

    @Test
    public void challengeLevelBadgeNeedsEverySessionOfTheLevel() {
        // Index 1 is the challenge the loading test lists as Flexibility.
        final Challenge flexibility = repository.load().blockingFirst().getChallenges().get(1);
        final Level level = flexibility.getLevels().get(0);
        final List<Session> sessions = level.getSessions();
        // More than one session is needed, or the loop would never check a NONE badge before the
        // COMPLETED one.
        assertTrue(sessions.size() > 1);
        for (int i = 0; i < sessions.size(); i++) {
            // The results are spread oldest first: with three sessions they land 3, 2 and 1 days
            // ago, one result per day.
            final Result result = result(SessionType.CHALLENGE, flexibility, sessions.get(i).getId(), sessions.size() - i);
            final BadgeRelapse badge = repository.evaluateResult(result, flexibility, level).blockingGet().badgeRelapse();
            // Only the result for the level's last session may award the badge; every earlier
            // result must return NONE.
            assertEquals(i == sessions.size() - 1 ? BadgeRelapse.COMPLETED : BadgeRelapse.NONE, badge);
        }
    }

    /**
     * Builds a result with a fixed duration of 300. Its timestamp is the current time minus
     * daysAgo days, and Calendar.add carries the subtraction across month and year ends.
     */
    private static Result result(final SessionType type, final Master master, final int session, final int daysAgo) {
        final Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, -daysAgo);
        final Result result = new Result();
        result.setType(type.getTypeValue());
        result.setMasterId(master.getId());
        result.setSessionId(session);
        result.setDuration(300);
        result.setTimestamp(time.getTimeInMillis());
        return result;
    }
}
