// Stand-in for Jupuk's JupukBuilder: opens the stand-in picker screen, which uses the system's
// content picker, for the fragment (request code 234).
package com.qiscus.jupuk;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class JupukBuilder {
    private int maxCount;

    public JupukBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    // The system's picker has its own colours.
    public JupukBuilder setColorPrimary(int colorPrimary) {
        return this;
    }

    public JupukBuilder setColorPrimaryDark(int colorPrimaryDark) {
        return this;
    }

    public JupukBuilder setColorAccent(int colorAccent) {
        return this;
    }

    // Any type of document.
    public void pickDoc(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), PickerActivity.class);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(intent, 234);
    }
}
