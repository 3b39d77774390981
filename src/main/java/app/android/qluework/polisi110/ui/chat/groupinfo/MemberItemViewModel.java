/*
 * Display state for one member row, filled once from a User: name, avatar, level name and an admin
 * flag.
 */
package app.android.qluework.polisi110.ui.chat.groupinfo;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.android.qluework.polisi110.data.remote.model.user.User;

public class MemberItemViewModel {
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> levelName = new ObservableField<>();
    public final ObservableBoolean isAdmin = new ObservableBoolean(false);

    public MemberItemViewModel(
            User member,
            boolean isAdmin
    ) {
        name.set(member.getName());

        avatar.set(member.getAvatar());

        // Without a level entity, levelName stays null.
        if (member.getUserLevelEntity() != null) {
            levelName.set(member.getUserLevelEntity().getName());
        }

        this.isAdmin.set(isAdmin);
    }
}
