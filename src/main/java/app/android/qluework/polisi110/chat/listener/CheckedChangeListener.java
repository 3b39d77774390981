/*
 * Forwards a compound button's checked change, together with the row position fixed at
 * construction, to a shared Callback, so one handler can tell which list item was toggled.
 */
package app.android.qluework.polisi110.chat.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public interface Callback {
        void onItemChecked(int position, CompoundButton compoundButton, boolean isChecked);

    }

    final int position;

    final Callback callback;

    public CheckedChangeListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        callback.onItemChecked(position, compoundButton, isChecked);
    }

}
