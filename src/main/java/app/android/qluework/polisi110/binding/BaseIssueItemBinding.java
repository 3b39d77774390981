/*
 * Holds the views of an issue list item plus four variables: issue, showActions, mediaItem and
 * showDescription. A concrete subclass receives the variables through the abstract setters and
 * applies them to the views. The constructor passes the binding component, root view and
 * observable field count to ViewDataBinding. It keeps each child view in a final public field, so
 * callers reach views directly instead of looking them up by id.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.chat.task.TaskAdapter;
import app.android.qluework.polisi110.utils.view.CustomVideoView;

public abstract class BaseIssueItemBinding extends ViewDataBinding {

    /**
     * These fields are protected so a subclass setter can store the latest value before it
     * rebinds. Each one stays null until its setter runs.
     */
    protected Issue issue;
    protected Boolean showActions;
    protected TaskAdapter.TaskClickListener mediaItem;
    protected Boolean showDescription;
    public final ImageView playButton;
    public final ImageView thumbnailView;
    public final CustomVideoView videoView;
    public final FrameLayout overlayLayout;
    public final TextView dateView;
    public final TextView reportTypeView;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The view parameters are positional. A subclass passing two views of the same type in swapped
     * order would store each in the other's field without any error.
     */
    protected BaseIssueItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView playButton, ImageView thumbnailView, CustomVideoView videoView, FrameLayout overlayLayout, TextView dateView, TextView reportTypeView, TextView statusView, TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.thumbnailView = thumbnailView;
        this.videoView = videoView;
        this.overlayLayout = overlayLayout;
        this.dateView = dateView;
        this.reportTypeView = reportTypeView;
        this.statusView = statusView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setShowActions(Boolean showActions);

    public abstract void setShowDescription(Boolean showDescription);

    public abstract void setIssue(Issue issue);

    public abstract void setMediaItem(TaskAdapter.TaskClickListener mediaItem);
}
