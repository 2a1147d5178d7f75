/*
 * Wraps one local audio file path: reports whether it exists, gives its file name and absolute
 * path, creates it with any missing parent folders, and deletes it.
 */
package uk.co.telnetro.fiveMinYoga.repositories.download.model;

import java.io.File;
import java.io.IOException;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class AudioInfo {

    private final File file;

    public AudioInfo(String path) {
        this.file = new File(path);
    }

    public boolean exist() {
        return file.exists();
    }

    /**
     * Takes the text after the last "/" of the absolute path, so "/data/app/voice1.mp3" gives
     * "voice1.mp3".
     */
    public String getAudio() {
        String audioPath = file.getAbsolutePath();
        return audioPath.substring(audioPath.lastIndexOf("/")).replace("/", "");
    }

    /**
     * Returns the existing file untouched; otherwise returns null if creation throws, so callers
     * must check for null.
     */
    public File createAndGet() {
        if (file.exists()) {
            return file;
        }
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        try {
            file.createNewFile();
            Logger.i("Audio info file created: %s", file.getName());
        } catch (IOException e) {
            Logger.e("Failed to create audio info file: %s", file.getName());
            return null;
        }
        return file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public void deleteLocalFile() {
        if (file.exists()) {
            file.delete();
        }
    }
}
