/*
 * Abstract binding for the login screen that keeps its views in public final fields and leaves
 * setViewModel to a subclass. The subclass finds the views, passes them up through the constructor
 * in a fixed order and stores the model in the protected field. The views are fixed at
 * construction, while the model can be replaced later through setViewModel.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the login layout. It holds the twelve views and the LoginViewModel given to
 * setViewModel.
 */
public abstract class BaseLoginBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setViewModel stores a
     * model. Its binding code must therefore check for null before reading it.
     */
    protected app.android.qluework.polisi110.ui.login.LoginViewModel mViewModel;

    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout footerContainer;

    /**
     * Subclasses must pass the views in this exact parameter order, after the local field count.
     */
    protected BaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button loginButton
        , EditText emailInput
        , EditText passwordInput
        , LinearLayout inputContainer
        , ImageView logoImage
        , ProgressBar progressBar
        , RelativeLayout rootContainer
        , TextView titleText
        , TextView subtitleText
        , TextView hintText
        , TextView footerText
        , LinearLayout footerContainer
    ) {
        // Passes the local field count on to ViewDataBinding, which tracks that many observable
        // fields, so it must equal the number of ids the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.inputContainer = inputContainer;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.footerContainer = footerContainer;
    }

    /**
     * null is accepted, as annotated.
     */
    public abstract void setViewModel(@Nullable app.android.qluework.polisi110.ui.login.LoginViewModel ViewModel);
}
