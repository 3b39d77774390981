/*
 * Compares the adapter's current users list, as the old list, against a new list for DiffUtil.
 * Rows match when their ids are equal, so "-1" and "-99" marker rows pair with each other.
 * Contents count as equal only for real users whose position, name, avatar and username all match.
 * Any comparison involving a marker row reports a change, so those rows are always rebound.
 * Because the old list is read live from the adapter, the diff must be computed before the adapter
 * replaces it.
 */
package app.android.qluework.polisi110.contact.model;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.user.User;

import java.util.List;

class UserDiffCallback extends DiffUtil.Callback {

    final ContactAdapter adapter;
    final List newList;

    UserDiffCallback(ContactAdapter adapter, List newList) {
        this.adapter = adapter;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return adapter.users.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        User oldUser = (User) adapter.users.get(oldItemPosition);
        User newUser = (User) newList.get(newItemPosition);

        return (!oldUser.getId().equals("-1") && !newUser.getId().equals("-1")) &&
                (!oldUser.getId().equals("-99") && !newUser.getId().equals("-99")) &&
                (oldUser.getPosition().equals(newUser.getPosition())) &&
                (oldUser.getName().equals(newUser.getName())) &&
                (oldUser.getAvatar().equals(newUser.getAvatar())) &&
                (oldUser.getUsername().equals(newUser.getUsername()));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        User oldUser = (User) adapter.users.get(oldItemPosition);
        User newUser = (User) newList.get(newItemPosition);
        return oldUser.getId().equals(newUser.getId());
    }
}
