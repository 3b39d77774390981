/*
 * Base for the issue card binding. It holds the card's views as public final fields and four
 * protected variables. IssueItemBindingImpl supplies the views from its binding slots, implements
 * the setters, and turns issue, showDetails and editable into text, images and visibility.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.chat.task.TaskAdapter;
import app.android.qluework.polisi110.utils.view.CustomVideoView;

public abstract class ReportLoadMoreBinding extends ViewDataBinding {
    public final CardView cardView;

    public final ImageView avatarImage;

    public final ImageView labelIcon;

    public final CustomVideoView mediaView;

    public final FrameLayout detailsContainer;

    public final ProgressBar progressBar;

    public final TextView dateText;

    public final TextView descriptionText;

    public final TextView addressText;

    public final TextView userName;

    public final TextView labelText;

    /**
     * May be null; the implementation then clears the card's texts and passes null to the image
     * loaders.
     */
    protected Issue issue;

    /**
     * The implementation unboxes this with null treated as false, yet passes the raw value to the
     * media binder.
     */
    protected Boolean showDetails;

    /**
     * Set by setReportType but not read by the implementation's executeBindings.
     */
    protected TaskAdapter.TaskClickListener reportType;

    /**
     * Null is treated as false: the media view is shown and the details container hidden.
     */
    protected Boolean editable;

    /**
     * Views are stored in parameter order. Several share a type, such as two ImageViews and five
     * TextViews, so a swapped argument compiles but binds the wrong view.
     */
    protected ReportLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, ImageView avatarImage, ImageView labelIcon,
                               CustomVideoView mediaView, FrameLayout detailsContainer,
                               ProgressBar progressBar, TextView dateText, TextView descriptionText,
                               TextView addressText, TextView userName, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.avatarImage = avatarImage;
        this.labelIcon = labelIcon;
        this.mediaView = mediaView;
        this.detailsContainer = detailsContainer;
        this.progressBar = progressBar;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.addressText = addressText;
        this.userName = userName;
        this.labelText = labelText;
    }

    public abstract void setIssue(Issue issue);

    public abstract void setShowDetails(Boolean showDetails);

    /**
     * In the implementation this only stores the value and requests no rebind.
     */
    public abstract void setReportType(TaskAdapter.TaskClickListener reportType);

    public abstract void setEditable(Boolean editable);
}
