package app.android.qluework.polisi110.contact.model;

import app.android.qluework.polisi110.data.remote.model.user.User;

import java.util.List;

// Passes the list through unchanged so the stream can emit its users one by one.
public final class ContactListMapper implements io.reactivex.functions.Function<List<User>, List<User>> {
    public static final ContactListMapper instance = new ContactListMapper();

    private ContactListMapper() {
    }

    /**
     * Returns the same list instance without copying, so the caller gets exactly what the response
     * held.
     */
    @Override
    public List<User> apply(List<User> users) throws Exception {
        return users;
    }

}
