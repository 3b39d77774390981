/*
 * Holds the views of an account-editing form: a save button, an avatar and three AppCompatEditText
 * inputs for name, email and phone. It also keeps a protected AccountViewModel slot that is filled
 * through setSettingViewModel. The constructor stores each view once; all binding logic belongs to
 * subclasses.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SettingEditBinding extends ViewDataBinding {
    /**
     * Protected, so subclasses and same-package classes can read the model directly.
     */
    @androidx.annotation.Nullable
    protected app.android.qluework.polisi110.ui.setting.account.AccountViewModel mViewModel;

    @androidx.annotation.NonNull
    public final android.widget.Button saveButton;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText emailInput;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatEditText phoneInput;
    /**
     * The three inputs share a type and are passed by position, so a subclass call that swaps them
     * compiles but wires the wrong fields.
     */
    protected SettingEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button saveButton
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , androidx.appcompat.widget.AppCompatEditText nameInput
        , androidx.appcompat.widget.AppCompatEditText emailInput
        , androidx.appcompat.widget.AppCompatEditText phoneInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.avatar = avatar;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
    }
    public abstract void setSettingViewModel(@androidx.annotation.Nullable app.android.qluework.polisi110.ui.setting.account.AccountViewModel SettingViewModel);
}
