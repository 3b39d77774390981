/*
 * Inverse half of a two-way text binding: when the framework reports that the message input
 * changed, onChange copies its current text into the view model's messageText field.
 */
package app.android.qluework.polisi110.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel;

class ChatInputWatcher implements InverseBindingListener {
    final ChatRoomFragmentBindingImpl binding;

    ChatInputWatcher(ChatRoomFragmentBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String textValue = TextViewBindingAdapter.getTextString(binding.messageInput);
        ChatRoomViewModel viewModel = binding.viewModel;
        // Until a view model is bound there is nowhere to store the text, so the change is
        // dropped.
        if (viewModel == null) return;
        ObservableField<String> messageText = viewModel.messageText;
        if (messageText != null) {
            messageText.set(textValue);
        }
    }
}
