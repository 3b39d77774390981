package app.android.qluework.polisi110.data.remote.repositories.chat;

import app.android.qluework.polisi110.common.rx.callback.ValueCallback;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import g.h_2;

import java.util.List;

public class ChatUserRepository {

    private User mapFromQiscusAccount(QiscusAccount qiscusAccount) {
        User user = new User();
        user.setEmail(qiscusAccount.getEmail());
        user.setUsername(qiscusAccount.getUsername());
        user.setAvatar(qiscusAccount.getAvatar());
        return user;
    }

    public void getUsers(long page, int limit, String query, ValueCallback<List<User>> callback, ValueCallback<Throwable> errorCallback) {
        QiscusApi.getInstance().getUsers(query, page, limit)
                .c(h_2::a)
                .b(qiscusAuthor -> {
                    return !qiscusAuthor.getEmail().equals(Preferences.getProfile().getEmail());
                }).d(qiscusAccount -> {
            return mapFromQiscusAccount(qiscusAccount);
        })
                .g()
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(result -> {
                    callback.call(result);
                }, error -> {
                    errorCallback.call(error);
                });
    }

    public void login(ValueCallback<QiscusAccount> callback, ValueCallback<Throwable> errorCallback) {
        QiscusCore.setUser(Preferences.getProfile().getId(), Preferences.getProfile().getId())
                .withUsername(Preferences.getProfile().getName())
                .withAvatarUrl(Preferences.getProfile().getAvatar())
                .save()
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(qiscusAccount -> {
                    callback.call(qiscusAccount);
                }, throwable -> {
                    errorCallback.call(throwable);
                });
    }

    public void logout() {
        QiscusCore.removeDeviceToken(Preferences.getFcmToken());
        QiscusCore.clearUser();
    }

    public void updateProfile(String name, ValueCallback<User> callback, ValueCallback<Throwable> errorCallback) {
        QiscusCore.updateUserAsObservable(name, Preferences.getProfile().getAvatar())
                .d(qiscusAccount -> {
                    return mapFromQiscusAccount(qiscusAccount);
                })
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(result -> {
                    callback.call(result);
                }, error -> {
                    errorCallback.call(error);
                });
    }
}
