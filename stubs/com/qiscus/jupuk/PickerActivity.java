// Stand-in for Jupuk's picker screen, which is not rebuilt: it opens the system's content picker and
// hands the picked files back, copied into the app under their names, as the paths of SELECTED_DOCS.
package com.qiscus.jupuk;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(getIntent()).setComponent(null).setAction(Intent.ACTION_GET_CONTENT), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        try {
            ClipData clip = data == null ? null : data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                paths.add(copy(clip.getItemAt(i).getUri()));
            }
            if (clip == null && data != null && data.getData() != null) {
                paths.add(copy(data.getData()));
            }
        } catch (IOException e) {
            resultCode = RESULT_CANCELED;
        }
        setResult(resultCode, new Intent().putStringArrayListExtra("SELECTED_DOCS", paths));
        finish();
    }

    private String copy(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        File file = new File(new File(getCacheDir(), "picked/" + System.nanoTime()), new File(name).getName());
        file.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
        }
        return file.getPath();
    }
}
