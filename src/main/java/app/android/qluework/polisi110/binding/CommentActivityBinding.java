/*
 * Bundles the comment screen's views with two bindable inputs, the hosting CommentActivity and its
 * CommentViewModel. The views are an app bar, toolbar, post name, comment input box and a comment
 * list inside a pull-to-refresh layout. They also include a progress bar, an overlay view, an
 * empty-state text and two icons. The constructor only stores the view references it is handed.
 * setActivity and setViewModel are abstract, so the concrete binding decides how each input is
 * stored and applied.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.ui.comment.CommentActivity;
import app.android.qluework.polisi110.ui.comment.CommentViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CommentActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable reference to the hosting activity; it stays null until setActivity is called.
   */
  @Bindable
  protected CommentActivity mActivity;

  /**
   * Bindable view model; it stays null until setViewModel is called.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding watches.
   * The twelve views follow in the same order as the fields and are stored one to one.
   */
  protected CommentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditText etCommentInput, ImageView ivOperator, ImageView ivReturn,
      View overlay, ProgressBar progress, RecyclerView recyclerView, FrameLayout rootLayout,
      SwipeRefreshLayout swipeLayout, TextView tvNoComment, TextView tvPostName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.etCommentInput = etCommentInput;
    this.ivOperator = ivOperator;
    this.ivReturn = ivReturn;
    this.overlay = overlay;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeLayout = swipeLayout;
    this.tvNoComment = tvNoComment;
    this.tvPostName = tvPostName;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable CommentActivity activity);

  public abstract void setViewModel(@Nullable CommentViewModel viewModel);
}
