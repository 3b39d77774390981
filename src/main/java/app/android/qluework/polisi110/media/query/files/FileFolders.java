/*
 * Builds one FolderMedia per bucket name among the image and video rows of the external files
 * table, each with a Files thumbnail from FileColumns. The cursor is walked from its last row to
 * its first. A folder is kept only the first time its name is seen, so its thumbnail is the row
 * nearest the end of the cursor.
 */
package app.android.qluework.polisi110.media.query.files;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import app.android.qluework.polisi110.data.local.model.FolderMedia;

import java.util.ArrayList;
import java.util.List;

public class FileFolders extends FileColumns {

    public static List<FolderMedia> queryFileFolders(Context context) {
        List<FolderMedia> folderMediaList;
        ContentResolver contentResolver = context.getContentResolver();

        Cursor cursor = contentResolver.query(contentUri, projection, selection, null, null);

        // Returns null, not an empty list, when the resolver yields no cursor; callers must handle
        // both.
        if (cursor == null) {
            return null;
        }

        setColumnIndices(cursor);

        folderMediaList = new ArrayList<>();

        if (cursor.moveToLast()) {
            do {
                addFolderIfAbsent(cursor, folderMediaList);
            } while (cursor.moveToPrevious());
        }

        cursor.close();

        return folderMediaList;
    }

    private static FolderMedia createFolderMedia(Cursor cursor) {
        FolderMedia media = new FolderMedia();
        media.setFolderName(cursor.getString(bucketNameColumn));
        media.setThumbnail(createFileByType(cursor));

        return media;
    }

    /**
     * Linear search by exact folder name, so each row costs one pass over the folders found so
     * far.
     */
    private static void addFolderIfAbsent(Cursor cursor, List<FolderMedia> list) {
        if (!list.isEmpty()) {
            boolean absent = true;

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getFolderName().equals(cursor.getString(bucketNameColumn))) {
                    absent = false;
                    break;
                }
            }

            if (absent) {
                list.add(createFolderMedia(cursor));
            }
        } else {
            list.add(createFolderMedia(cursor));
        }
    }
}
