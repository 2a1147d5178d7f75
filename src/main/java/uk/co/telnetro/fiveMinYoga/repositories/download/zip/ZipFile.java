/*
 * Pairs a zip file at a path inside a directory with a Decompress that extracts into that same
 * directory. The zip can be created empty, extracted and then deleted; once cleared, the file
 * reference is null.
 */
package uk.co.telnetro.fiveMinYoga.repositories.download.zip;

import java.io.File;
import java.io.IOException;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class ZipFile {

    private final Decompress decompress;
    private File file;

    public ZipFile(String directoryPath, String filePath) {
        file = new File(directoryPath, filePath);
        decompress = new Decompress(file, directoryPath);
    }

    public File getOrCreate() {
        if (file.exists()) {
            return file;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
            Logger.i("Zip file created: %s", file.getAbsolutePath());
        } catch (IOException e) {
            Logger.e("Failed to create a zip file: %s", file.getAbsolutePath());
            return null;
        }
        return file;
    }

    /**
     * Deletes the zip whether or not extraction succeeded; an IOException is logged and reported
     * as false.
     */
    public boolean unzipAndClean() {
        boolean success = true;
        try {
            decompress.unzip();
        } catch (IOException e) {
            Logger.e("Unzip operation has failed. File: %s. Err: %s", file.getAbsolutePath(), e.getMessage());
            success = false;
        }
        clear();
        return success;
    }

    /**
     * A second call does nothing, since the reference is already null.
     */
    public void clear() {
        if (file != null) {
            Logger.i("Remove zip file: " + file.getAbsolutePath());
            file.delete();
        }
        file = null;
    }

    /**
     * Raises the cancel flag on the decompressor, then deletes the zip.
     */
    public void quit() {
        decompress.quit();
        clear();
    }
}
