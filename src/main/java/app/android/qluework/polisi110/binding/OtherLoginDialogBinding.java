package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel;

/**
 * Views of the dialog that asks to log in again. viewModel has no setter here. The click handlers in LoginBindingImpl
 * read it at click time and do nothing while it is null.
 */
public abstract class OtherLoginDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    @Nullable
    protected LoginViewModel viewModel;

    protected OtherLoginDialogBinding(Object bindingComponent, View root_, int localFieldCount,
                            Button primaryButton, Button secondaryButton, TextView descText,
                            TextView titleText, View dividerView) {
        super(bindingComponent, root_, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.descText = descText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

}
