/*
 * Tells DiffUtil how the adapter's current users relate to an incoming list. Rows are the same
 * item when their ids match, and unchanged when both name and avatar match.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.user.PostUserAccount;
import app.android.qluework.polisi110.data.remote.model.user.User;

import java.util.List;

class UserDiffCallback extends DiffUtil.Callback {
    final SelectedContactAdapter adapter;
    /**
     * Raw list whose elements are cast to User when compared.
     */
    final List newUsers;

    UserDiffCallback(SelectedContactAdapter adapter, List newUsers) {
        this.adapter = adapter;
        this.newUsers = newUsers;
    }

    @Override
    public int getNewListSize() {
        return newUsers.size();
    }

    @Override
    public int getOldListSize() {
        return adapter.users.size();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default payload is null, so a changed row is fully rebound.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        User oldUser = adapter.users.get(oldItemPosition);
        PostUserAccount newUser = (User) newUsers.get(newItemPosition);
        // A null name or avatar on the old user would throw here, so both are expected to be set.
        return oldUser.getName().equals(newUser.getName()) && oldUser.getAvatar().equals(newUser.getAvatar());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        User oldUser = adapter.users.get(oldItemPosition);
        User newUser = (User) newUsers.get(newItemPosition);
        return oldUser.getId().equals(newUser.getId());
    }
}
