// Stand-in for Jupuk's Jupuk: the file picker library's set-up.
package com.qiscus.jupuk;

import android.content.Context;

public class Jupuk {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
