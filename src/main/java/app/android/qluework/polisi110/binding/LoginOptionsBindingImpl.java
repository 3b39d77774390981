/*
 * Wires the login and register buttons to the view model. The constructor creates one click
 * listener per button, tagged 1 and 2. invalidateAll sets bit 0x2, so the binding pass attaches
 * them. Each tap then lands in onItemClicked, which picks a branch by index and reads mViewModel
 * at that moment. No observables are watched and nothing is displayed, and only invalidateAll sets
 * the one bit executeBindings acts on.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

public class LoginOptionsBindingImpl extends LoginOptionsBinding implements app.android.qluework.polisi110.chat.listener.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Title, description and the plain view have ids but no bindings. The two buttons and the
        // root are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LoginOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, buttons 1 and 2, title 3, description 4, plain view 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvDesc takes slot 4 and tvTitle slot 3, matching the ids registered in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.btnLogin.setTag(null);
        this.btnRegis.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        // Index 1 is the login button's listener and index 2 the register button's; onItemClicked
        // branches on these values.
        mCallback2 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit executeBindings tests, so setting it is what gets the
                // listeners attached.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
        // Listener attachment happens only on full invalidation, since the callbacks fetch the
        // model at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLogin.setOnClickListener(mCallback1);
            this.btnRegis.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, View view) {
        // Login button branch. A tap before a view model is present is ignored.
        if (index == 1) {

            // viewModel
            app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.triggerLogin();
            }
        }
        else if (index == 2) {

            // viewModel
            app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Register button branch, with the same null check on mViewModel before calling it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.triggerLogin();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
