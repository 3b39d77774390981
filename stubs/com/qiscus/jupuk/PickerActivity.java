// Stand-in for Jupuk's picker screen, which is not rebuilt: it opens the system's content picker and
// hands the picked files back, copied into the app by QiscusFileUtil, as the paths of SELECTED_DOCS.
package com.qiscus.jupuk;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import com.qiscus.sdk.chat.core.util.QiscusFileUtil;

import java.io.IOException;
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
                paths.add(QiscusFileUtil.from(clip.getItemAt(i).getUri()).getPath());
            }
            if (clip == null && data != null && data.getData() != null) {
                paths.add(QiscusFileUtil.from(data.getData()).getPath());
            }
        } catch (IOException e) {
            resultCode = RESULT_CANCELED;
        }
        setResult(resultCode, new Intent().putStringArrayListExtra("SELECTED_DOCS", paths));
        finish();
    }
}
