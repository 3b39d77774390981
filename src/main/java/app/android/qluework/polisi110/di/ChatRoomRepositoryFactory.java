/*
 * Adapts ChatRepositoryModule to Dagger's Factory interface for ChatRoomRepository. get() forwards
 * the stored module to the static provideChatRoomRepository, which calls the module and throws
 * NullPointerException with the given message if it gets null. Since the module constructs a
 * repository on every call, each get() yields a new, non-null instance.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.remote.repositories.chat.ChatRoomRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomRepositoryFactory implements Factory<ChatRoomRepository> {
  private final ChatRepositoryModule module;

  public ChatRoomRepositoryFactory(ChatRepositoryModule module) {
    this.module = module;
  }

  @Override
  public ChatRoomRepository get() {
    return provideChatRoomRepository(module);
  }

  public static ChatRoomRepositoryFactory create(ChatRepositoryModule module) {
    return new ChatRoomRepositoryFactory(module);
  }

  public static ChatRoomRepository provideChatRoomRepository(ChatRepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatRoomRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
