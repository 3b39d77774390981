/*
 * Adapts the data-binding text-change hook into a Callback that receives the stored item position
 * plus the unchanged start, before and count arguments, letting one handler track edits across
 * many rows.
 */
package app.android.qluework.polisi110.chat.listener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextWatchListener implements TextViewBindingAdapter.OnTextChanged {

    public interface Callback {
        void onItemTextChanged(int position, CharSequence s, int start, int before, int count);

    }

    final int position;

    final Callback callback;

    public TextWatchListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback.onItemTextChanged(position, s, start, before, count);
    }

}
