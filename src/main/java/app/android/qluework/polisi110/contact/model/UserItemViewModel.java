/*
 * Copies one User's name, division name, avatar and selected flag, plus the active search keyword,
 * into observable fields for a data-bound contact row. The values are set once in the constructor,
 * so later changes to the User appear only in a new instance.
 */
package app.android.qluework.polisi110.contact.model;

import app.android.qluework.polisi110.data.remote.model.user.User;

public class UserItemViewModel {

    public final androidx.databinding.ObservableField<String> name = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> division = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableField<String> avatar = new androidx.databinding.ObservableField<>();
    public final androidx.databinding.ObservableBoolean selected = new androidx.databinding.ObservableBoolean();
    public final androidx.databinding.ObservableField<String> searchQuery = new androidx.databinding.ObservableField<>();


    public UserItemViewModel(User user, String keyword) {

        name.set(user.getName());
        division.set(user.getDivision().getName());
        avatar.set(user.getAvatar());
        selected.set(user.getSelected());
        searchQuery.set(keyword);

    }

}
