/*
 * Binds one Issue row. setShowDescription, setShowActions and setIssue each store a value, set a
 * dirty bit and ask for a rebind, and executeBindings later reads the bits once and updates only
 * the views whose inputs changed. Issue data fills the image and text views, showActions switches
 * between videoView and overlayLayout, and showDescription together with showActions decides
 * statusView's visibility. bindIssueMedia receives both the issue and showDescription, so it runs
 * when either of them changes.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.user.PostUserAccount;
import app.android.qluework.polisi110.chat.task.TaskAdapter;

/**
 * Binds an Issue row. Dirty bits: 0x1 showDescription, 0x2 showActions, 0x4
 * issue, 0x10 a full rebind. No observable fields are registered, so only the setters can bring
 * changes to the views.
 */
public class IssueItemBinding extends app.android.qluework.polisi110.binding.BaseIssueItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final androidx.cardview.widget.CardView mCardView;
    private long mDirtyFlags = -1L;

    public IssueItemBinding(DataBindingComponent bindingComponent, View root) {
        // The row holds 10 views and none are id-only, so sViewsWithIds is null and all 10 slots
        // are bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IssueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange is never given a real slot and always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (app.android.qluework.polisi110.utils.view.CustomVideoView) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        this.thumbnailView.setTag(null);
        this.playButton.setTag(null);
        this.videoView.setTag(null);
        this.overlayLayout.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dateView.setTag(null);
        this.reportTypeView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests (0x17, 0x13, 0x12, 0x15, 0x14), so one
            // full pass redraws every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 5, 17 and 13 go to the three setters and any other id returns false; values must
            // be Boolean, Boolean and Issue, or the cast throws.
            if (5 == variableId) {
                setShowDescription((Boolean) variable);
            }
            else if (17 == variableId) {
                setShowActions((Boolean) variable);
            }
            else if (13 == variableId) {
                setIssue((Issue) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMediaItem(TaskAdapter.TaskClickListener Presenter) {
        // Stored only: no bit is set and executeBindings does not read mediaItem.
        this.mediaItem = Presenter;
    }

    @Override
    public void setShowDescription(Boolean ShowDetails) {
        this.showDescription = ShowDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShowActions(Boolean ShowActions) {
        this.showActions = ShowActions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIssue(Issue Issue) {
        this.issue = Issue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass sees the same values.
        java.lang.Boolean showDetails = showDescription;
        java.lang.Boolean showActions = this.showActions;
        Issue issue = this.issue;
        long showDetailsDirtyFlags;
        boolean showDetailsBoolean;
        // The second test implies the first, since 0x13 lies inside 0x17; the value is unboxed
        // only when showDescription, showActions or a full rebind is pending.
        if ((dirtyFlags & 0x17L) != 0 && (showDetailsDirtyFlags = dirtyFlags & 0x13L) != 0) {
            // safeUnbox turns a null Boolean into false.
            showDetailsBoolean = ViewDataBinding.safeUnbox(showDetails);
            if (showDetailsDirtyFlags != 0) {
                dirtyFlags |= showDetailsBoolean ? 0x40L : 0x20L;
            }
        } else {
            showDetailsBoolean = false;
        }

        long showActionsDirtyFlags = dirtyFlags & 0x12L;
        boolean showActionsBoolean;
        boolean showActionsBooleanNot;
        if (showActionsDirtyFlags != 0) {
            // Example: a null showActions unboxes to false, so showActionsBooleanNot is true and
            // videoView gets true while overlayLayout gets false.
            showActionsBoolean = ViewDataBinding.safeUnbox(showActions);
            // read !showActions
            showActionsBooleanNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!showActionsBoolean));
        } else {
            showActionsBoolean = false;
            showActionsBooleanNot = false;
        }

        long issueDirtyFlags = dirtyFlags & 0x15L;
        java.lang.String userAvatar;
        long issueDate;
        java.lang.String address;
        java.lang.String icon;
        java.lang.String issueDescription;
        java.lang.String userName;
        java.lang.String labelName;
        // Issue fields are read only for an issue change or a full rebind (0x14); a change to
        // showDescription alone passes the 0x15 test but not this one, and leaves these locals
        // empty.
        if (issueDirtyFlags != 0 && (dirtyFlags & 0x14L) != 0) {
            Label issueLabel;
            PostUserAccount issueUser;
            if (issue != null) {
                // read issue.getDate()
                issueDate = issue.getDate();
                // read issue.getAddress()
                address = issue.getAddress();
                // read issue.getLabel()
                issueLabel = issue.getLabel();
                // read issue.getDescription()
                issueDescription = issue.getDescription();
                // read issue.getUser()
                issueUser = issue.getUser();
            } else {
                // With no issue, the date is 0L and every text is null.
                issueDate = 0L;
                address = null;
                issueLabel = null;
                issueDescription = null;
                issueUser = null;
            }
            // A missing label or user leaves its strings null instead of failing.
            if (issueLabel != null) {
                labelName = issueLabel.getName();
                icon = issueLabel.getIcon();
            } else {
                icon = null;
                labelName = null;
            }
            if (issueUser != null) {
                userAvatar = issueUser.getAvatar();
                userName = issueUser.getName();
            } else {
                userAvatar = null;
                userName = null;
            }
        } else {
            issueDate = 0L;
            icon = null;
            issueDescription = null;
            address = null;
            userAvatar = null;
            userName = null;
            labelName = null;
        }

        // statusView is visible only when both flags are true; for example, showDescription TRUE
        // and showActions null give true and false, so false.
        long statusDirtyFlags = dirtyFlags & 0x13L;
        // read showDetails ? showActions : false
        boolean showDetailsAndActions = statusDirtyFlags != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(showDetailsBoolean ? ViewDataBinding.safeUnbox(showActions) : false)) : false;

        // Mapping: avatar to thumbnailView, label icon to playButton, date to titleView,
        // description to subtitleView, address to dateView, user name to reportTypeView, label
        // name to statusView.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.loadImageWithPlaceholder(this.thumbnailView, userAvatar);
            ViewBindings.loadImage(this.playButton, icon);
            ViewBindings.setDateTime(this.titleView, issueDate);
            TextViewBindingAdapter.setText(this.subtitleView, issueDescription);
            TextViewBindingAdapter.setText(this.dateView, address);
            TextViewBindingAdapter.setText(this.reportTypeView, userName);
            TextViewBindingAdapter.setText(this.statusView, labelName);
        }
        if (showActionsDirtyFlags != 0) {
            ViewBindings.setVisible(this.videoView, showActionsBooleanNot);
            ViewBindings.setVisible(this.overlayLayout, showActionsBoolean);
        }
        if (issueDirtyFlags != 0) {
            // Runs on 0x15, so a change to showDescription alone still re-calls bindIssueMedia
            // with the current issue.
            ViewBindings.bindIssueMedia(this.videoView, issue, showDetails);
        }
        if (statusDirtyFlags != 0) {
            ViewBindings.setVisible(this.statusView, showDetailsAndActions);
        }
    }
}
