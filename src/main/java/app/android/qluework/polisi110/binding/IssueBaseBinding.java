/*
 * Declares the views of an issue item and four bindable inputs: a visible flag, the Issue, a
 * description string and a TaskAdapter click listener. Subclasses resolve the views and pass them
 * to the constructor, then implement the setters that store each input and, for the inputs they
 * bind, schedule a rebind.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.chat.task.TaskAdapter;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;

public abstract class IssueBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    /**
     * Boxed, so null is allowed; the subclass shown unboxes null to false.
     */
    protected Boolean visible;
    protected Issue issue;
    public final FrameLayout container;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView statusText;
    protected String description;
    protected TaskAdapter.TaskClickListener presenter;

    protected IssueBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, FrameLayout container, TextView titleText, TextView dateText,
        TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * Setters are abstract so each subclass chooses its own dirty bit for the value.
     */
    public abstract void setVisible(Boolean visible);

    public abstract void setIssue(Issue issue);

    public abstract void setDescription(String description);

    public abstract void setPresenter(TaskAdapter.TaskClickListener presenter);
}
