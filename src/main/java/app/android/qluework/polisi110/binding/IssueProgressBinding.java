/*
 * Binds an issue progress item. Three inputs feed it: a Boolean visibility flag, an Issue, and a
 * description string, each with its own dirty bit (0x1, 0x2 and 0x4), plus 0x10 for a full
 * refresh. Each setter records its bit and requests a rebind. executeBindings then reads only the
 * values that the pending bits need, applying them as follows: the label icon and name and the
 * issue date go to the icon, title and status views; the description and the issue's description
 * go to the date view; the flag sets the status view's visibility. A presenter is also stored, but
 * no view reads it.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.chat.task.TaskAdapter;

public class IssueProgressBinding extends IssueProgressBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 5 to 7 are found by id; slot 0 is the root and slots 1 to 4 are located by
        // tag, which is why their tags are cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public IssueProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 8 slots, indexes 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IssueProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[6]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.icon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The full-invalidate bit 0x10 makes the first pass apply all inputs, including nulls and
        // the default date 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 5, 13 and 9 match the ids passed to notifyPropertyChanged in setVisible,
            // setIssue and setDescription; presenter has no branch, so setVariable never sets it.
            if (5 == variableId) {
                setVisible((Boolean) variable);
            }
            else if (13 == variableId) {
                setIssue((Issue) variable);
            }
            else if (9 == variableId) {
                setDescription((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            // 0x1 is the visible bit; the status view's visibility alone is refreshed for it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIssue(@Nullable Issue Issue) {
        this.issue = Issue;
        synchronized(this) {
            // 0x2 is the issue bit; it also triggers the description text, since that text uses
            // the issue's description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            // 0x4 is the description bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stored without a dirty bit, notify or rebind; executeBindings never reads it, so setting it
     * changes no view.
     */
    @Override
    public void setPresenter(@Nullable TaskAdapter.TaskClickListener presenter) {
        this.presenter = presenter;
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
        boolean visibleBooleanValue = false;
        Boolean visible = this.visible;
        Issue issue = this.issue;
        java.lang.String iconIssueLabel = null;
        java.lang.String nameIssueLabel = null;
        java.lang.String descriptionIssue = null;
        java.lang.String description = this.description;
        long dateTimeIssue = 0;
        Label labelIssue = null;

        // 0x11 is visible or full invalidate; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x11L) != 0) {
                // read visible?.booleanValue
                visibleBooleanValue = safeUnbox(visible);
        }
        // 0x16 is issue, description or full invalidate; the issue is read on a description change
        // because both strings go to the same view.
        if ((dirtyFlags & 0x16L) != 0) {

            // 0x12 is issue or full invalidate; only then are the date and label read.
            if ((dirtyFlags & 0x12L) != 0) {

                    if (issue != null) {
                        // read issue.date
                        dateTimeIssue = issue.getDate();
                        // read issue?.label
                        labelIssue = issue.getLabel();
                    }

                    // With a null issue or label, icon and name stay null and the date stays 0,
                    // and those values are still applied below.
                    if (labelIssue != null) {
                        // read issue.label.icon
                        iconIssueLabel = labelIssue.getIcon();
                        // read issue.label.name
                        nameIssueLabel = labelIssue.getName();
                    }
            }

                if (issue != null) {
                    // read issue?.description
                    descriptionIssue = issue.getDescription();
                }
        }
        // setIssue alone leaves flags 0x2: this block runs (0x2 & 0x12), the description block
        // runs (0x2 & 0x16), and the visibility block (0x11) is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindings.loadImage(this.icon, iconIssueLabel);
            ViewBindings.setDateTime(this.titleText, dateTimeIssue);
            TextViewBindingAdapter.setText(this.statusText, nameIssueLabel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives both the description variable and the issue's own description; either may
            // be null.
            ViewBindings.setHighlightedText(this.dateText, description, descriptionIssue);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A null visible value arrives here as false.
            ViewBindings.setVisible(this.statusText, visibleBooleanValue);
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
