// Stand-in for Jupuk's JupukBuilder: the picker screen is not rebuilt, so this opens the system's
// content picker for the fragment (request code 234).
package com.qiscus.jupuk;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class JupukBuilder {
    private int maxCount;
    private int colorPrimary;
    private int colorPrimaryDark;
    private int colorAccent;

    public JupukBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public JupukBuilder setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
        return this;
    }

    public JupukBuilder setColorPrimaryDark(int colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
        return this;
    }

    public JupukBuilder setColorAccent(int colorAccent) {
        this.colorAccent = colorAccent;
        return this;
    }

    public void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(intent, 234);
    }
}
