// Stand-in for Qiscus chat-core's QiscusFileUtil: copies a picked content Uri into a file of the app,
// under the name the picked file has.
package com.qiscus.sdk.chat.core.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.qiscus.sdk.chat.core.QiscusCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class QiscusFileUtil {
    public static File from(Uri uri) throws IOException {
        Context context = QiscusCore.getApps();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File file = new File(new File(context.getCacheDir(), "qiscus/" + System.nanoTime()), new File(name).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }
}
