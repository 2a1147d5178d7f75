/*
 * Checks whether a download's music file and all its voice files are present on disk. fulfilled
 * runs both checks and stores the voice result, which voiceDownloadRequired later reads, so
 * fulfilled must run first; until then the flag is false and a voice download reports as required.
 */
package uk.co.telnetro.fiveMinYoga.repositories.download.model;

import java.util.List;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class DownloadInfo {

    private final AudioInfo music;
    private final List<AudioInfo> voices;
    private boolean hasAllVoices;

    public DownloadInfo(AudioInfo music, List<AudioInfo> voices){
        this.music = music;
        this.voices = voices;
    }

    public boolean fulfilled(boolean mute) {
        Logger.i("Audio fulfill checkout started...");

        boolean musicIsAvail = true;
        if (!music.exist()) {
            musicIsAvail = false;
            if (!mute)
                Logger.e("Err: music does not exist: %s", music.getPath());
        }
        hasAllVoices = hasAllVoices(mute);
        return musicIsAvail && hasAllVoices;
    }

    /**
     * Null voices count as missing and an empty list as complete; the loop stops at the first
     * missing voice.
     */
    private boolean hasAllVoices(boolean mute) {
        if (voices == null) {
            return false;
        }
        for (AudioInfo audio : voices) {
            if (!audio.exist()) {
                if (!mute)
                    Logger.e("Err: voice does not exist: %s", audio.getPath());
                return false;
            }
        }
        return true;
    }

    public boolean isMusicValid() {
        return music.exist();
    }

    public AudioInfo getMusic() {
        return music;
    }

    public boolean voiceDownloadRequired() {
        return !hasAllVoices;
    }
}
