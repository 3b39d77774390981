package app.android.qluework.polisi110.ui.comment;

import androidx.lifecycle.ViewModelProvider;

import d.b_2;

public final class CommentActivity_MembersInjector implements b_2<CommentActivity> {
  public static void injectViewModelFactory(CommentActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
