/*
 * Holds one header line for an item_section row, set once from text built in ChatListAdapter.
 */
package app.android.qluework.polisi110.ui.chat.tab.adapter;

import androidx.databinding.ObservableField;

public class ChatSectionViewModel {
    public final ObservableField<String> title = new ObservableField<>();

    public ChatSectionViewModel(String title) {
        this.title.set(title);
    }
}
