/*
 * Fetches a music track over HTTP and, when asked, a locale-specific voice archive, writes them to
 * local files and reports the outcome as one DownloadState. download takes one of three paths:
 * music only, voice only when the music file already exists, or both joined with Observable.zip.
 * Each fetch is an Observable built with Observable.create, so no network work starts until
 * something subscribes, and every path subscribes on the IO scheduler. On failure the local file
 * is removed and the exception reaches subscribers through onError rather than as
 * DownloadState.ERROR. The voice link and the voice folder both come from LocaleApi's current
 * locale: upper-cased for the archive name and lower-cased for the folder.
 */
package uk.co.telnetro.fiveMinYoga.repositories.download;

import android.content.Context;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import javax.inject.Inject;

import uk.co.telnetro.fiveMinYoga.api.config.ServiceHosts;
import uk.co.telnetro.fiveMinYoga.api.locale.LocaleApi;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.AudioInfo;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;
import uk.co.telnetro.fiveMinYoga.repositories.download.zip.ZipFile;
import uk.co.telnetro.fiveMinYoga.utils.AppUtils;
import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class DownloadRepositoryImpl implements DownloadRepository {

    private static final String MUSIC_LINK = "https://storage.example/yogaapp/Yoga/Music";
    private static final String VOICE_LINK = "https://storage.example/yogaapp/Yoga/Voice";
    private static final String ZIP_FILE_NANE = "_YogaVoice.zip";
    /**
     * Chunk size in bytes for both copy loops.
     */
    private static final int BUFFER = 4096;

    /**
     * Used as both the connect and the read timeout in milliseconds; 20000 fits the int those
     * setters take.
     */
    private static final long TIMEOUT = 1000L * 20L; // 20 seconds

    private final Context context;
    private final LocaleApi localeApi;

    @Inject
    public DownloadRepositoryImpl(Context context, LocaleApi localeApi) {
        this.context = context;
        this.localeApi = localeApi;
    }

    @Override
    public Observable<DownloadState> download(final AudioInfo music, boolean downloadVoice) {

        // Voice not requested: only the music file is fetched, whether or not it already exists
        // locally.
        if (!downloadVoice) {
            Logger.i("#1 Download music file only.");
            return downloadMusic(music)
                    .map(file -> file != null ? DownloadState.COMPLETED : DownloadState.ERROR)
                    .subscribeOn(Schedulers.io());
        }

        // Music is already on disk, so only the voice archive is fetched and unzipped.
        if (music.exist()) {
            Logger.i("#2 Download voices only.");
            return downloadAndUnzipVoice()
                    .map(b -> b ? DownloadState.COMPLETED : DownloadState.ERROR)
                    .subscribeOn(Schedulers.io());
        }

        // Both downloads run; zip pairs the single item each one emits, so COMPLETED needs a
        // non-null file and a true unzip result, and an error from either side ends the combined
        // stream.
        Logger.i("#3 Download both music & voices.");
        return Observable.zip(downloadMusic(music),
                downloadAndUnzipVoice(), (file, b) ->
                        file != null && b ? DownloadState.COMPLETED : DownloadState .ERROR)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the written File once on success; a non-200 response or any exception deletes the
     * local music file and signals onError instead.
     */
    private Observable<File> downloadMusic(final AudioInfo music) {
        return Observable.create(emitter -> {

            String link = buildMusicLink(music);
            HttpURLConnection connection = null;
            InputStream is = null;
            OutputStream output = null;

            try {
                // The target file is created before connecting, which is why both failure branches
                // must delete it.
                File file = music.createAndGet();

                Logger.i("Downloading music to file: %s from link: %s",
                        file.getAbsolutePath(), link);

                connection = (HttpURLConnection) new URL(link).openConnection();
                output = null;
                connection.setConnectTimeout((int) TIMEOUT);
                connection.setReadTimeout((int) TIMEOUT);
                connection.connect();

                // Any status other than 200 counts as a failure, and the body is never read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String error = String.format(
                            Locale.ENGLISH,
                            "Download error code: %d. Link: %s",
                            connection.getResponseCode(), link);
                    Logger.e(error);
                    music.deleteLocalFile();
                    emitter.onError(new Exception(error));
                    // Returning after onError means no item is emitted; the finally block still
                    // runs and releases the connection and the streams.
                    return;
                }

                is = connection.getInputStream();
                output = new FileOutputStream(file);

                // Copies until read returns -1 at end of stream; total is used only for the log
                // line.
                byte[] data = new byte[BUFFER];
                int count, total = 0;
                while ((count = is.read(data)) != -1) {
                    output.write(data, 0, count);
                    total += count;
                }

                Logger.i("Music file has been downloaded: %d bytes", total);

                emitter.onNext(file);

            } catch (Exception e) {
                Logger.e("Music Download music file error. Link: %s. Error: %s", link, e.getMessage());
                music.deleteLocalFile();
                emitter.onError(e);
            } finally {
                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // Close errors are ignored so that cleanup cannot change the result already
                    // sent to the emitter.
                    if (output != null) output.close();
                    if (is != null) is.close();
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Downloads the locale's zip into the voice folder, unzips it and emits true; each failure
     * path clears the zip and signals onError rather than emitting false.
     */
    private Observable<Boolean> downloadAndUnzipVoice() {
        return  Observable.create(emitter -> {

            // The upper-cased locale names the zip both locally and in the link, so the two match:
            // locale en gives EN_YogaVoice.zip.
            final String locale = localeApi.getLocale().toUpperCase();
            String link = buildVoiceZipLink();
            String voiceFolder = buildVoiceFolder();
            String zipFileName = locale + ZIP_FILE_NANE;
            final ZipFile zipFile = new ZipFile(voiceFolder, zipFileName);
            HttpURLConnection connection = null;
            InputStream is = null;
            OutputStream output = null;

            try {
                File file = zipFile.getOrCreate();

                Logger.i("Downloading voice to zip: %s from link: %s",
                        file.getAbsolutePath(), link);

                connection = (HttpURLConnection) new URL(link).openConnection();
                output = null;
                connection.setConnectTimeout((int) TIMEOUT);
                connection.setReadTimeout((int) TIMEOUT);
                connection.connect();

                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    String error = String.format(
                            Locale.ENGLISH,
                            "Zip Download error code: %d. Link: %s",
                            connection.getResponseCode(), link);
                    Logger.e(error);
                    zipFile.clear();
                    emitter.onError(new Exception(error));
                    return;
                }

                is = connection.getInputStream();
                output = new FileOutputStream(file);

                byte[] data = new byte[BUFFER];
                int count, total = 0;
                while ((count = is.read(data)) != -1) {
                    output.write(data, 0, count);
                    total += count;
                }

                Logger.i("Zip file has been downloaded: %d bytes. Going to unzip...",
                        total);

                // unzipAndClean reports failure by returning false rather than throwing, so this
                // branch clears the zip, calls quit and raises its own error.
                if (zipFile.unzipAndClean()) {
                    Logger.i("Unzip has completed successfully.");
                    emitter.onNext(true);
                } else {
                    zipFile.clear();
                    zipFile.quit();
                    emitter.onError(new Exception("Unzip has failed. See stack trace."));
                }

            } catch (Exception e) {
                // Covers connection, stream and file-creation failures; the zip is cleared before
                // the error is passed on.
                Logger.e("Download zip file error. Link: %s. Error: %s", link, e.getMessage());
                zipFile.clear();
                emitter.onError(e);
            } finally {
                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (output != null) output.close();
                    if (is != null) is.close();
                } catch (Exception ignored) {}
            }
        });
    }

    /**
     * Local folder under the app's files directory, named by AppUtils from the lower-cased locale
     * and ending in a separator.
     */
    private String buildVoiceFolder() {
        return context.getFilesDir() + File.separator
                + AppUtils.buildVoiceFolder(localeApi.getLocale().toLowerCase()) + File.separator;
    }

    /**
     * Remote archive path: the voice base resolved by ServiceHosts, then the upper-cased locale
     * and the zip suffix, matching the local file name.
     */
    private String buildVoiceZipLink() {
        return ServiceHosts.url(VOICE_LINK) + File.separator + localeApi.getLocale().toUpperCase() + ZIP_FILE_NANE;
    }

    /**
     * Music path is the music base resolved by ServiceHosts followed by the track's audio name
     * from AudioInfo.
     */
    private String buildMusicLink(AudioInfo music) {
        String audio = music.getAudio();
        return ServiceHosts.url(MUSIC_LINK) + File.separator + audio;
    }
}
