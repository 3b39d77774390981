/*
 * Binds a gallery layout to two variables, enabled and count, by showing or hiding three views.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits under the lock, works out visibility only for what changed,
 * and applies it through ViewBindings.setVisible. The stored variables and the dirty bit mask are
 * the shared state, and every access to the mask is made under synchronized(this).
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class GalleryBinding extends GalleryBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 4 to 6 of the bindings array; slots 0 to 3 are views found through
     * their binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_gallery, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_galleryInfo, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout lineContainer;
    private final android.widget.RelativeLayout galleryRoot;
    private final android.widget.TextView infoText2;

    public GalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are resolved, 0 through 6, matching the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // this.root is the ConstraintLayout from slot 3, not the root view argument; clearing its
        // tag removes the marker used to find it during mapping.
        this.root.setTag(null);
        this.galleryRoot = (android.widget.RelativeLayout) bindings[0];
        this.galleryRoot.setTag(null);
        this.infoText2 = (android.widget.TextView) bindings[1];
        this.infoText2.setTag(null);
        this.lineContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.lineContainer.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit, so the first pass
        // computes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because each of the 0x5, 0x6 and 0x7 masks in
                // executeBindings contains it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
            if (14 == variableId) {
                setEnabled((java.lang.Boolean) variable);
            }
            else if (6 == variableId) {
                setCount((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // The bit is set before requesting the rebind, so the pending pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCount(java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Count owns bit 0x2, which feeds the 0x6 and 0x7 masks but not 0x5, so the line
            // container is not recomputed for a count change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean enabledBoolean = false;
        boolean notEnabledBoolean = false;
        boolean countIsOne = false;
        boolean enabledAndCountIsOne = false;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step; a setter that runs during the
            // pass sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer count = this.count;

        if ((dirtyFlags & 0x7L) != 0) {
            // read enabled
            enabledBoolean = ViewDataBinding.safeUnbox(enabled);
                if((dirtyFlags & 0x7L) != 0) {
                    if(enabledBoolean) {
                            // Records the taken branch as a local-only bit: 0x10 when enabled is
                            // true, so count is read below even if only enabled changed.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            if ((dirtyFlags & 0x5L) != 0) {
                // read !enabled
                notEnabledBoolean = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!enabledBoolean));
            }
        }
        // read count == 1
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null count into 0, so null hides the views just as any value other
            // than 1 does.
            countIsOne = ViewDataBinding.safeUnbox(count) == 1;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Covers the case where only enabled changed to true: count still has to be read for
            // the info text.
            countIsOne = ViewDataBinding.safeUnbox(count) == 1;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read enabled ? count == 1 : false
            enabledAndCountIsOne = enabledBoolean ? countIsOne : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The ConstraintLayout from slot 3 is shown only when count is exactly 1, whatever
            // enabled is.
            ViewBindings.setVisible(this.root, countIsOne);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The info text needs both enabled true and count 1.
            ViewBindings.setVisible(this.infoText2, enabledAndCountIsOne);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The line container shows when enabled is false or null, the reverse of the info
            // text's first condition.
            ViewBindings.setVisible(this.lineContainer, notEnabledBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): count
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): enabled is false
        flag 4 (0x10L): enabled is true
    flag mapping end*/
}
