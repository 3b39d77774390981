/*
 * Binds the label list layout to a LabelViewModel and a nullable showEmptyState Boolean.
 * showEmptyState drives addButton's visibility. The view model's observable flag makes searchInput
 * visible when it is true and emptyText visible when it is false. The setters and the flag's
 * change callback set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the mask under the lock and updates only the views whose mask matches, and the 0x8 bit from
 * invalidateAll matches both masks.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

public class LabelFragmentBinding extends LabelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views 4 to 7 are found by id; the constructor casts slots 1 to 7 for the base class and
        // keeps slot 0 as the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.nestedSV, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }
    // views
    @NonNull
    private final CoordinatorLayout mRootLayout;
    // property dirty flags
    private long mDirtyFlags = -1L;

    public LabelFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LabelFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable local field, slot 0, which holds the view model's flag.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags of the three bound views and the root once mapBindings has found
        // them.
        this.addButton.setTag(null);
        this.searchInput.setTag(null);
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches both 0xa and 0xd, so the first pass binds every view.
            mDirtyFlags = 0x8L;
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
            // Accepts ids 22 and 25 only; any other id returns false.
            if (22 == variableId) {
                setViewModel((app.android.qluework.polisi110.ui.label.LabelViewModel) variable);
            }
            else if (25 == variableId) {
                setShowEmptyState((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.android.qluework.polisi110.ui.label.LabelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears only in mask 0xd, so a new view model re-reads flag and updates
            // searchInput and emptyText, but not addButton.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setShowEmptyState(@Nullable java.lang.Boolean ShowEmptyState) {
        this.showEmptyState = ShowEmptyState;
        synchronized(this) {
            // 0x2 appears only in mask 0xa, so changing showEmptyState rebinds addButton alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean reports on set; the
        // resulting 0x1 bit falls only in mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock keeps any change made during the pass
            // for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelFlag = null;
        java.lang.Boolean showEmptyState = this.showEmptyState;
        app.android.qluework.polisi110.ui.label.LabelViewModel viewModel = this.viewModel;
        boolean viewModelFlagGetNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = false;
        boolean viewModelFlagGet = false;

        // safeUnbox maps a null showEmptyState to false, so an unset variable passes false to
        // setVisible.
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(showEmptyState)
                androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(showEmptyState);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.flag
                    viewModelFlag = viewModel.flag;
                }
                // With no view model, null is registered, which drops any earlier flag listener.
                // viewModelFlagGet then stays false and viewModelFlagGetNot becomes true.
                updateRegistration(0, viewModelFlag);

                if (viewModelFlag != null) {
                    // read viewModel.flag.get()
                    viewModelFlagGet = viewModelFlag.get();
                }

                // read !viewModel.flag.get()
                viewModelFlagGetNot = !viewModelFlagGet;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.addButton, androidxDatabindingViewDataBindingSafeUnboxShowEmptyState);
        }
        // The two views always receive opposite values; for example, flag true gives searchInput
        // true and emptyText false.
        if ((dirtyFlags & 0xdL) != 0) {
                app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.searchInput, viewModelFlagGet);
                app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.emptyText, viewModelFlagGetNot);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.flag
        flag 1 (0x2L): showEmptyState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
