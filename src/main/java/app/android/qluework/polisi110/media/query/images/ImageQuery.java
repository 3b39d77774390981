/*
 * Lists the images whose bucket name contains the given text, mapped by createFile in the reverse
 * of the cursor's row order; returns null when the resolver yields no cursor.
 */
package app.android.qluework.polisi110.media.query.images;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import java.util.ArrayList;
import java.util.List;

public class ImageQuery extends ImageColumns {

    public static List<Files> queryImagesByFolder(Context context, String folder) {
        List<Files> files;
        String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " like ?";
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // LIKE with the text wrapped in % matches any bucket name containing it, so "Camera"
        // matches both "Camera" and "OldCamera", and a % or _ inside folder also acts as a
        // wildcard.
        String[] selectionArgs = {"%" + folder + "%"};

        Cursor cursor = contentResolver.query(contentUri, projection, selection, selectionArgs, null);

        if (cursor == null) {
            return null;
        }

        // Indices are resolved here instead of through setColumnIndices, and only the five that
        // createFile reads are set.
        idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
        dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
        orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
        sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);

        files = new ArrayList<>();

        if (cursor.moveToLast()) {
            do {
                files.add(createFile(cursor));
            } while (cursor.moveToPrevious());
        }

        cursor.close();

        return files;
    }
}
