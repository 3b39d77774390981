/*
 * Provider returning a new LoginActivitySubcomponent builder on every get. The builder is created
 * as an inner object of the DaggerAppComponent passed in.
 */
package app.android.qluework.polisi110.di.component;

import app.android.qluework.polisi110.di.activity.LoginActivitySubcomponent;

import javax.inject.Provider;

class LoginActivityBuilderProvider implements Provider<LoginActivitySubcomponent.Builder> {
  final DaggerAppComponent component;

  LoginActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public LoginActivitySubcomponent.Builder get() {
    return component.new LoginActivitySubcomponentBuilderImpl();
  }
}
