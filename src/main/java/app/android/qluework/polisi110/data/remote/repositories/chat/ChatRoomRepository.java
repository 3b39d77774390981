package app.android.qluework.polisi110.data.remote.repositories.chat;

import app.android.qluework.polisi110.common.rx.callback.ValueCallback;
import app.android.qluework.polisi110.data.remote.model.user.User;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import g.b.b_2;
import g.h_2;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomRepository {

    public void addParticipant(long roomId, List<User> users, ValueCallback<Void> callback, ValueCallback<Throwable> errorCallback) {
        List<String> userIds = new ArrayList<>();
        for (User user : users) {
            userIds.add(user.getId());
        }
        QiscusApi.getInstance().addParticipants(roomId, userIds)
                .b((b_2<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                }).b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(result -> {
                    callback.call(null);
                }, throwable -> {
                    errorCallback.call(throwable);
                });

    }

    public void createChatRoom(String userId, ValueCallback<QiscusChatRoom> validCallback, ValueCallback<Throwable> errorCallback) {
        QiscusChatRoom localData = QiscusCore.getDataStore().getChatRoom(userId);
        if (localData != null) {
            validCallback.call(localData);
        } else {
            QiscusApi.getInstance().chatUser(userId, null)
                    .b((b_2<QiscusChatRoom>) qiscusChatRoom -> {
                        QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                    }).b(g.g.a_2.b())
                    .a(g.a.b.a_2.a())
                    .a(result -> {
                        validCallback.call(result);
                    }, throwable -> {
                        errorCallback.call(throwable);
                    });
        }
    }

    public void createGroupChatRoom(String roomName, List<String> memberIds, String avatar, ValueCallback<QiscusChatRoom> validCallback, ValueCallback<Throwable> errorCallback) {
        QiscusApi.getInstance().createGroupChat(roomName, memberIds, avatar, null)
                .b((b_2<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                }).b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(result -> {
                    validCallback.call(result);
                }, throwable -> {
                    errorCallback.call(throwable);
                });
    }

    public void getChatRooms(boolean isGroup, int page, ValueCallback<List<QiscusChatRoom>> validCallback, ValueCallback<Throwable> errorCallback) {
        QiscusApi.getInstance().getAllChatRooms(true, false, true, page, 100)
                .c(h_2::a)
                .b((b_2<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                })
                .b(qiscusChatRoom -> {
                    return qiscusChatRoom.getLastComment().getId() != 0L;
                })
                .b(qiscusChatRoom -> {
                    if (isGroup) {
                        return !qiscusChatRoom.isGroup();
                    } else {
                        return qiscusChatRoom.isGroup();
                    }
                })
                .g()
                .b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(chatRoomList -> {
                    validCallback.call(chatRoomList);
                }, throwable -> {
                    errorCallback.call(throwable);
                });
    }

    public void removeParticipant(long roomId, List<User> users, ValueCallback<Void> callback, ValueCallback<Throwable> errorCallback) {
        List<String> userIds = new ArrayList<>();
        for (User user : users) {
            userIds.add(user.getId());
        }
        QiscusApi.getInstance().removeParticipants(roomId, userIds)
                .b((b_2<QiscusChatRoom>) qiscusChatRoom -> {
                    QiscusCore.getDataStore().addOrUpdate(qiscusChatRoom);
                }).b(g.g.a_2.b())
                .a(g.a.b.a_2.a())
                .a(result -> {
                    callback.call(null);
                }, throwable -> {
                    errorCallback.call(throwable);
                });

    }
}
