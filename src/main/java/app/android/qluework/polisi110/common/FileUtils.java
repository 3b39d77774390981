/*
 * Builds File paths for photos, videos and audio in a per-type folder on device storage.
 * getStorageDirectory picks the root and makes the folder, and createMediaFile picks the folder
 * from the format and joins it with a name. createImageFile and createVideoFile pass it a name
 * built from the current time. The media file itself is never created on disk here.
 */
package app.android.qluework.polisi110.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

@SuppressLint("SdCardPath")
public class FileUtils {

    private static final String PHOTOS_FOLDER = "/PolisiKuInternal/photoData";
    private static final String VIDEOS_FOLDER = "/PolisiKuInternal/videos";
    private static final String AUDIOS_FOLDER = "/PolisiKuInternal/audios";
    private static final String SECONDARY_STORAGE = "/sdcard1";


    /**
     * Prefix for generated file names
     */
    public static StringBuilder fileNamePrefix = new StringBuilder().append("PolisiKuInternal-");

    /**
     * The root is mounted external storage, else the app's files directory; when external storage
     * is not mounted and /sdcard1 exists, /sdcard1 replaces the files directory.
     */
    public static File getStorageDirectory(Context context, String folderName) {
        final boolean externalStorageAvailable = Environment.getExternalStorageState()
            .equals(Environment.MEDIA_MOUNTED);

        File storageDirectory;

        if (externalStorageAvailable) {
            storageDirectory = Environment.getExternalStorageDirectory();
        } else {
            storageDirectory = context.getFilesDir();
        }

        if (!externalStorageAvailable && hasSecondaryStorage()) {
            storageDirectory = new File(SECONDARY_STORAGE);
        }

        final File storageFile = new File(storageDirectory, folderName);

        if (!storageFile.exists()) {
            storageFile.mkdirs();
        }

        return storageFile;
    }

    public static File createVideoFile(Context context) {

        // Replaces the shared static prefix, so it holds the latest name. At time 1700000000000 ms
        // the result is PolisiKuInternal-1700000000000.mp4 in the videos folder, and two calls in
        // the same millisecond give the same path.
        fileNamePrefix = new StringBuilder();
        fileNamePrefix.append("PolisiKuInternal-").append(System.currentTimeMillis());

        String namePrefixReal = fileNamePrefix.toString();

        return createMediaFile(context, namePrefixReal, "mp4");
    }

    public static boolean hasSecondaryStorage() {
        return new File(SECONDARY_STORAGE).exists();
    }

    public static File createImageFile(Context context) {

        fileNamePrefix = new StringBuilder();
        fileNamePrefix.append("PolisiKuInternal-").append(System.currentTimeMillis());
        String namePrefixReal = fileNamePrefix.toString();

        return createMediaFile(context, namePrefixReal, "jpeg");
    }

    public static File createMediaFile(Context context, String filePrefix, String format) {
        final File mediaFile;

        String folder_main = PHOTOS_FOLDER;
        // The match is exact and case-sensitive on the raw format: mpeg goes to audios, mp4 to
        // videos and any other value to photoData. Lowercasing is applied only afterwards, to the
        // suffix.
        if (format.equals("mpeg")) {
            folder_main = AUDIOS_FOLDER;
        } else if (format.equals("mp4")) {
            folder_main = VIDEOS_FOLDER;
        }

        final String filePrefixReady = filePrefix;
        final String formatReady = "." + format.trim().toLowerCase(Locale.getDefault());
        try {
            mediaFile = createTempFile(filePrefixReady, formatReady,
                getStorageDirectory(context, folder_main));
        } catch (IOException e) {
            e.printStackTrace();
            return new File(getStorageDirectory(context, folder_main),
                filePrefixReady + formatReady);
        }

        return mediaFile;
    }

    /**
     * Only joins dir with prefix+suffix and creates nothing, so a file already at that path is
     * reused. A prefix under three characters throws IllegalArgumentException, which the
     * IOException catch in createMediaFile does not handle.
     */
    private static File createTempFile(String prefix, String suf, File dir) throws IOException {
        if (prefix.length() < 3) {
            throw new IllegalArgumentException("prefix must be at least 3 characters");
        }
        if (suf == null) {
            suf = ".tmp";
        }

        if (dir == null) {
            String tmpDir = System.getProperty("java.io.tmpdir", ".");
            dir = new File(tmpDir);
        }

        return new File(dir, prefix + suf);
    }

}
