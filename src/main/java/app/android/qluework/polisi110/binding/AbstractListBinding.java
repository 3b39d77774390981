/*
 * Holds the list, pull-to-refresh, toolbar and status views of a notification list layout, plus a
 * bindable view model. A subclass passes in the views it located, and setViewModel lets callers
 * attach the model that drives loading and empty-state display.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.notification.NotificationViewModel;

public abstract class AbstractListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStatus;

  /**
   * Set through setViewModel; the subclass reads it on each binding pass and in its click and
   * refresh callbacks.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, Toolbar toolbar,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvStatus = tvStatus;
  }

  /**
   * Implementations store the model, which may be null, and request a rebind.
   */
  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
