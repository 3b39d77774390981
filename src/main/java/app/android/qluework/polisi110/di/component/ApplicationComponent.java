/*
 * Defines the app-wide injection graph. It exposes IssueService and UserRepository, and it injects
 * into the application object and into TokenAuthenticator. It is created through a chaining
 * Builder that must get the Application before build is called.
 */
package app.android.qluework.polisi110.di.component;

import android.app.Application;

import app.android.qluework.polisi110.PolisiKuInternalApp;
import app.android.qluework.polisi110.common.util.TokenAuthenticator;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.data.remote.services.IssueService;

public interface ApplicationComponent {
  IssueService getIssueService();

  UserRepository getUserRepository();

  void inject(PolisiKuInternalApp app);

  void injectGroup(TokenAuthenticator tokenAuthenticator);

  interface Builder {
    Builder setApplication(Application application);

    ApplicationComponent build();
  }
}
