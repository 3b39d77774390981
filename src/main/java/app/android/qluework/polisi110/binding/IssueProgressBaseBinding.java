/*
 * Declares the views of an issue item that also has a progress bar and a card view, along with the
 * same four bindable inputs as the plain issue item: visible, Issue, description and a TaskAdapter
 * click listener. The constructor stores the views a subclass resolves. Subclasses implement the
 * setters that keep each input and decide whether it triggers a rebind.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.chat.task.TaskAdapter;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;

public abstract class IssueProgressBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    protected Boolean visible;
    protected Issue issue;
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView statusText;
    protected String description;
    /**
     * Unlike the plain issue base, the card view is a public field here, supplied by the subclass.
     */
    public final CardView cardView;
    /**
     * Protected so a subclass can read it; this class never reads it itself.
     */
    protected TaskAdapter.TaskClickListener presenter;

    protected IssueProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ImageView icon, FrameLayout container, ProgressBar progressBar,
        TextView titleText, TextView dateText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setIssue(Issue issue);

    public abstract void setDescription(String description);

    public abstract void setPresenter(TaskAdapter.TaskClickListener presenter);
}
