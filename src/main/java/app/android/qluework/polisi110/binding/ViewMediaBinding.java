/*
 * Binds a media viewer to a ViewMediaViewModel. Two observables inside the model are tracked as
 * local fields 0 and 1: isLoading and hasItems. The view model itself uses bit 0x4 and full
 * invalidate uses 0x8. An observable change sets bit 0x1 or 0x2 through onFieldChange.
 * executeBindings re-reads and re-registers only the affected observable, then sets the
 * description's visibility from hasItems and the index text's visibility from isLoading. A click
 * on the index text calls saveCurrentFile on the model current at that moment.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaViewModel;
import app.android.qluework.polisi110.utils.view.circlepageindicator.CirclePageIndicator;

public class ViewMediaBinding extends AbstractViewMediaBinding implements ClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; slot 0 is the root, and slots 1 and 2 (description and
        // index) are located by tag.
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.pager_indicator, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots, indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the observable slots 0 (isLoading) and 1 (hasItems) used
        // with updateRegistration.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (CirclePageIndicator) bindings[5]
            , (ViewPager) bindings[3]
            );
        this.tvDescription.setTag(null);
        this.tvIndex.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // Must follow listener creation, since the full-invalidate pass attaches mCallback4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone covers both read branches (0xd and 0xe) and the listener step.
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
            // Id 22 maps to the view model; other ids return false.
            if (22 == variableId) {
                setViewModel((ViewMediaViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewMediaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both masks 0xd and 0xe, so a new model re-reads both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasItems((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean reports on set; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasItems(ObservableBoolean ViewModelHasItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        ViewMediaViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsLoading = null;
        ObservableBoolean viewModelHasItems = null;
        boolean viewModelIsLoadingGetBooleanValue = false;
        boolean viewModelHasItemsGetBooleanValue = false;

        // 0xf is any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is isLoading (0x1), view model (0x4) or full invalidate (0x8); a change to
            // hasItems alone (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // Passing null unregisters the old observable in slot 0, for example after the
                    // model is set to null.
                    updateRegistration(0, viewModelIsLoading);


                    // A missing model or field leaves the value false.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGetBooleanValue = viewModelIsLoading.get();
                    }
            }
            // 0xe is hasItems (0x2), view model or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasItems
                        viewModelHasItems = viewModel.hasItems;
                    }
                    updateRegistration(1, viewModelHasItems);


                    if (viewModelHasItems != null) {
                        // read viewModel.hasItems.get()
                        viewModelHasItemsGetBooleanValue = viewModelHasItems.get();
                    }
            }
        }
        // After isLoading alone changes, the flags are 0x1; 0x1 & 0xe is 0, so the description's
        // visibility is left as it was.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindings.setVisible(this.tvDescription, viewModelHasItemsGetBooleanValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setVisible(this.tvIndex, viewModelIsLoadingGetBooleanValue);
        }
        // The listener is attached only under full invalidation; a model change alone does not
        // reattach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvIndex.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ViewMediaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.saveCurrentFile();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.hasItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
