package app.android.qluework.polisi110.di.activity;

import app.android.qluework.polisi110.ui.comment.CommentActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for CommentActivity; its Builder creates one per activity instance.
 */
public interface CommentActivitySubcomponent
        extends AndroidInjector<CommentActivity> {

    interface Builder extends AndroidInjector.Factory<CommentActivity> {
    }
}
