/*
 * Base for the comment row binding: it keeps the row's avatar, delete icon, divider, date,
 * description, position and username views in public final fields, and the bound Comment in
 * mComment, which a subclass sets and renders.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.data.remote.model.reports.Comment;

public abstract class BaseCommentItemBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final ImageView deleteView;

  public final View dividerView;

  public final TextView dateView;

  public final TextView descriptionView;

  public final TextView positionView;

  public final TextView usernameView;

  protected Comment mComment;

  /**
   * Passes the binding component, root and observable-field count straight to ViewDataBinding.
   * CommentItemBinding passes a count of 0 because it watches no observables.
   */
  protected BaseCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView deleteView, View dividerView, TextView dateView,
      TextView descriptionView, TextView positionView, TextView usernameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.deleteView = deleteView;
    this.dividerView = dividerView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.positionView = positionView;
    this.usernameView = usernameView;
  }

  public abstract void setComment(Comment comment);
}
