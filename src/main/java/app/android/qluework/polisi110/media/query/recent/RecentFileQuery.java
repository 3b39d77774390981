/*
 * Lists the recent images and videos of one bucket that carry a location, in the reverse of the
 * cursor's row order, dropping rows whose mapper returns null.
 */
package app.android.qluework.polisi110.media.query.recent;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import java.util.ArrayList;
import java.util.List;

public class RecentFileQuery extends RecentFileColumns {

    public static List<Files> queryRecentFilesByFolder(Context context, String folder) {
        List<Files> files;
        // recentSelection is an OR of two groups, so it is wrapped in parentheses; without them
        // the video group would ignore the folder test. The folder is bound as an argument and
        // matched exactly.
        String selectionCriteria = MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME + " = ? AND (" + recentSelection + ")";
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
                Files file = createFileByType(cursor);
                if (file != null) {
                    files.add(file);
                }
            } while (cursor.moveToPrevious());
        }

        cursor.close();

        return files;
    }
}
