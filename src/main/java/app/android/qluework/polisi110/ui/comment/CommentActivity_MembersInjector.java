/*
 * Copies a ViewModelProvider.Factory from its provider into CommentActivity's package-private
 * viewModelFactory field, taking a fresh get() for each injectMembers call; the activity needs
 * this done before it builds its ViewModel in onCreate.
 */
package app.android.qluework.polisi110.ui.comment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CommentActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CommentActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
