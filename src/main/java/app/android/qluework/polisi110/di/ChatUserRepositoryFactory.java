/*
 * Adapts ChatRepositoryModule to Dagger's Factory interface for ChatUserRepository. get() passes
 * the stored module to the static provideChatUserRepository, which asks the module for a
 * repository and throws NullPointerException with the given message on null. The module builds one
 * per call, so every get() returns a separate instance.
 */
package app.android.qluework.polisi110.di;

import app.android.qluework.polisi110.data.remote.repositories.chat.ChatUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatUserRepositoryFactory implements Factory<ChatUserRepository> {
  private final ChatRepositoryModule module;

  public ChatUserRepositoryFactory(ChatRepositoryModule module) {
    this.module = module;
  }

  @Override
  public ChatUserRepository get() {
    return provideChatUserRepository(module);
  }

  public static ChatUserRepositoryFactory create(ChatRepositoryModule module) {
    return new ChatUserRepositoryFactory(module);
  }

  public static ChatUserRepository provideChatUserRepository(ChatRepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideChatUserRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
