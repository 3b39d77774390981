/*
 * Fills TokenAuthenticator's userRepository and application fields, one static setter per field;
 * authenticate needs both set before it can refresh or log out.
 */
package app.android.qluework.polisi110.common.util;

import android.app.Application;

import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

public final class TokenAuthenticator_MembersInjector {
  public static void injectUserRepository(TokenAuthenticator instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectApplication(TokenAuthenticator instance, Application application) {
    instance.application = application;
  }
}
