package app.android.qluework.polisi110.ui.chat.creategroup;

import androidx.databinding.ObservableField;

import app.android.qluework.polisi110.data.remote.model.user.User;

/**
 * Display state for one selected contact: avatar and name, read once from the user.
 */
public class ContactItemViewModel {
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();

    public ContactItemViewModel(User user) {
        avatar.set(user.getAvatar());
        name.set(user.getName());
    }
}
