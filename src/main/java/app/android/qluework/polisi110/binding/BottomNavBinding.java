/*
 * Wraps the bottom navigation layout. It locates the root layout and sixteen views by id, and
 * hands the sixteen views to the base class for callers to use directly. No variables or
 * observables are bound, so the dirty-flag cycle only clears one bit after construction.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BottomNavBinding extends BaseBottomNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids map to slots 1 to 16; slot 0 holds the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.task, 1);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.ic_task, 2);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.tv_task, 3);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.report, 4);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.ic_reports, 5);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.tv_reports, 6);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.post, 7);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.ic_post, 8);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.tv_post, 9);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.notif, 10);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.ic_notif, 11);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.bubble_notification, 12);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.tv_notif, 13);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.profile, 14);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.ic_profile, 15);
        sViewsWithIds.put(app.android.qluework.polisi110.R.id.tv_profile, 16);
    }


    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x1, the only
     * bit this class uses.
     */
    private long mDirtyFlags = -1;

    public BottomNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots cover indices 0 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BottomNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since no field is ever registered. The view arguments follow
        // BaseBottomNavBinding's parameter order, not slot order.
        super(bindingComponent, root, 0
                , (View) bindings[12]
                , (ImageView) bindings[11]
                , (ImageView) bindings[8]
                , (ImageView) bindings[15]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[16]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves a pending bind, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    // the layout has no bound expressions; only the dirty flags are reset
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings report false once this pass has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
