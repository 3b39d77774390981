/*
 * Binds a leave-group confirmation layout to a LeaveGroupViewModel. Its isLoading flag swaps the
 * icon for a progress bar, its isCancellable flag enables or disables both buttons, and button
 * clicks are forwarded to the model. The two observables are registered as local fields 0 and 1,
 * and onFieldChange turns their changes into bits 0x1 and 0x2 of mDirtyFlags. setViewModel sets
 * 0x4 and invalidateAll sets 0x8. executeBindings takes and clears the bits and updates only the
 * views whose mask they hit. Clicks pass through two ClickListener objects that call onItemClicked
 * with source ids 1 and 2.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

@SuppressWarnings("unchecked")
public class GroupInfoLogoutBinding extends GroupInfoBaseBinding implements app.android.qluework.polisi110.chat.listener.ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_logout, barrier_iv, tv_hint_logout and view have no bindings. These entries place them at
     * indices 5 to 8 for the base constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_logout, 5);
        sViewsWithIds.put(R.id.barrier_iv, 6);
        sViewsWithIds.put(R.id.tv_hint_logout, 7);
        sViewsWithIds.put(R.id.view, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor and kept for the binding's life. They look up the view model
     * only when a click happens.
     */
    private final android.view.View.OnClickListener mNegativeListener;
    private final android.view.View.OnClickListener mPositiveListener;

    /**
     * Field id 0 is the whole-object change id. It sets bit 0x1 so isLoading is re-read; other ids
     * return false and request no rebind.
     */
    private boolean onChangeViewModelIsLoading(ObservableBoolean p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCancellable(ObservableBoolean p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public GroupInfoLogoutBinding(DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: 0 root, 1 icon, 2 progress bar, 3 and 4 the two buttons, and 5 to 8
        // the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GroupInfoLogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: 0 is isLoading and 1 is isCancellable, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[8]
                );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onItemClicked treats source id 2 as a negative click and source id 1 as a positive
        // click.
        mNegativeListener = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 2);
        mPositiveListener = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (22 == variableId) {
                setViewModel((app.android.qluework.polisi110.ui.chat.groupinfo.leave.LeaveGroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(app.android.qluework.polisi110.ui.chat.groupinfo.leave.LeaveGroupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.android.qluework.polisi110.ui.chat.groupinfo.leave.LeaveGroupViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPositiveClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNegativeClick();
                }
                break;
            }
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsCancellable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a change that arrives mid-bind for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        boolean viewModelIsNotLoading = false;
        app.android.qluework.polisi110.ui.chat.groupinfo.leave.LeaveGroupViewModel viewModel = this.viewModel;
        boolean viewModelIsCancellable = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is isLoading 0x1 | viewModel 0x4 | invalidateAll 0x8. A null model or field
            // leaves isLoading false, so the icon shows and the progress bar hides.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableBoolean isLoading = null;
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        isLoading = viewModel.isLoading;
                    }
                    updateRegistration(0, isLoading);

                    if (isLoading != null) {
                        viewModelIsLoading = isLoading.get();
                    }
                    viewModelIsNotLoading = !viewModelIsLoading;
            }
            // 0xe is isCancellable 0x2 | viewModel | invalidateAll. The default false, used for a
            // null model or field, disables both buttons.
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableBoolean isCancellable = null;
                    if (viewModel != null) {
                        // read viewModel.isCancellable
                        isCancellable = viewModel.isCancellable;
                    }
                    updateRegistration(1, isCancellable);

                    if (isCancellable != null) {
                        viewModelIsCancellable = isCancellable.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.primaryButton.setEnabled(viewModelIsCancellable);
            this.secondaryButton.setEnabled(viewModelIsCancellable);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first pass and are not
        // reattached when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // primaryButton gets the source-2 listener, so its clicks reach onNegativeClick;
            // secondaryButton's clicks reach onPositiveClick.
            this.primaryButton.setOnClickListener(mNegativeListener);
            this.secondaryButton.setOnClickListener(mPositiveListener);
        }
        // Example: isLoading turns true and sets 0x1. 0x1 & 0xd is nonzero while 0x1 & 0xe is 0,
        // so the icon hides and the progress bar shows, and the buttons keep their enabled state.
        if ((dirtyFlags & 0xdL) != 0) {
            app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.iconView, viewModelIsNotLoading);
            app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.progressBar, viewModelIsLoading);
        }
    }
    /**
     * The constructor's invalidateAll replaces these all-ones bits with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isLoading
        0x2L: viewModel.isCancellable
        0x4L: viewModel
        0x8L: invalidateAll
    */
}
