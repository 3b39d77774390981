/*
 * Passes the Back key's release to a listener before the input method handles it, so a screen can
 * react while the keyboard is showing.
 */
package app.android.qluework.polisi110.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {
    private OnKeyPreImeListener keyImeListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is reported, so each press notifies once. Returning false leaves the
        // event unconsumed, so normal Back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (null != keyImeListener)
                keyImeListener.onKeyEvent(keyCode, event);
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyImeChangeListener(OnKeyPreImeListener listener) {
        // Holds a single listener: each call replaces the previous one, and null stops reporting.
        keyImeListener = listener;
    }

    public interface OnKeyPreImeListener {
        void onKeyEvent(int keyCode, KeyEvent event);
    }

}
