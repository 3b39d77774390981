/*
 * Base for a logout confirmation layout: it exposes the barrier, two buttons, icon, progress bar,
 * hint and label texts and an overlay view as public final fields, and keeps the LogoutViewModel
 * in mViewModel for a subclass to bind.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.setting.logout.LogoutViewModel;

public abstract class BaseSettingLogoutBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final Button negativeButton;

  public final Button positiveButton;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final TextView hintView;

  public final TextView labelView;

  public final View overlayView;

  /**
   * SettingLogoutBinding reads this both when rebinding and at click time, so replacing it changes
   * which model receives later clicks.
   */
  protected LogoutViewModel mViewModel;

  protected BaseSettingLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Button negativeButton, Button positiveButton, ImageView iconView,
      ProgressBar progressBar, TextView hintView, TextView labelView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.hintView = hintView;
    this.labelView = labelView;
    this.overlayView = overlayView;
  }

  /**
   * SettingLogoutBinding's version stores the model in mViewModel and requests a rebind.
   */
  public abstract void setViewModel(LogoutViewModel viewModel);
}
