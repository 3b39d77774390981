/*
 * Holds the avatar and two text views of a profile layout, plus a bindable user item view model. A
 * subclass supplies the views, and setViewModel attaches the model.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.contact.model.UserItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  /**
   * Assigned only through the subclass's setViewModel.
   */
  @Bindable
  protected UserItemViewModel mViewModel;

  protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, TextView tvPrimary, TextView tvSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  /**
   * Implementations store the model, which may be null, and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable UserItemViewModel viewModel);
}
