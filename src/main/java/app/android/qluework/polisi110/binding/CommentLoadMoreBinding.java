/*
 * Abstract base for the comment row binding that holds the current Comment and eight view
 * references; its constructor only stores the views it is given, and a subclass such as
 * CommentItemBindingImpl supplies them from its mapped view array and implements setComment.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.data.remote.model.reports.Comment;

public abstract class CommentLoadMoreBinding extends ViewDataBinding {

    /**
     * Read by the subclass during executeBindings; null is allowed and makes the subclass clear
     * the row's texts and avatar.
     */
    protected Comment comment;

    public final ImageView imageAvatar;
    public final ImageView iconDelete;
    public final View divider;
    public final ProgressBar progressBar;
    public final TextView textDate;
    public final TextView textDescription;
    public final TextView textPosition;
    public final TextView textUsername;

    /**
     * Views are assigned one to one by position, so a caller that swaps two arguments of the same
     * type still compiles but binds data to the wrong view.
     */
    protected CommentLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageAvatar, ImageView iconDelete, View divider, ProgressBar progressBar, TextView textDate, TextView textDescription, TextView textPosition, TextView textUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
        this.iconDelete = iconDelete;
        this.divider = divider;
        this.progressBar = progressBar;
        this.textDate = textDate;
        this.textDescription = textDescription;
        this.textPosition = textPosition;
        this.textUsername = textUsername;
    }

    public abstract void setComment(@Nullable Comment comment);


}
