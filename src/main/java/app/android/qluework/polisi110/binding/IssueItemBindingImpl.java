/*
 * Binds one Issue card. Three setters store issue, showDetails and editable, mark their dirty
 * bits, notify observers and request a rebind. executeBindings later reads the accumulated bits
 * and updates only the views whose inputs changed. Every read is null-tolerant: a missing issue,
 * label or user leaves defaults that clear the texts, and null Booleans count as false.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class IssueItemBindingImpl extends ReportLoadMoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // content and progress have no expressions and take slots 10 and 11. Slots 0 to 9 (root
        // and expression views) are filled by mapBindings from the layout itself.
        sViewsWithIds.put(R.id.content, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty bits: 0x1 showDetails, 0x2 editable, 0x4 issue, 0x10 everything
    private long mDirtyFlags = -1L;
    public IssueItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers do not follow the parent's parameter order: slot 10 is the card, slot 1 the
     * CustomVideoView, and slot 11 the progress bar.
     */
    private IssueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (app.android.qluework.polisi110.utils.view.CustomVideoView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings located these views through their layout tags; clearing the tags afterward
        // leaves them free for other use.
        this.avatarImage.setTag(null);
        this.detailsContainer.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.addressText.setTag(null);
        this.labelText.setTag(null);
        this.labelIcon.setTag(null);
        this.mediaView.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of masks 0x17, 0x13, 0x12, 0x14 and 0x15, so it forces every branch
                // of the next executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 13, 5 and 17 match the ids each setter passes to notifyPropertyChanged. Any
            // other id returns false, and a value of the wrong type fails at the cast.
            if (13 == variableId) {
                setIssue((app.android.qluework.polisi110.data.remote.model.reports.Issue) variable);
            }
            else if (5 == variableId) {
                setShowDetails((java.lang.Boolean) variable);
            }
            else if (17 == variableId) {
                setEditable((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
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

    /**
     * The views are not touched here. The 0x4 bit is read by the issue branches the next time
     * executeBindings runs.
     */
    public void setIssue(app.android.qluework.polisi110.data.remote.model.reports.Issue Issue) {
        this.issue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setShowDetails(java.lang.Boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the listener. No dirty bit or rebind is triggered, and executeBindings never
     * reads it.
     */
    public void setReportType(app.android.qluework.polisi110.chat.task.TaskAdapter.TaskClickListener ReportType) {
        this.reportType = ReportType;
    }
    public void setEditable(java.lang.Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so a setter running during binding
        // marks bits for the following pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so every expression in this pass sees one consistent set
        // of values.
        java.lang.Boolean showDetails = this.showDetails;
        long issueDate = 0;
        java.lang.String labelName = null;
        app.android.qluework.polisi110.data.local.db.model.label.Label issueLabel = null;
        java.lang.Boolean editable = this.editable;
        app.android.qluework.polisi110.data.remote.model.reports.Issue issue = this.issue;
        java.lang.String labelIcon = null;
        java.lang.String userAvatar = null;
        boolean showDetails1 = false;
        boolean showDetailsAndEditable = false;
        java.lang.String issueDescription = null;
        app.android.qluework.polisi110.data.remote.model.user.PostUserAccount issueUser = null;
        java.lang.String userName = null;
        boolean editable1 = false;
        boolean notEditable = false;
        java.lang.String issueAddress = null;

        if ((dirtyFlags & 0x17L) != 0) {

                    // 0x13 means showDetails, editable or everything changed. safeUnbox maps null
                    // to false, so showDetails=true with editable=null gives
                    // showDetailsAndEditable=false.
                    if((dirtyFlags & 0x13L) != 0) {
                        // read showDetails
                        showDetails1 = ViewDataBinding.safeUnbox(showDetails);
                        if(showDetails1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                        // read showDetails ? editable : false
                        showDetailsAndEditable = ((showDetails1) ? (ViewDataBinding.safeUnbox(editable)) : (false));
                    }

            // With editable=null, editable1 is false and notEditable true, so below the media view
            // is shown and the details container hidden.
            if ((dirtyFlags & 0x12L) != 0) {

                        // read editable
                        editable1 = ViewDataBinding.safeUnbox(editable);
                        // read !editable
                        notEditable = ViewDataBinding.safeUnbox(!editable1);
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    // A null issue keeps the defaults: date 0 and null strings, which clear every
                    // text and pass null to the image loaders.
                    if (issue != null) {
                        // read issue.date
                        issueDate = issue.getDate();
                        // read issue.address
                        issueAddress = issue.getAddress();
                        // read issue.label
                        issueLabel = issue.getLabel();
                        // read issue.description
                        issueDescription = issue.getDescription();
                        // read issue.user
                        issueUser = issue.getUser();
                    }


                    // A label or user missing from a present issue is handled the same way: its
                    // name and icon or avatar stay null.
                    if (issueLabel != null) {
                        // read issue.label.name
                        labelName = issueLabel.getName();
                        // read issue.label.icon
                        labelIcon = issueLabel.getIcon();
                    }


                    if (issueUser != null) {
                        // read issue.user.avatar
                        userAvatar = issueUser.getAvatar();
                        // read issue.user.name
                        userName = issueUser.getName();
                    }
            }
        }
        // Images and texts are refreshed only when the issue (0x4) or everything (0x10) changed.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindings.loadImageWithPlaceholder(this.avatarImage, userAvatar);
            ViewBindings.loadImage(this.labelIcon, labelIcon);
            ViewBindings.setDateTime(this.dateText, issueDate);
            TextViewBindingAdapter.setText(this.descriptionText, issueDescription);
            TextViewBindingAdapter.setText(this.addressText, issueAddress);
            TextViewBindingAdapter.setText(this.labelText, labelName);
            TextViewBindingAdapter.setText(this.userName, userName);
        }
        // editable drives two opposite visibilities: media view when not editable, details
        // container when editable.
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindings.setVisible(this.mediaView, notEditable);
            ViewBindings.setVisible(this.detailsContainer, editable1);
        }
        // Mask 0x15 reruns this when either issue or showDetails changed. The raw Boolean is
        // passed, so the helper may receive null.
        if ((dirtyFlags & 0x15L) != 0) {

            ViewBindings.bindIssueMedia(this.mediaView, issue, showDetails);
        }
        // The label text is visible only when showDetails and editable are both true; for example,
        // true and false hide it.
        if ((dirtyFlags & 0x13L) != 0) {

            ViewBindings.setVisible(this.labelText, showDetailsAndEditable);
        }
    }
}
