/*
 * Holds the login choice screen's views: login and register buttons, a title, a description and a
 * plain view. It also holds a bindable LoginViewModel slot that the button clicks act on.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel;

public abstract class LoginOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegis;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * LoginOptionsBindingImpl reads this at tap time; null means taps do nothing.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Stores the five views in the order given. _localFieldCount is the number of observable slots
   * the concrete binding watches.
   */
  protected LoginOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, Button btnRegis, TextView tvDesc, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegis = btnRegis;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }
}
