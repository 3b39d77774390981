/*
 * Declares the view handles and a nullable view model slot for the change-password screen, and
 * leaves the binding logic to a subclass such as ChangePassBindingImpl. The constructor only
 * stores the views it is handed after the ViewDataBinding super call. setViewModel is abstract, so
 * the subclass decides how a new model triggers a rebind.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassViewModel;

public abstract class ChangePassBinding extends ViewDataBinding {
//class variables
    @NonNull
    public final TextView changePassButton;
    @NonNull
    public final AppCompatEditText newPassEdit;
    @NonNull
    public final AppCompatEditText retypePassEdit;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView newPassErrorView;
    @NonNull
    public final TextView retypeErrorView;
    @NonNull
    public final TextView newPassLabel;
    @NonNull
    public final TextView retypeLabel;
    @NonNull
    public final TextView titleText;
//setter variables
    @Nullable
    protected ChangeDefaultPassViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The view arguments must arrive in exactly
     * this order, because several share the TextView type and a swap would still compile.
     */
    protected ChangePassBinding(Object bindingComponent, View root_,
                                int localFieldCount, TextView changePassButton, AppCompatEditText newPassEdit,
                                AppCompatEditText retypePassEdit, TextView descText, TextView newPassErrorView,
                                TextView retypeErrorView, TextView newPassLabel, TextView retypeLabel, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.changePassButton = changePassButton;
        this.newPassEdit = newPassEdit;
        this.retypePassEdit = retypePassEdit;
        this.descText = descText;
        this.newPassErrorView = newPassErrorView;
        this.retypeErrorView = retypeErrorView;
        this.newPassLabel = newPassLabel;
        this.retypeLabel = retypeLabel;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ChangeDefaultPassViewModel viewModel);

}
