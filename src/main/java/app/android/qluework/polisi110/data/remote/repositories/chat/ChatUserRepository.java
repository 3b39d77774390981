/*
 * Links the app's stored profile to the Qiscus SDK user: it logs in to and out of the SDK, renames
 * the SDK user, and lists SDK users as app User objects. The asynchronous calls use RxJava 1, run
 * on the io scheduler and report through success and error ValueCallbacks on the Android main
 * thread.
 */
package app.android.qluework.polisi110.data.remote.repositories.chat;

import app.android.qluework.polisi110.common.rx.callback.ValueCallback;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusAccount;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import rx.Observable;

import java.util.List;

public class ChatUserRepository {

    /**
     * Only email, username and avatar are copied, so Users built here carry no id or other profile
     * fields.
     */
    private User mapFromQiscusAccount(QiscusAccount qiscusAccount) {
        User user = new User();
        user.setEmail(qiscusAccount.getEmail());
        user.setUsername(qiscusAccount.getUsername());
        user.setAvatar(qiscusAccount.getAvatar());
        return user;
    }

    public void getUsers(long page, int limit, String query, ValueCallback<List<User>> callback, ValueCallback<Throwable> errorCallback) {
        QiscusApi.getInstance().getUsers(query, page, limit)
                .flatMap(Observable::from)
                .filter(qiscusAuthor -> {
                    // The signed-in user is left out by comparing each account's email with the
                    // stored profile's email.
                    return !qiscusAuthor.getEmail().equals(Preferences.getProfile().getEmail());
                }).map(qiscusAccount -> {
            return mapFromQiscusAccount(qiscusAccount);
        })
                .toList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.call(result);
                }, error -> {
                    errorCallback.call(error);
                });
    }

    public void login(ValueCallback<QiscusAccount> callback, ValueCallback<Throwable> errorCallback) {
        // The profile id is passed as both arguments of setUser, and the profile's name and avatar
        // are saved with it.
        QiscusCore.setUser(Preferences.getProfile().getId(), Preferences.getProfile().getId())
                .withUsername(Preferences.getProfile().getName())
                .withAvatarUrl(Preferences.getProfile().getAvatar())
                .save()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(qiscusAccount -> {
                    callback.call(qiscusAccount);
                }, throwable -> {
                    errorCallback.call(throwable);
                });
    }

    public void logout() {
        // The FCM device token is removed before clearUser runs, while the SDK still holds the
        // current user; no callback reports the outcome.
        QiscusCore.removeDeviceToken(Preferences.getFcmToken());
        QiscusCore.clearUser();
    }

    public void updateProfile(String name, ValueCallback<User> callback, ValueCallback<Throwable> errorCallback) {
        // Only the name changes, because the avatar sent is the one already in the stored profile.
        // The returned account is mapped to a User in the same way as in getUsers.
        QiscusCore.updateUserAsObservable(name, Preferences.getProfile().getAvatar())
                .map(qiscusAccount -> {
                    return mapFromQiscusAccount(qiscusAccount);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.call(result);
                }, error -> {
                    errorCallback.call(error);
                });
    }
}
