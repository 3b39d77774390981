// Stand-in for Jupuk's Jupuk: the file picker library's set-up, which the system's picker needs none of.
package com.qiscus.jupuk;

import android.content.Context;

public class Jupuk {
    public static void init(Context appContext) {
    }
}
