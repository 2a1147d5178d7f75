/*
 * Gathers diagnostic logs into two per-day files in the app's files directory so they can be
 * shared as content URIs. Messages given to writeInternal are buffered in memory and appended to
 * the internal file when the buffer passes its limit or when collect runs. collect also dumps the
 * system logcat buffer into the session file and then clears logcat. initialize must run first,
 * since it sets the file fields both writes use and removes files from other days.
 */
package uk.co.telnetro.fiveMinYoga.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogCollector {

    private static final String LOG_FILE_DIR = "/Logs/";
    private static final String SESSION_LOG_FILE = "adb_log_%s.log";
    private static final String INTERNAL_LOG_FILE = "internal_log_%s.log";
    /**
     * Measured in characters of the StringBuilder: 8 * 1024 = 8192.
     */
    private static final int MAX_BUFFER_SIZE = 8 * 1024;
    private static final String LOG_TIME_FORMAT = "MM-dd HH:mm:ss.SSS";
    /**
     * Matches the timestamp style logcat itself prints, so internal lines line up with the dumped
     * system log.
     */
    private static final SimpleDateFormat logCatDate =
            new SimpleDateFormat(LOG_TIME_FORMAT, Locale.ENGLISH);
    private final List<File> logFiles;
    private final StringBuilder internalLog;
    private File logDir;
    private File sessionFile;
    private File internalFile;

    public LogCollector() {
        this.logFiles = new ArrayList<>();
        this.internalLog = new StringBuilder();
    }

    public static LogCollector getInstance() {
        return Holder.INSTANCE;
    }

    public void initialize(Context context) {
        // File names embed today's date from getDatePath, e.g. adb_log_<MM-dd-yyyy>.log; each call
        // appends both files to logFiles again, so repeated calls list them more than once in
        // collect's result.
        logDir = new File(context.getFilesDir().getAbsolutePath() + LOG_FILE_DIR);
        sessionFile = new File(logDir, String.format(Locale.getDefault(), SESSION_LOG_FILE, getDatePath()));
        internalFile = new File(logDir, String.format(Locale.getDefault(), INTERNAL_LOG_FILE, getDatePath()));
        logFiles.add(sessionFile);
        logFiles.add(internalFile);
        // Runs after the paths are set, so the new files exist before files from other days are
        // deleted.
        checkout();
    }

    public Single<List<Uri>> collect(Context context) {
        return Single
                .fromCallable(() -> {
                    flushInternal();
                    flushAdbLogs();
                    return asUri(context);
                })
                .subscribeOn(Schedulers.io());
    }

    public void writeInternal(Logger.LogType level, String tag, String message) {
        try {
            internalLog
                    .append("\n")
                    .append(logCatDate.format(new Date(System.currentTimeMillis())))
                    .append(" ")
                    .append(level.name())
                    .append(":")
                    .append(" ")
                    .append(tag)
                    .append(" ")
                    .append(message);

            // Passing 8192 characters triggers an append to disk, keeping the buffer bounded;
            // exceptions while formatting or writing are swallowed so they do not reach callers.
            if (internalLog.length() > MAX_BUFFER_SIZE) {
                flushInternal();
            }
        } catch (Exception ignored) {
        }
    }

    private List<Uri> asUri(Context context) {
        List<Uri> uris = new ArrayList<>();
        Logger.i("Log files count: %d", logFiles.size());
        for (File logFile : logFiles) {
            //noinspection ConstantConditions
            uris.add(FileProvider.getUriForFile(context, "uk.co.telnetro.fiveMinYoga.file.provider", logFile));
        }
        return uris;
    }

    private void flushAdbLogs() throws IOException {
        List<String> cmdLine = new ArrayList<>();
        cmdLine.add("logcat");
        cmdLine.add("-d");
        // logcat -d prints the current buffer and exits, so the read loop ends at end of stream.
        Process process = new ProcessBuilder().command(cmdLine).start();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder log = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            log.append(line).append("\n");
        }
        //noinspection resource
        FileOutputStream fOut = new FileOutputStream(sessionFile, false);
        OutputStreamWriter outputWriter = new OutputStreamWriter(fOut);

        outputWriter.write(log.toString());
        outputWriter.close();
        fOut.flush();
        fOut.close();
        clearLogs();
    }

    private void createFile(File file) throws IOException {
        if (!file.exists()) {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            //noinspection ResultOfMethodCallIgnored
            file.createNewFile();
        }
    }

    private void checkout() {
        String modifiedDate = getDatePath();
        try {
            createFile(sessionFile);
            createFile(internalFile);
            if (logDir.isDirectory() && logDir.exists()) {
                String[] children = logDir.list();
                if (children == null) return;

                for (String child : children) {
                    File file = new File(logDir, child);
                    // Keeps only names containing today's date string, so earlier days' logs are
                    // removed while today's files, created just before, survive.
                    if (!file.getName().contains(modifiedDate)) {
                        //noinspection ResultOfMethodCallIgnored
                        file.delete();
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    private void clearLogs() {
        try {
            // Starts logcat -c without waiting for it to finish; a failure to start is only
            // logged.
            new ProcessBuilder()
                    .command("logcat", "-c")
                    .redirectErrorStream(true)
                    .start();
        } catch (IOException exception) {
            Logger.e("Not able to clear the logs.");
        }
    }

    private String getDatePath() {
        String datePattern = "MM-dd-yyyy";
        SimpleDateFormat sdf =
                new SimpleDateFormat(datePattern, Locale.ENGLISH);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    private void flushInternal() {
        try {
            final String data = internalLog.toString();
            // The buffer is emptied before the write, so a failed write drops that text instead of
            // keeping it for the next flush; append mode keeps earlier flushes of the same day.
            internalLog.setLength(0);
            //noinspection resource
            FileOutputStream fOut = new FileOutputStream(internalFile, true);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            osw.append(data);
            osw.close();
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            Logger.e("Failed to write internal log: %s", e.getMessage());
        }
    }

    /**
     * Holder is loaded on the first getInstance call, so the shared instance is created lazily and
     * only once, guarded by class initialization.
     */
    private static class Holder {
        private static final LogCollector INSTANCE = new LogCollector();
    }
}
