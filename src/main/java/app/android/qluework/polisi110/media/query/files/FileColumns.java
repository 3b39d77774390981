/*
 * Sets up queries over the image and video rows of the external MediaStore files table and turns
 * each row into a Files object. Subclasses query with contentUri, projection and selection, pass
 * the cursor to setColumnIndices, then call createFileByType on each row. The column indices are
 * static fields shared by every subclass. They describe whichever cursor was passed to
 * setColumnIndices last, so that call must come before any row is read.
 */
package app.android.qluework.polisi110.media.query.files;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.android.qluework.polisi110.data.remote.model.files.Files;

public class FileColumns {
    /**
     * The external files table holds images, videos and other files together, which is why
     * selection narrows the rows by media type.
     */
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
     * The video constants name the same columns as the file ones (_id, _data, _display_name,
     * _size), so getColumnIndexOrThrow resolves both sets to the same indices.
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
            // Video specific columns
            MediaStore.Video.VideoColumns._ID,
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.SIZE,
    };

    /**
     * Expands to media_type = 1 OR media_type = 3 from the platform constants; a caller that adds
     * conditions must wrap it in parentheses because of the OR.
     */
    protected static String selection = MediaStore.Files.FileColumns.MEDIA_TYPE
            + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + " = "
            + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

    /**
     * Picks the mapper by the row's media type; any other type yields null, which selection keeps
     * out of these queries.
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
     * Throws IllegalArgumentException if the cursor lacks a projected column, so only cursors
     * queried with this projection can be passed.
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

    protected static Files createImageFile(Cursor cursor) {
        Files files = new Files();
        files.setId(cursor.getString(idColumn));
        files.setName(cursor.getString(displayNameColumn));
        files.setFile(cursor.getString(dataColumn));
        files.setOrientation(cursor.getInt(orientationColumn));
        files.setSize(cursor.getInt(sizeColumn));
        files.setType("image");

        return files;
    }

    private static Files createVideoFile(Cursor cursor) {
        Files files = new Files();
        files.setId(cursor.getString(videoIdColumn));
        files.setName(cursor.getString(videoDisplayNameColumn));
        files.setFile(cursor.getString(videoDataColumn));
        // The size is read as a long and clamped before the int cast, so 3,000,000,000 bytes
        // becomes 2,147,483,647 instead of wrapping to a negative number.
        files.setSize((int) Math.min(cursor.getLong(videoSizeColumn), Integer.MAX_VALUE));
        files.setType("video");

        return files;
    }
}
