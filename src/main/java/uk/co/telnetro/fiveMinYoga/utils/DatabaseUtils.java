/*
 * Static lookups over the loaded content model: challenges, dailies, levels, sessions and
 * exercises are searched linearly by id or image, each returning the first match or null. Further
 * helpers total a session's exercise time, turn a date into a numeric daily id, default a missing
 * master id and pick an exercise's audio by type.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import java.util.Calendar;
import java.util.List;

import uk.co.telnetro.fiveMinYoga.api.media.MediaApiImpl;
import uk.co.telnetro.fiveMinYoga.api.room.entities.Result;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Challenge;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Daily;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Exercise;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Level;
import uk.co.telnetro.fiveMinYoga.repositories.database.model.Session;

/** Lookup helpers for database models */
public final class DatabaseUtils {

    public static final int ULTIMATE_ID = 6;

    /**
     * Scans every level's sessions in list order; levels must be non-null because, unlike
     * findChallenge and findDaily, there is no null check.
     */
    public static Session findSession(int sessionId, List<Level> levels) {
        for (Level level : levels) {
            for (Session session : level.getSessions()) {
                if (session.getId() == sessionId) {
                    return session;
                }
            }
        }
        return null;
    }

    /**
     * A null list is treated like an empty one and yields null.
     */
    public static Challenge findChallenge(List<Challenge> challenges, int challengeId) {
        if (challenges == null) {
            return null;
        }
        for (Challenge challenge : challenges) {
            if (challenge.getId() == challengeId) {
                return challenge;
            }
        }
        return null;
    }

    public static Daily findDaily(List<Daily> dailies, int dailyId) {
        if (dailies == null) {
            return null;
        }
        for (Daily daily : dailies) {
            if (daily.getId() == dailyId) {
                return daily;
            }
        }
        return null;
    }

    /**
     * A list of exactly one level is returned whatever id is asked for, e.g. a single level 2 is
     * returned for id 3; otherwise levels are matched on getLevel(), not getId(), and an empty
     * list gives null.
     */
    public static Level findLevel(List<Level> levels, int id) {
        if (levels.size() == 1) {
            return levels.get(0);
        }
        for (Level level : levels) {
            if (level.getLevel() == id) {
                return level;
            }
        }
        return null;
    }

    /**
     * Adds each exercise's time, e.g. 30 + 45 + 60 = 135; an empty exercise list gives 0.
     */
    public static int countSessionTotal(Session session) {
        int total = 0;
        for (Exercise exercise : session.getExercises()) {
            total += exercise.getTime();
        }
        return total;
    }

    /**
     * Any failure, such as a null calendar, returns def instead of throwing.
     */
    public static int parseDailyId(Calendar calendar, int def) {
        try {
            return Integer.parseInt(Constants.DAILY_ID_FORMAT.format(calendar.getTime()));
        } catch (Exception e) {
            return def;
        }
    }

    /** Falls back to the ultimate challenge when the master id is missing */
    public static void correctMissingMaster(Result challengeExercise) {
        // Zero or negative ids count as missing.
        if (challengeExercise.getMasterId() <= 0) {
            challengeExercise.setMasterId(ULTIMATE_ID);
        }
    }

    public static String getAudioWithType(MediaApiImpl.AudioType audioType, Exercise exercise) {
        switch (audioType) {
            case AUDIO_B: return exercise.getAudioB();
            case AUDIO_C: return exercise.getAudioC();
            case AUDIO_D: return exercise.getAudioD();
            // Any type other than AUDIO_B, AUDIO_C or AUDIO_D gets the title audio.
            default: return exercise.getTitleAudio();
        }
    }

    /**
     * Challenges are searched before dailies, so when both hold an exercise with the same image,
     * the challenge's exercise is returned.
     */
    public static Exercise findExercise(int exerciseImage, List<Challenge> challenges,
                                        List<Daily> dailies) {

        for (Challenge challenge : challenges) {
            for (Level level : challenge.getLevels()) {
                for (Session session : level.getSessions()) {
                    for (Exercise ex : session.getExercises()) {
                        if (ex.getImage() == exerciseImage) {
                            return ex;
                        }
                    }
                }
            }
        }

        for (Daily daily : dailies) {
            // Dailies without sessions are skipped; the challenges and dailies lists themselves
            // must be non-null.
            if (daily.getSessions() != null) {
                for (Session session : daily.getSessions()) {
                    for (Exercise ex : session.getExercises()) {
                        if (ex.getImage() == exerciseImage) {
                            return ex;
                        }
                    }
                }
            }
        }

        return null;
    }
}
