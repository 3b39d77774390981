/*
 * Builds one FolderMedia per bucket among the recent image and video rows that carry a location,
 * using RecentFileColumns for the query and the mapping. Rows are walked last to first. A bucket
 * is added the first time one of its rows maps to a non-null Files. Rows without a location are
 * skipped, and the folder waits for the next row of that bucket.
 */
package app.android.qluework.polisi110.media.query.recent;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import app.android.qluework.polisi110.data.local.model.FolderMedia;

import java.util.ArrayList;
import java.util.List;

public class RecentFileFolders extends RecentFileColumns {

    public static List<FolderMedia> queryRecentFileFolders(Context context) {
        List<FolderMedia> folderMediaList;

        ContentResolver contentResolver = context.getContentResolver();

        // A missing cursor makes the method return null below; otherwise the list is empty when no
        // recent row has a location.
        Cursor cursor = contentResolver.query(contentUri, projection, recentSelection, null, null);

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
                addFolderMedia(cursor, list);
            }
        } else {
            addFolderMedia(cursor, list);
        }
    }

    /**
     * Returns null when the row has no location; addFolderMedia then adds nothing, the folder
     * stays absent, and its next row is tried.
     */
    private static FolderMedia createFolderMedia(Cursor cursor) {
        FolderMedia media = new FolderMedia();
        media.setFolderName(cursor.getString(bucketNameColumn));

        if (RecentFileColumns.createFileByType(cursor) != null) {
            media.setThumbnail(RecentFileColumns.createFileByType(cursor));
        } else {
            media = null;
        }

        return media;
    }

    private static void addFolderMedia(Cursor cursor, List<FolderMedia> folderMediaList) {
        FolderMedia media = createFolderMedia(cursor);

        if (media != null) {
            folderMediaList.add(media);
        }
    }
}
