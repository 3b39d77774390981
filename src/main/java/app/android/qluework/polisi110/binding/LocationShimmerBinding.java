/*
 * Binds a location loading placeholder layout that has no variables and no observables, so it only
 * finds its views and hands them to ShimmerBaseBinding. Its single dirty bit exists so the first
 * bind pass clears it. After that pass hasPendingBindings reports false until invalidateAll is
 * called again.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class LocationShimmerBinding extends ShimmerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only these three untagged views are held. Slot 0 is the tagged root, and the array has 4
        // slots.
        viewIdMap.put(R.id.shimmerFrameLayout, 1);
        viewIdMap.put(R.id.shimmerFrameLayout1, 2);
        viewIdMap.put(R.id.tv_loc, 3);
    }

    // views
    private final RelativeLayout mboundView0;

    // update flag
    private long mDirtyFlags = -1L;

    public LocationShimmerBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private LocationShimmerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 means there are no observable slots, which is why onFieldChange handles no cases.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[1],
                (ShimmerFrameLayout) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and executeBindings clears it without updating any view.
            mDirtyFlags = 0x1L;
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
        // Returns true for every id without storing anything, since this layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is all this pass does. It makes hasPendingBindings return false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
