/*
 * Binds a change-password form to an EditPasswordViewModel. The three text input layouts get error
 * messages and error visibility, and the submit button gets its enabled state and a click handler.
 * setViewModel stores the model and marks it dirty. executeBindings then reads seven observable
 * fields from it, registers each under a local field id so later changes arrive in onFieldChange,
 * and writes the values to the views. Each observable change sets its own dirty bit, so the next
 * pass reads and applies only that field, and a click on the submit button calls changePassword on
 * the current model.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class PasswordFormBinding extends FragmentEditPasswordBinding implements ClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Three edit texts are found by id in slots 5 to 7; slots 0 to 4 are the tagged root,
        // input layouts and button.
        sViewsWithIds.put(R.id.edit_old_password, 5);
        sViewsWithIds.put(R.id.edit_new_password, 6);
        sViewsWithIds.put(R.id.edit_renew_password, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public PasswordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PasswordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field ids, 0 to 6, are reserved for the observables that executeBindings
        // registers.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags left on the tagged views after mapping.
        this.submitButton.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.oldPasswordLayout.setTag(null);
        this.retypePasswordLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 marks full invalidation; every read mask in executeBindings includes
                // it.
                mDirtyFlags = 0x100L;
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
            // Only id 22 is handled, and the value must be an EditPasswordViewModel or the cast
            // throws. Other ids return false.
            if (22 == variableId) {
                setViewModel((app.android.qluework.polisi110.ui.setting.body.EditPasswordViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(app.android.qluework.polisi110.ui.setting.body.EditPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every read mask from 0x181 to 0x1c0, so a new model rereads all seven
            // observables and moves their registrations to the new instances.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable changes; localFieldId is the id given to
        // updateRegistration. Ids 0 to 6 set bits 0x1 to 0x40 in order. For example, id 0, which
        // executeBindings registers for newPasswordError, sets 0x1 through onOldPasswordChanged.
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onOldPasswordChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onOldPasswordErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onNewPasswordChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onRenewPasswordErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onSubmitEnabledChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onRenewPasswordChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onNewPasswordErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onOldPasswordChanged(androidx.databinding.ObservableInt ObservableOldPassword, int fieldId) {
        // fieldId 0 is the whole-object change an observable sends from set(). Returning true
        // makes the base class schedule a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOldPasswordErrorChanged(androidx.databinding.ObservableBoolean ObservableOldPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, registered for oldPasswordError, sets 0x4.
     */
    private boolean onNewPasswordChanged(androidx.databinding.ObservableInt ObservableNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, registered for isSubmitEnabled, sets 0x8.
     */
    private boolean onRenewPasswordErrorChanged(androidx.databinding.ObservableBoolean ObservableConfirmPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, registered for confirmPasswordError, sets 0x10.
     */
    private boolean onSubmitEnabledChanged(androidx.databinding.ObservableInt ObservableSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, registered for isOldPasswordErrorVisible, sets 0x20.
     */
    private boolean onRenewPasswordChanged(androidx.databinding.ObservableBoolean ObservableConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewPasswordErrorChanged(androidx.databinding.ObservableBoolean ObservableNewPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock; changes that arrive during the
            // pass set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int newPasswordErrorObservableInt = 0;
        int oldPasswordErrorObservableInt = 0;
        int confirmPasswordErrorObservableInt = 0;
        boolean isSubmitEnabledObservableBooleanGet = false;
        boolean isOldPasswordErrorVisibleObservableBooleanGet = false;
        boolean isConfirmPasswordErrorVisibleObservableBooleanGet = false;
        androidx.databinding.ObservableBoolean isConfirmPasswordErrorVisibleObservableBoolean = null;
        androidx.databinding.ObservableInt newPasswordErrorObservableInt1 = null;
        boolean isNewPasswordErrorVisibleObservableBooleanGet = false;
        app.android.qluework.polisi110.ui.setting.body.EditPasswordViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt oldPasswordErrorObservableInt1 = null;
        androidx.databinding.ObservableBoolean isOldPasswordErrorVisibleObservableBoolean = null;
        androidx.databinding.ObservableBoolean isNewPasswordErrorVisibleObservableBoolean = null;
        androidx.databinding.ObservableBoolean isSubmitEnabledObservableBoolean = null;
        androidx.databinding.ObservableInt confirmPasswordErrorObservableInt1 = null;

        // 0x1ff is every bit. Each read below runs when its own bit, the model bit 0x80 or the
        // invalidate bit 0x100 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.newPasswordError
                newPasswordErrorObservableInt1 = (viewModel != null) ? viewModel.newPasswordError : null;
                // Example: if only newPasswordError changes later, the dirty bits are 0x1. Since
                // 0x1 & 0x181 is nonzero, only this read and the matching setErrorResource run.
                updateRegistration(0, newPasswordErrorObservableInt1);
                if (newPasswordErrorObservableInt1 != null) {
                    // read viewModel.newPasswordError.get()
                    newPasswordErrorObservableInt = newPasswordErrorObservableInt1.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.isConfirmPasswordErrorVisible
                isConfirmPasswordErrorVisibleObservableBoolean = (viewModel != null) ? viewModel.isConfirmPasswordErrorVisible : null;
                // Registration 1 is a boolean observable; its changes set bit 0x2, which drives
                // the retype layout's error toggle.
                updateRegistration(1, isConfirmPasswordErrorVisibleObservableBoolean);
                if (isConfirmPasswordErrorVisibleObservableBoolean != null) {
                    // read viewModel.isConfirmPasswordErrorVisible.get()
                    isConfirmPasswordErrorVisibleObservableBooleanGet = isConfirmPasswordErrorVisibleObservableBoolean.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.oldPasswordError
                oldPasswordErrorObservableInt1 = (viewModel != null) ? viewModel.oldPasswordError : null;
                updateRegistration(2, oldPasswordErrorObservableInt1);
                if (oldPasswordErrorObservableInt1 != null) {
                    // read viewModel.oldPasswordError.get()
                    oldPasswordErrorObservableInt = oldPasswordErrorObservableInt1.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.isSubmitEnabled
                isSubmitEnabledObservableBoolean = (viewModel != null) ? viewModel.isSubmitEnabled : null;
                // Registered under id 3, so a later change sets 0x8 and only the button's enabled
                // state is rebound.
                updateRegistration(3, isSubmitEnabledObservableBoolean);
                if (isSubmitEnabledObservableBoolean != null) {
                    // read viewModel.isSubmitEnabled.get()
                    isSubmitEnabledObservableBooleanGet = isSubmitEnabledObservableBoolean.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.confirmPasswordError
                confirmPasswordErrorObservableInt1 = (viewModel != null) ? viewModel.confirmPasswordError : null;
                updateRegistration(4, confirmPasswordErrorObservableInt1);
                if (confirmPasswordErrorObservableInt1 != null) {
                    // read viewModel.confirmPasswordError.get()
                    confirmPasswordErrorObservableInt = confirmPasswordErrorObservableInt1.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.isOldPasswordErrorVisible
                isOldPasswordErrorVisibleObservableBoolean = (viewModel != null) ? viewModel.isOldPasswordErrorVisible : null;
                updateRegistration(5, isOldPasswordErrorVisibleObservableBoolean);
                if (isOldPasswordErrorVisibleObservableBoolean != null) {
                    // read viewModel.isOldPasswordErrorVisible.get()
                    isOldPasswordErrorVisibleObservableBooleanGet = isOldPasswordErrorVisibleObservableBoolean.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.isNewPasswordErrorVisible
                isNewPasswordErrorVisibleObservableBoolean = (viewModel != null) ? viewModel.isNewPasswordErrorVisible : null;
                updateRegistration(6, isNewPasswordErrorVisibleObservableBoolean);
                if (isNewPasswordErrorVisibleObservableBoolean != null) {
                    // read viewModel.isNewPasswordErrorVisible.get()
                    isNewPasswordErrorVisibleObservableBooleanGet = isNewPasswordErrorVisibleObservableBoolean.get();
                }
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Example: isSubmitEnabled becomes true, bit 0x8 is set, 0x8 & 0x188 matches and the
            // button is enabled. A null model leaves it disabled.
            this.submitButton.setEnabled(isSubmitEnabledObservableBooleanGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The listener never changes, so it is attached only on full invalidation, 0x100.
            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The int is boxed and passed to ViewBindings.setErrorResource; 0 is passed when the
            // model or the observable is null.
            ViewBindings.setErrorResource(this.newPasswordLayout, java.lang.Integer.valueOf(newPasswordErrorObservableInt));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Whether the error shows is toggled on its own bit, 0x40, apart from the message.
            this.newPasswordLayout.setErrorEnabled(isNewPasswordErrorVisibleObservableBooleanGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindings.setErrorResource(this.oldPasswordLayout, java.lang.Integer.valueOf(oldPasswordErrorObservableInt));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.oldPasswordLayout.setErrorEnabled(isOldPasswordErrorVisibleObservableBooleanGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Example: confirmPasswordError changes, bit 0x10 matches 0x190, and only the retype
            // layout's message is rebound.
            ViewBindings.setErrorResource(this.retypePasswordLayout, java.lang.Integer.valueOf(confirmPasswordErrorObservableInt));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.retypePasswordLayout.setErrorEnabled(isConfirmPasswordErrorVisibleObservableBooleanGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so the one set most recently is used; sourceId is
        // ignored.
        app.android.qluework.polisi110.ui.setting.body.EditPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model, the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.changePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPasswordError
        flag 1 (0x2L): viewModel.isConfirmPasswordErrorVisible
        flag 2 (0x4L): viewModel.oldPasswordError
        flag 3 (0x8L): viewModel.isSubmitEnabled
        flag 4 (0x10L): viewModel.confirmPasswordError
        flag 5 (0x20L): viewModel.isOldPasswordErrorVisible
        flag 6 (0x40L): viewModel.isNewPasswordErrorVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
