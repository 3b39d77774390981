/*
 * Shows a short toast of a string resource, taking its context from AppContextHolder so callers
 * pass none.
 */
package app.android.qluework.polisi110.utils.view;

import android.widget.Toast;

import androidx.annotation.StringRes;

import app.android.qluework.polisi110.common.AppContextHolder;

public class MessageUtils {

    public static void showMessage(@StringRes int message) {
        Toast.makeText(AppContextHolder.getContext2(), message, Toast.LENGTH_SHORT).show();
    }
}
