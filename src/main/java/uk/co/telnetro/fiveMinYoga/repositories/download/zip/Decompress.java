/*
 * Extracts every entry of a zip file into an output folder, recreating folders and rejecting any
 * entry whose resolved path leaves that folder. unzip streams each file through a 1 KB buffer.
 * quit sets a flag that unzip checks before each entry and each buffered chunk, so extraction can
 * stop part way.
 */
package uk.co.telnetro.fiveMinYoga.repositories.download.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import uk.co.telnetro.fiveMinYoga.utils.Logger;

public class Decompress {

    private static final int BUFFER_SIZE = 1024;
    private final File zipFile;
    private final String location;
    /**
     * Set by quit and read inside unzip's loops; nothing here clears it again, so once set this
     * instance will not extract further.
     */
    private boolean cancel;

    public Decompress(File file, String outputPath) {
        zipFile = file;
        location = outputPath;
    }

    public void unzip() throws IOException {
        Logger.i("Start unzipping at location: %s", location);

        int count = 0;
        byte[] buffer = new byte[BUFFER_SIZE];

        try (FileInputStream fileInputStream = new FileInputStream(zipFile)) {
            try (ZipInputStream zipInputStream = new ZipInputStream(fileInputStream)) {
                ZipEntry zipEntry;

                while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                    if (cancel) {
                        break;
                    }

                    String fileName = zipEntry.getName();
                    // Entry names are joined to location as plain text, so "/out/" plus "a/b.mp3"
                    // gives "/out/a/b.mp3".
                    File unpackedFile = new File(location + fileName);
                    // Checked before anything is created, so an entry like "../x.mp3" aborts the
                    // whole extraction with an IOException.
                    if (!isInsideLocation(unpackedFile)) {
                        throw new IOException("Zip entry is outside of the target location: " + fileName);
                    }

                    if (zipEntry.isDirectory()) {
                        unpackedFile.mkdirs();
                    } else {
                        File parentDir = unpackedFile.getParentFile();
                        if (parentDir != null) {
                            parentDir.mkdirs();
                        }
                        unpackedFile.createNewFile();

                        try (FileOutputStream fileOutputStream = new FileOutputStream(unpackedFile)) {
                            int len;
                            while ((len = zipInputStream.read(buffer)) != -1) {
                                if (cancel) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, len);
                            }
                        } finally {
                            // Runs even when writing fails or is cancelled, so the stream is
                            // positioned for the next getNextEntry call.
                            zipInputStream.closeEntry();
                        }
                        // Only file entries are counted
                        count++;
                    }
                }
            }
        }
        Logger.i("End unzipping: %s | Count: %d", location, count);
    }

    public void quit() {
        cancel = true;
    }

    private boolean isInsideLocation(File file) throws IOException {
        String base = new File(location).getCanonicalPath();
        String path = file.getCanonicalPath();
        if (path.equals(base)) {
            return true;
        }
        // Appends a separator to the canonical base when location ended with one, so for "/out/"
        // the base "/out" becomes "/out/" and "/outer/a" no longer matches by prefix.
        if ((location.endsWith("/") || location.endsWith(File.separator)) && !base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return path.startsWith(base);
    }
}
