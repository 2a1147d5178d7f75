/*
 * Formats each message with English locale rules, writes it to logcat under a single tag at the
 * level of its LogType, and then passes the same text to LogCollector's internal log. The i, w and
 * e methods only choose the type, so every call goes through one format-and-write path. Writes to
 * the collector are serialised on the Logger class lock, while the logcat call stays outside it.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Application log: each line goes to logcat and to the internal log kept by LogCollector.
 * Messages are String.format patterns; a pattern that does not fit its arguments is logged as is,
 * followed by the arguments.
 */
public final class Logger {

    private static final String TAG = "FiveMinYoga";

    public enum LogType {I, W, E}

    private Logger() {
    }

    public static void i(String format, Object... args) {
        log(LogType.I, format, args);
    }

    public static void w(String format, Object... args) {
        log(LogType.W, format, args);
    }

    public static void e(String format, Object... args) {
        log(LogType.E, format, args);
    }

    private static void log(LogType type, String format, Object... args) {
        String message = format(format, args);
        switch (type) {
            case W: Log.w(TAG, message); break;
            case E: Log.e(TAG, message); break;
            // Any type other than W and E is logged at info level, which today is only I.
            default: Log.i(TAG, message); break;
        }
        // The collector's buffer is not thread safe, so lines from different threads are queued.
        synchronized (Logger.class) {
            LogCollector.getInstance().writeInternal(type, TAG, message);
        }
    }

    private static String format(String format, Object... args) {
        // With no arguments the pattern is returned unparsed, so a message holding a literal
        // percent sign is logged as written; a null pattern becomes the text null.
        if (format == null || args == null || args.length == 0) {
            return String.valueOf(format);
        }
        try {
            // A fixed English locale keeps digits and decimal points the same whatever the device
            // language.
            return String.format(Locale.ENGLISH, format, args);
        } catch (IllegalFormatException e) {
            // Example: pattern "%d" with argument "x" throws IllegalFormatConversionException, so
            // the line reads %d [x]; a missing argument takes the same path.
            return format + " " + Arrays.toString(args);
        }
    }
}
