/*
 * Sets up queries on the external images table and maps their rows. A caller queries with
 * contentUri and projection, resolves the indices with setColumnIndices, then turns each row into
 * a Files tagged as an image with createFile. The indices are static fields shared by every
 * subclass, so they hold whichever cursor was resolved last.
 */
package app.android.qluework.polisi110.media.query.images;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.android.qluework.polisi110.data.remote.model.files.Files;

public class ImageColumns {
    protected static Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    protected static int bucketNameColumn;
    protected static int idColumn;
    protected static int dataColumn;
    protected static int displayNameColumn;
    protected static int orientationColumn;
    protected static int sizeColumn;


    protected static String[] projection = {
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
    };

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException if a projected column is missing from
     * the cursor.
     */
    protected static void setColumnIndices(Cursor cursor) {
        bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
        orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
        sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
    }

    /**
     * Reads only the id, display name, data, orientation and size indices; the bucket index is not
     * used here.
     */
    protected static Files createFile(Cursor cursor) {
        Files files = new Files();
        files.setId(cursor.getString(idColumn));
        files.setName(cursor.getString(displayNameColumn));
        files.setFile(cursor.getString(dataColumn));
        files.setOrientation(cursor.getInt(orientationColumn));
        files.setSize(cursor.getInt(sizeColumn));
        files.setType("image");

        return files;
    }
}
