/*
 * Binds an issue card layout to an Issue, a visible flag and a description. Each setter stores its
 * value, sets one dirty bit and requests a rebind. executeBindings takes and clears the bits,
 * reads only the Issue properties whose inputs changed, and writes the label icon, date, label
 * name, highlighted description and status visibility into the views. The presenter is stored, but
 * it is never marked dirty or read during binding.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class IssueCardBinding extends IssueBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the container is found by id, in slot 5; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.label, 5);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;

    public IssueCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IssueCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as titleText and slot 1 as dateText; executeBindings writes the issue
        // date into titleText and the description into dateText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.icon.setTag(null);
        // The card in slot 0 is kept only here, because the base class has no field for it.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and 0x8 is unused; the masks 0x11, 0x12 and 0x16
                // in executeBindings each include 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Ids 13, 5 and 9 go to setIssue, setVisible and setDescription. The presenter has no id
        // here, so it can be set only by calling setPresenter. Unknown ids return false.
        boolean variableSet = true;
            if (13 == variableId) {
                setIssue((app.android.qluework.polisi110.data.remote.model.reports.Issue) variable);
            }
            else if (5 == variableId) {
                setVisible((java.lang.Boolean) variable);
            }
            else if (9 == variableId) {
                setDescription((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIssue(app.android.qluework.polisi110.data.remote.model.reports.Issue Issue) {
        this.issue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPresenter(app.android.qluework.polisi110.chat.task.TaskAdapter.TaskClickListener Presenter) {
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.presenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the issue or its label is null: date 0 and null strings.
        boolean visibleBoolean = false;
        long issueDate = 0;
        java.lang.String issueDescription = null;
        app.android.qluework.polisi110.data.local.db.model.label.Label issueLabel = null;
        java.lang.String issueLabelIcon = null;
        java.lang.String issueLabelName = null;
        java.lang.Boolean visible = this.visible;
        app.android.qluework.polisi110.data.remote.model.reports.Issue issue = this.issue;
        java.lang.String description = this.description;

        // Runs for a visible change or a full invalidation; a null visible unboxes to false.
        if ((dirtyFlags & 0x11L) != 0) {
                // read visible
                visibleBoolean = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null issue leaves the date at 0 and the label null, so the icon, date and name
                // are bound from the defaults.
                if (issue != null) {
                    // read Issue.date
                    issueDate = issue.getDate();
                    // read Issue.label
                    issueLabel = issue.getLabel();
                }

                // A label can be null even when the issue is not; its icon and name then stay
                // null.
                if (issueLabel != null) {
                    // read Issue.label.icon
                    issueLabelIcon = issueLabel.getIcon();
                    // read Issue.label.name
                    issueLabelName = issueLabel.getName();
                }
        }
        // 0x16 covers issue, description and invalidate-all, because the highlighted text depends
        // on both the description variable and the issue's own description.
        if ((dirtyFlags & 0x16L) != 0) {

                if (issue != null) {
                    // read Issue.description
                    issueDescription = issue.getDescription();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The label icon, the issue date and the label name are applied together whenever the
            // issue changes.
            ViewBindings.loadImage(this.icon, issueLabelIcon);
            ViewBindings.setDateTime(this.titleText, issueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, issueLabelName);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Both the description variable and the issue's description go to
            // ViewBindings.setHighlightedText on dateText.
            ViewBindings.setHighlightedText(this.dateText, description, issueDescription);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The visible flag shows or hides only the status text.
            ViewBindings.setVisible(this.statusText, visibleBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): issue
        flag 2 (0x4L): description
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
