/*
 * Sets up queries for recent images and videos that carry a location. Subclasses query the
 * external files table with contentUri, projection and recentSelection, call setColumnIndices,
 * then call createFileByType on each row. Each mapper reads the file on disk for coordinates, EXIF
 * for images and container metadata for videos. It returns null when there are no coordinates or
 * reading fails, and callers drop that row. The column indices are static and shared, so
 * setColumnIndices must run on a cursor before its rows are mapped.
 */
package app.android.qluework.polisi110.media.query.recent;

import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.FileNotFoundException;
import java.io.IOException;

public class RecentFileColumns {
    protected static Uri contentUri = MediaStore.Files.getContentUri("external");
    protected static int mediaTypeColumn;
    protected static int bucketNameColumn;
    protected static int idColumn;
    protected static int dataColumn;
    protected static int displayNameColumn;
    protected static int orientationColumn;
    protected static int sizeColumn;
    protected static int videoIdColumn;
    protected static int videoDataColumn;
    protected static int videoDisplayNameColumn;
    protected static int videoSizeColumn;

    /**
     * The video constants repeat the same column names as the file ones, so getColumnIndexOrThrow
     * resolves both sets to the same indices.
     */
    protected static String[] projection = {
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            // Image specific columns
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.ORIENTATION,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_TAKEN,
            // Video specific columns
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_TAKEN,
    };

    //query recent images and videos
    private static long maxSizeBytes = 120000000; // 120 MB in bytes
    private static long maxAgeMillis = 86400000; // 24 hours in milliseconds
    /**
     * The current time is read once, when the class is initialized, and written into the string as
     * a literal. A row passes if it is an image or video of at most 120000000 bytes whose
     * DATE_TAKEN, in milliseconds, is under 24 hours before that moment; for example, taken
     * 3600000 ms earlier gives 3600000 < 86400000.
     */
    protected static String recentSelection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " AND " + MediaStore.Files.FileColumns.SIZE + " <= " + maxSizeBytes + " AND " + System.currentTimeMillis() + " - " + MediaStore.Files.FileColumns.DATE_TAKEN + " < " + maxAgeMillis + ")"
            + " OR (" + MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + " AND " + MediaStore.Files.FileColumns.SIZE + " <= " + maxSizeBytes + " AND " + System.currentTimeMillis() + " - " + MediaStore.Files.FileColumns.DATE_TAKEN + " < " + maxAgeMillis + ")";

    /**
     * Returns null for other media types, and also whenever the chosen mapper finds no location or
     * fails.
     */
    protected static Files createFileByType(Cursor cursor) {
        if (cursor.getInt(mediaTypeColumn) == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            return createImageFile(cursor);
        } else if (cursor.getInt(mediaTypeColumn) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            return createVideoFile(cursor);
        } else {
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException if a projected column is missing, so the cursor must come
     * from a query with this projection.
     */
    protected static void setColumnIndices(Cursor cursor) {
        mediaTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
        // Image specific columns
        bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
        idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
        dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
        displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
        orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.ORIENTATION);
        sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
        //Video specific columns
        videoIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID);
        videoDataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
        videoDisplayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
        videoSizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);

    }

    /**
     * Builds an image Files and attaches a Location from its EXIF coordinates; returns null when
     * the image has no GPS tags or cannot be read.
     */
    private static Files createImageFile(Cursor cursor) {
        Files files = new Files();
        files.setId(cursor.getString(idColumn));
        files.setName(cursor.getString(displayNameColumn));
        files.setFile(cursor.getString(dataColumn));
        files.setOrientation(cursor.getInt(orientationColumn));
        files.setSize(cursor.getInt(sizeColumn));
        files.setType("image");

        // Image specific latlng; images without a location are skipped
        try {
            LatLng latLng;

            if ((latLng = readImageLatLng(files.getFile())) != null) {
                Location imageLoc = new Location(LocationManager.PASSIVE_PROVIDER);
                // Location accuracy is in metres, so each result reports a fixed 10 metres
                // whatever the source.
                imageLoc.setAccuracy(10F);
                imageLoc.setLatitude(latLng.latitude);
                imageLoc.setLongitude(latLng.longitude);
                files.setLocation(imageLoc);

            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return files;
    }

    /**
     * Works like createImageFile but for video rows, with coordinates taken from the video's
     * metadata and the size clamped to Integer.MAX_VALUE before the int cast.
     */
    private static Files createVideoFile(Cursor cursor) {

        Files files = new Files();
        files.setId(cursor.getString(videoIdColumn));
        files.setName(cursor.getString(videoDisplayNameColumn));
        files.setFile(cursor.getString(videoDataColumn));
        files.setSize((int) Math.min(cursor.getLong(videoSizeColumn), Integer.MAX_VALUE));
        files.setType("video");

        // Video specific latlng

        try {
            LatLng latLng;

            if ((latLng = readVideoLatLng(files.getFile())) != null) {
                Location videoLoc = new Location(LocationManager.PASSIVE_PROVIDER);
                videoLoc.setAccuracy(10F);
                videoLoc.setLatitude(latLng.latitude);
                videoLoc.setLongitude(latLng.longitude);
                files.setLocation(videoLoc);

            } else {
                return null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().setCustomKey("file", files.getFile());
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }

        return files;
    }

    /**
     * getLatLong fills the array as latitude then longitude and returns false when the tags are
     * absent, which gives null.
     */
    private static LatLng readImageLatLng(String path) throws IOException {
        if (path == null) {
            throw new FileNotFoundException("path == null, path: " + path);
        }

        ExifInterface exifInterface = new ExifInterface(path);
        float latLng[] = new float[2];

        if (exifInterface.getLatLong(latLng)) {
            return new LatLng(latLng[0], latLng[1]);
        }

        return null;
    }

    /**
     * Parses a location string made of a signed latitude, then a signed longitude, then one
     * trailing character, as in "+37.42-122.08/".
     */
    private static LatLng readVideoLatLng(String path) throws Exception {
        if (path == null || path.isEmpty()) {
            throw new FileNotFoundException("path == null, path: " + path);
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String locationData;
        try {
            retriever.setDataSource(path);
            locationData = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_LOCATION);
        } finally {
            retriever.release();
        }
        if (TextUtils.isEmpty(locationData)) {
            return null;
        }

        // the longitude starts at the last sign character
        int index;
        // For "+37.42-122.08/" the last '+' is at 0 and the last '-' at 6, so index is 6; latitude
        // is "+37.42" and longitude is "-122.08" because the end index drops the final character.
        index = Math.max(locationData.lastIndexOf('+'), locationData.lastIndexOf('-'));

        try {
            float latitude = Float.parseFloat(locationData.substring(0, index));
            float longitude = Float.parseFloat(locationData.substring(index, locationData.length() - 1));
            return new LatLng(latitude, longitude);
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("location_data", locationData);
            FirebaseCrashlytics.getInstance().setCustomKey("index", String.valueOf(index));
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
