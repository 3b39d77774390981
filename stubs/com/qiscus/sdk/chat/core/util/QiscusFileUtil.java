// Stand-in for Qiscus chat-core's QiscusFileUtil: copies a picked content Uri into a file of the app.
package com.qiscus.sdk.chat.core.util;

import android.content.Context;
import android.net.Uri;

import com.qiscus.sdk.chat.core.QiscusCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class QiscusFileUtil {
    public static File from(Uri uri) throws IOException {
        Context context = QiscusCore.getApps();
        File file = File.createTempFile("qiscus_", "_" + uri.getLastPathSegment(), context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }
}
