/*
 * Lists the image and video files of one bucket, mapped through FileColumns, in the reverse of the
 * cursor's row order; returns null when the resolver yields no cursor.
 */
package app.android.qluework.polisi110.media.query.files;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import java.util.ArrayList;
import java.util.List;

public class FileQuery extends FileColumns {

    public static List<Files> queryFilesByFolder(Context context, String folder) {
        List<Files> files;
        // The parentheses keep the OR in selection inside the folder test; without them, videos
        // from every folder would match.
        String selectionCriteria = MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME + " = ? AND ("
                + selection + ")";
        // The folder is bound as an argument, so it must equal the bucket name exactly.
        String[] selectionArgs = {folder};
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(contentUri, projection, selectionCriteria, selectionArgs, null);

        if (cursor == null) {
            return null;
        }

        setColumnIndices(cursor);

        files = new ArrayList<>();

        if (cursor.moveToLast()) {
            do {
                files.add(createFileByType(cursor));
            } while (cursor.moveToPrevious());
        }

        cursor.close();

        return files;
    }
}
