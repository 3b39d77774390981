/*
 * Binds the logout confirmation layout to a LogoutViewModel. isLoading chooses between the icon
 * and the progress bar, isCancellable enables both buttons together, and each button's click is
 * routed to the model. Changes to the two observables arrive in onFieldChange as local fields 0
 * and 1 and set bits 0x1 and 0x2. A new model sets 0x4 and invalidateAll sets 0x8. executeBindings
 * clears the bits under the lock and redoes only the groups they touch. Two ClickListener objects
 * call back into onItemClicked with source ids 1 and 2.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

@SuppressWarnings("unchecked")
public class SettingLogoutBinding extends BaseSettingLogoutBinding implements app.android.qluework.polisi110.chat.listener.ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The label, barrier, hint and overlay are reached by id only. These entries give them indices
     * 5 to 8 in the bindings array.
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
     * Built once in the constructor. They resolve mViewModel at click time, so they never need
     * replacing when the model changes.
     */
    private final android.view.View.OnClickListener mNegativeListener;
    private final android.view.View.OnClickListener mPositiveListener;

    /**
     * Reacts only to field id 0, the whole-object change, by setting bit 0x1; other ids return
     * false and trigger no rebind.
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

    public SettingLogoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 slots are 0 root, 1 icon, 2 progress bar, 3 positive button, 4 negative button,
        // then the label, barrier, hint and overlay at 5 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SettingLogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two registered observables, isLoading at 0 and isCancellable
        // at 1.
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
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source 2 ends in onNegativeClick and source 1 in onPositiveClick, through onItemClicked.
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
                setViewModel((app.android.qluework.polisi110.ui.setting.logout.LogoutViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(app.android.qluework.polisi110.ui.setting.logout.LogoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackView) {
        // viewModel
        app.android.qluework.polisi110.ui.setting.logout.LogoutViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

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
        // The flags are swapped out under the lock, so a change that lands during the bind starts
        // a fresh pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        boolean viewModelIsNotLoading = false;
        boolean viewModelIsCancellable = false;
        app.android.qluework.polisi110.ui.setting.logout.LogoutViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is isLoading 0x1 | viewModel 0x4 | invalidateAll 0x8. viewModelIsNotLoading is
            // derived after the read, so with a null model it is true and the icon stays visible.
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
            // 0xe is isCancellable 0x2 | viewModel | invalidateAll. A missing model or field gives
            // false, which disables both buttons.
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
        // Both buttons share the same flag, so neither can be enabled without the other.
        if ((dirtyFlags & 0xeL) != 0) {
            this.negativeButton.setEnabled(viewModelIsCancellable);
            this.positiveButton.setEnabled(viewModelIsCancellable);
        }
        // The negative button gets the source-2 listener and the positive button the source-1
        // listener. Only invalidateAll reaches this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.negativeButton.setOnClickListener(mNegativeListener);
            this.positiveButton.setOnClickListener(mPositiveListener);
        }
        // Example: isLoading turning false sets 0x1. The icon becomes visible and the progress bar
        // hidden, while 0x1 & 0xe is 0, so button state is untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.iconView, viewModelIsNotLoading);
            app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.progressBar, viewModelIsLoading);
        }
    }
    /**
     * These all-ones bits are replaced with 0x8 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isLoading
        0x2L: viewModel.isCancellable
        0x4L: viewModel
        0x8L: invalidateAll
    */
}
