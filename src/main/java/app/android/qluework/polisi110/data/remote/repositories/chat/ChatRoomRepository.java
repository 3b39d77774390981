/*
 * Runs chat room operations against the Qiscus SDK using RxJava 1 and reports results through
 * success and error ValueCallbacks instead of returning streams. Each method that calls the API
 * subscribes at once, does the work on the io scheduler and calls back on the Android main thread.
 * Every room the server returns is written to QiscusCore's data store in doOnNext, before the
 * success callback runs. createChatRoom reads that store before it makes any request.
 */
package app.android.qluework.polisi110.data.remote.repositories.chat;

import app.android.qluework.polisi110.common.rx.callback.ValueCallback;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import rx.functions.Action1;
import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomRepository {

    /**
     * Users are reduced to their ids for the SDK. Success is signalled with a null value, so the
     * updated room can be read only from the data store.
     */
    public void addParticipant(long roomId, List<User> users, ValueCallback<Void> callback, ValueCallback<Throwable> errorCallback) {
        List<String> userIds = new ArrayList<>();
        for (User user : users) {
            userIds.add(user.getId());
        }
        QiscusApi.getInstance().addParticipants(roomId, userIds)
                .doOnNext((Action1<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.call(null);
                }, throwable -> {
                    errorCallback.call(throwable);
                });

    }

    public void createChatRoom(String userId, ValueCallback<QiscusChatRoom> validCallback, ValueCallback<Throwable> errorCallback) {
        QiscusChatRoom localData = QiscusCore.getDataStore().getChatRoom(userId);
        // A room already cached under this user id is returned synchronously on the calling
        // thread, with no network request. The API is called only on a cache miss, and the room it
        // returns is then stored.
        if (localData != null) {
            validCallback.call(localData);
        } else {
            QiscusApi.getInstance().chatUser(userId, null)
                    .doOnNext((Action1<QiscusChatRoom>) qiscusChatRoom -> {
                        QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                    }).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        validCallback.call(result);
                    }, throwable -> {
                        errorCallback.call(throwable);
                    });
        }
    }

    public void createGroupChatRoom(String roomName, List<String> memberIds, String avatar, ValueCallback<QiscusChatRoom> validCallback, ValueCallback<Throwable> errorCallback) {
        QiscusApi.getInstance().createGroupChat(roomName, memberIds, avatar, null)
                .doOnNext((Action1<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    validCallback.call(result);
                }, throwable -> {
                    errorCallback.call(throwable);
                });
    }

    public void getChatRooms(boolean isGroup, int page, ValueCallback<List<QiscusChatRoom>> validCallback, ValueCallback<Throwable> errorCallback) {
        // Fetches up to 100 rooms for the given page; the three boolean flags are fixed values
        // passed through to the SDK.
        QiscusApi.getInstance().getAllChatRooms(true, false, true, page, 100)
                .flatMap(Observable::from)
                .doOnNext((Action1<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                })
                .filter(qiscusChatRoom -> {
                    return qiscusChatRoom.getLastComment().getId() != 0L;
                })
                .filter(qiscusChatRoom -> {
                    // With isGroup true only rooms whose isGroup() is false pass, and with isGroup
                    // false only group rooms pass. For example, isGroup false on a page of two
                    // group rooms and three direct rooms returns the two group rooms.
                    if (isGroup) {
                        return !qiscusChatRoom.isGroup();
                    } else {
                        return qiscusChatRoom.isGroup();
                    }
                })
                .toList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(chatRoomList -> {
                    validCallback.call(chatRoomList);
                }, throwable -> {
                    errorCallback.call(throwable);
                });
    }

    /**
     * Works like addParticipant: ids are collected, the updated room is cached, and success is
     * reported as null.
     */
    public void removeParticipant(long roomId, List<User> users, ValueCallback<Void> callback, ValueCallback<Throwable> errorCallback) {
        List<String> userIds = new ArrayList<>();
        for (User user : users) {
            userIds.add(user.getId());
        }
        QiscusApi.getInstance().removeParticipants(roomId, userIds)
                .doOnNext((Action1<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.call(null);
                }, throwable -> {
                    errorCallback.call(throwable);
                });

    }
}
