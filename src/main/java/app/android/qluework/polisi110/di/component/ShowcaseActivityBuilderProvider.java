/*
 * Hands out ShowcaseActivitySubcomponent builders from the top-level DaggerAppComponent instance,
 * creating a fresh inner builder on every get() call.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.ShowcaseActivitySubcomponent;

import javax.inject.Provider;

class ShowcaseActivityBuilderProvider implements Provider<ShowcaseActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  ShowcaseActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public ShowcaseActivitySubcomponent.Builder get() {
    return component.new ShowcaseActivitySubcomponentBuilderImpl();
  }
}
