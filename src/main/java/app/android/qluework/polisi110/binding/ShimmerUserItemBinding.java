/*
 * Binds a shimmer placeholder for a user row: it locates four placeholder views and a root
 * ConstraintLayout and passes the placeholders to ShimmerLoadingBinding, with no variables or
 * observed fields. invalidateAll sets a single bit so hasPendingBindings is true until the first
 * executeBindings clears it; that pass changes no view.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerUserItemBinding extends ShimmerLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id; slot 0 is the root layout.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_loc, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
    }

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ShimmerUserItemBinding(DataBindingComponent bindingComponent, View view) {
        // 5 slots, indexes 0 to 4.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private ShimmerUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the order avatar slot 1, tv_desc slot 4, tv_loc slot 3 typed as a plain View,
        // tv_name slot 2; 0 observed fields.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[1], (ShimmerFrameLayout) bindings[4],
                (View) bindings[3], (ShimmerFrameLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
