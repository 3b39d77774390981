/*
 * Serves media queries in Robolectric tests from an in-memory SQLite table shaped like the
 * platform's files table. addPhoto writes a small JPEG with GPS EXIF tags under the app's external
 * files folder, then inserts its row through the content resolver, and that insert reaches this
 * provider once it is registered under MediaStore.AUTHORITY. onCreate must build the table before
 * any insert or query. The rows live only as long as this provider instance.
 */
package app.android.qluework.polisi110.ui.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

/**
 * The device's MediaStore, which Robolectric has not: the media files a test puts on the device,
 * answered as the platform's provider answers the app's queries (files, and images among them).
 * Register it with Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
 * photos need native graphics (@GraphicsMode(NATIVE)).
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * In-memory database built by onCreate; it is null until then, so insert and query depend on
     * onCreate having run.
     */
    private SQLiteDatabase files;

    /** Puts a photo taken now at -6.1754, 106.8272 on the device, in a folder of the gallery. */
    public static File addPhoto(String folder, String name) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/" + folder);
        // The result of mkdirs is not checked, so a folder that already exists is fine.
        dir.mkdirs();
        File photo = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 64 by 48 bitmap is compressed at JPEG quality 90, so the file is a real JPEG
            // that ExifInterface can rewrite below.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // Degrees, minutes and seconds as rationals: 6 + 10/60 + 31.44/3600 ≈ 6.1754, and the S
        // reference makes it negative; the longitude gives 106 + 49/60 + 37.92/3600 ≈ 106.8272,
        // east and positive.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "6/1,10/1,3144/100");
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "106/1,49/1,3792/100");
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        exif.saveAttributes();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Files.FileColumns.DATA, photo.getPath());
        row.put(MediaStore.Files.FileColumns.DISPLAY_NAME, photo.getName());
        // The size is read after saveAttributes, so it counts the EXIF bytes just written.
        row.put(MediaStore.Files.FileColumns.SIZE, photo.length());
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, folder);
        row.put(MediaStore.Files.FileColumns.DATE_TAKEN, System.currentTimeMillis());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
        return photo;
    }

    @Override
    public boolean onCreate() {
        files = SQLiteDatabase.create(null);
        // Column names match the MediaStore.Files.FileColumns constants, so the ContentValues from
        // addPhoto and the app's projections map onto them directly; _id is assigned by SQLite as
        // an INTEGER PRIMARY KEY.
        files.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER,"
                + " media_type INTEGER, bucket_display_name TEXT, orientation INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The images table is the image rows of the files table.
        if (uri.getPathSegments().contains("images")) selection = "media_type = 1" + (selection == null ? "" : " AND (" + selection + ")");
        return files.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value becomes
        // the last segment of the returned URI.
        return ContentUris.withAppendedId(uri, files.insert("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
