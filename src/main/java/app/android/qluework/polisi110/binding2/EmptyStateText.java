/*
 * Sets a TextView's empty-list message from a state code. "no_data" and "no_inet" map to their own
 * strings, and any other non-empty code maps to a generic not-found string. A null or empty code
 * leaves the text unchanged.
 */
package app.android.qluework.polisi110.binding2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.android.qluework.polisi110.R;

public class EmptyStateText {

    public static void setNoDataText(TextView textView, String typeData) {
        Context context = textView.getContext();
        if (!TextUtils.isEmpty(typeData)) {
            if (typeData.equals("no_data")) {
                textView.setText(context.getString(R.string.no_data));
            } else if (typeData.equals("no_inet")) {
                textView.setText(context.getString(R.string.error_connection));
            } else {
                textView.setText(context.getString(R.string.not_found));
            }
        }
    }

}
