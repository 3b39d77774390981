/*
 * Creates the two chat repositories through their no-argument constructors, so each call returns a
 * new ChatRoomRepository or ChatUserRepository.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.remote.repositories.chat.ChatRoomRepository;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatUserRepository;

public class ChatRepositoryModule {
    public ChatRoomRepository provideChatRoomRepository() {
        return new ChatRoomRepository();
    }

    public ChatUserRepository provideChatUserRepository() {
        return new ChatUserRepository();
    }
}
