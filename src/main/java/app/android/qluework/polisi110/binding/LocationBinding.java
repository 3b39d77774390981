/*
 * Binds a location screen layout to an Issue so that a TextView shows its address. setIssue stores
 * the Issue, sets bit 0x1 and requests a rebind. executeBindings later takes the bits under the
 * lock and, when the issue or a full invalidation is pending, writes the address text. The
 * layout's views are looked up once in the constructor and handed to the superclass.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import app.android.qluework.polisi110.R;

public class LocationBinding extends ActivityMapsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five layout ids to slots 2 to 6; slots 0 and 1 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.current_loc, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.lbl_location, 5);
        sViewsWithIds.put(R.id.btn_gMap, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags left on the tagged views after mapping.
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; the single mask 0x3 used in executeBindings
                // also matches it.
                mDirtyFlags = 0x2L;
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
        // Only id 13 is handled; any other id returns false and changes nothing.
        boolean variableSet = true;
            if (13 == variableId) {
                setIssue((app.android.qluework.polisi110.data.remote.model.reports.Issue) variable);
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
            // The issue's bit, 0x1, is the only one a caller can set besides invalidation.
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String issueAddress = null;
        app.android.qluework.polisi110.data.remote.model.reports.Issue issue = this.issue;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null issue leaves the address null, so the TextView ends up empty.
                if (issue != null) {
                    // read Issue.address
                    issueAddress = issue.getAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, issueAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): issue
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
