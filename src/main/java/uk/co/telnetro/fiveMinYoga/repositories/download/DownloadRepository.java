package uk.co.telnetro.fiveMinYoga.repositories.download;

import io.reactivex.rxjava3.core.Observable;

import uk.co.telnetro.fiveMinYoga.repositories.download.model.AudioInfo;
import uk.co.telnetro.fiveMinYoga.repositories.download.model.DownloadState;

/**
 * Emits the overall result of fetching the music file and, if asked, the voice archive.
 */
public interface DownloadRepository {

    /**
     * Downloads the audio data needed for the given music option.
     * @param music info of the music file to download.
     * @param downloadVoice will define if the voice data should be downloaded or not.
     * @return the download state.
     */
    Observable<DownloadState> download(AudioInfo music, boolean downloadVoice);
}
