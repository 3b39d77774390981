/*
 * Holds the views of a media viewer (cancel text, description, index, page indicator and pager),
 * plus a bindable view model. A subclass locates the views and passes them in once. setViewModel
 * attaches the model whose observable flags drive visibility and whose save action is triggered by
 * a click.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.ui.viewmedia.ViewMediaViewModel;
import app.android.qluework.polisi110.utils.view.circlepageindicator.CirclePageIndicator;

public abstract class AbstractViewMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by setViewModel; observable fields inside it are registered during each binding
   * pass.
   */
  @Bindable
  protected ViewMediaViewModel mViewModel;

  protected AbstractViewMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView tvDescription, TextView tvIndex,
      CirclePageIndicator pagerIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.tvDescription = tvDescription;
    this.tvIndex = tvIndex;
    this.pagerIndicator = pagerIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model, which may be null, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable ViewMediaViewModel viewModel);
}
