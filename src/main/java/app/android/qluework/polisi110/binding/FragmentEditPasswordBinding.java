/*
 * Exposes the password-change form as public final fields: three text inputs with their
 * TextInputLayout wrappers, a submit button and the root. It also holds the EditPasswordViewModel
 * variable. setViewModel is abstract, so storing the model and scheduling a rebind is done by
 * whichever subclass implements it.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.android.qluework.polisi110.ui.setting.body.EditPasswordViewModel;

public abstract class FragmentEditPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final AppCompatEditText oldPasswordInput;
    @NonNull
    public final AppCompatEditText newPasswordInput;
    @NonNull
    public final AppCompatEditText retypePasswordInput;
    @NonNull
    public final TextInputLayout oldPasswordLayout;
    @NonNull
    public final TextInputLayout newPasswordLayout;
    @NonNull
    public final TextInputLayout retypePasswordLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    protected EditPasswordViewModel viewModel;
    // methods
    public abstract void setViewModel(@Nullable EditPasswordViewModel ViewModel);

    /**
     * Forwards the binding component, root view and observed-field count to ViewDataBinding, then
     * stores each view. Every view argument is declared non-null, so the subclass must supply all
     * eight.
     */
    protected FragmentEditPasswordBinding(Object localFieldNone, View view, int localFieldCount
            , Button submitButton
            , AppCompatEditText oldPasswordInput
            , AppCompatEditText newPasswordInput
            , AppCompatEditText retypePasswordInput
            , TextInputLayout oldPasswordLayout
            , TextInputLayout newPasswordLayout
            , TextInputLayout retypePasswordLayout
            , ConstraintLayout rootLayout
    ) {
        super(localFieldNone, view, localFieldCount);
        this.submitButton = submitButton;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.retypePasswordInput = retypePasswordInput;
        this.oldPasswordLayout = oldPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.retypePasswordLayout = retypePasswordLayout;
        this.rootLayout = rootLayout;
    }
}
