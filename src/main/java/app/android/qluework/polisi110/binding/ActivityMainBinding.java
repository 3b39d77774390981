/*
 * Binds the main activity layout by locating the root constraint layout, an included
 * bottom-navigation binding and a fragment container, then passing the two child views to the
 * ContentFrameBinding superclass. It declares no variables of its own, so a rebind mostly forwards
 * to the included binding. invalidateAll, hasPendingBindings and executeBindings each act on that
 * child as well as on the local dirtyFlags.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

public class ActivityMainBinding extends ContentFrameBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Index 0 (the root) contains an include tagged bottom_navigation, whose binding fills slot 1.
     * The fragment container has only an id and is found through sViewsWithIds as slot 2, which
     * gives the three slots passed to mapBindings.
     */
    static
    {
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0
                , new String[] {"bottom_navigation"}
                , new int[] {1}
                , new int[] {R.layout.bottom_navigation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // data binding
    private long dirtyFlags = -1L;
    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, sViewsWithIds));
    }
    private ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 1
                , (BaseBottomNavBinding) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag is free again;
        // setRootTag then links this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind and bit 0x1 a change in the included toolbar. The flags
            // are only touched under this object's lock because setters and observable callbacks
            // can run outside the rebind pass.
            dirtyFlags = 2;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately
        // or its views would not refresh.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((BaseBottomNavBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeIncludedToolbar(BaseBottomNavBinding IncludedToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost. The included binding is
            // then bound right away.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
}
