package app.android.qluework.polisi110.ui.comment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  public static void injectViewModelFactory(CommentActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
