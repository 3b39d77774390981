// Stand-in for Qiscus chat-core's QiscusDataStore: the device's store of rooms and downloaded files.
package com.qiscus.sdk.chat.core.data.local;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Rooms and file paths are kept only in memory and are lost when the process ends, whereas
 * chat-core keeps them in a database on the device.
 */
public class QiscusDataStore {
    private final Map<Long, QiscusChatRoom> chatRooms = new LinkedHashMap<>();
    private final Map<Long, String> localPaths = new HashMap<>();

    public synchronized void addOrUpdate(QiscusChatRoom chatRoom) {
        chatRooms.put(chatRoom.getId(), chatRoom);
    }

    // The 1:1 room of the signed-in user with this user, or null.
    public synchronized QiscusChatRoom getChatRoom(String email) {
        Set<String> wanted = new HashSet<>(Arrays.asList(QiscusCore.getQiscusAccount().getEmail(), email));
        for (QiscusChatRoom chatRoom : chatRooms.values()) {
            Set<String> members = new HashSet<>();
            for (QiscusRoomMember member : chatRoom.getMember()) {
                members.add(member.getEmail());
            }
            if (!chatRoom.isGroup() && members.equals(wanted)) {
                return chatRoom;
            }
        }
        return null;
    }

    public synchronized File getLocalPath(long commentId) {
        String path = localPaths.get(commentId);
        return path == null ? null : new File(path);
    }

    public synchronized void addOrUpdateLocalPath(long roomId, long commentId, String localPath) {
        localPaths.put(commentId, localPath);
    }
}
