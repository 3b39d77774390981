/*
 * Groups all rows of the external images table by bucket name into FolderMedia objects, each with
 * a thumbnail built by createFile. Rows are visited last to first. A bucket is added only while
 * its name is not yet in the list, so each folder's thumbnail is the row nearest the end of the
 * cursor.
 */
package app.android.qluework.polisi110.media.query.images;

import android.content.Context;
import android.database.Cursor;

import app.android.qluework.polisi110.data.local.model.FolderMedia;

import java.util.ArrayList;
import java.util.List;

public class ImageFolders extends ImageColumns {

    public static List<FolderMedia> queryImageFolders(Context context) {
        List<FolderMedia> folderMediaList;
        // No selection is passed, so every image row is read; a missing cursor makes the method
        // return null below.
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);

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
        media.setThumbnail(createFile(cursor));

        return media;
    }

    /**
     * Exact-name linear search over the folders already collected; the first row seen for a bucket
     * wins.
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
