/*
 * Provider for CommentActivitySubcomponent builders. Each get() returns a fresh builder that is an
 * inner instance of the stored DaggerAppComponent.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.CommentActivitySubcomponent;

import javax.inject.Provider;

class CommentActivityBuilderProvider implements Provider<CommentActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  CommentActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CommentActivitySubcomponent.Builder get() {
    return component.new CommentActivitySubcomponentBuilderImpl();
  }
}
