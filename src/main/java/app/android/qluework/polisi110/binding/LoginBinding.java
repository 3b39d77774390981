/*
 * Concrete data binding for the login screen: it keeps a bitmask of pending changes and applies
 * them to the views in executeBindings. Three ObservableBoolean fields of LoginViewModel (password
 * filled, email filled, loading) are watched as local fields 0 to 2, and each change sets its
 * dirty bit through onFieldChange. executeBindings takes and clears the mask under the lock. It
 * enables the login button only when both fields are filled, swaps the button for the progress bar
 * while loading, and wires text watchers that forward typing to the view model.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.PasswordToggle;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.ui.login.LoginViewModel;

public class LoginBinding extends BaseLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Both watchers are created lazily in executeBindings and reused across rebinds; only their
     * view model reference changes.
     */
    private LoginBinding.PasswordTextWatcher passwordWatcher;
    private LoginBinding.EmailTextWatcher emailWatcher;
    /**
     * Dirty bits are 1 password, 2 email, 4 loading, 8 view model and 16 full invalidation, all
     * guarded by synchronized(this). Bits 32 and 64 are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;

    /**
     * Only field id 0 marks the binding dirty; any other id returns false, so no rebind follows.
     */
    private boolean onChangePasswordState(ObservableBoolean password, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChangeLoadingState(ObservableBoolean loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeEmailState(ObservableBoolean email, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 13 views: slot 0 is the root, slots 1 to 4 are the tagged email, password, button
        // and progress bar, and slots 5 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Button) bindings[3], (EditText) bindings[1], (EditText) bindings[2], (LinearLayout) bindings[9], (ImageView) bindings[5], (ProgressBar) bindings[4], (RelativeLayout) bindings[12], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[6]);
        // This -1 is overwritten at once by invalidateAll, which leaves only bit 16 set.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.loginButton.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here rather than ORed in. Bit 16 alone makes every masked
            // branch in executeBindings run, because 16 is inside 31, 27, 28 and 24.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 password, 1 email, 2 loading.
        switch(localFieldId) {
            case 0:
                return this.onChangePasswordState((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeEmailState((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeLoadingState((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 22 is accepted, the same id that setViewModel reports through
            // notifyPropertyChanged; any other id returns false.
            if (22 == variableId) {
                setViewModel((LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // The model is stored before bit 8 is set, so the requested rebind reads the new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isEmailValid = false;
        boolean isPasswordValid = false;
        boolean isLoading = false;
        boolean isNotLoading = false;
        boolean canLogin = false;
        EmailTextWatcher emailChangeListener = null;
        PasswordTextWatcher passChangeListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.mViewModel;
        // Mask 31 covers bits 1 through 16; when none of them is set, nothing in this block reads
        // the view model.
        if ((31L & dirtyFlags) != 0L) {
            // Watchers are re-pointed only for a new view model or a full invalidation. With a
            // null model both listeners stay null, so no on-change callback is attached below.
            if ((dirtyFlags & 24L) != 0L && viewModel != null) {
                if (this.passwordWatcher == null) {
                    this.passwordWatcher = new PasswordTextWatcher();
                }

                passChangeListener = this.passwordWatcher.setViewModel(viewModel);
                if (this.emailWatcher == null) {
                    this.emailWatcher = new EmailTextWatcher();
                }

                emailChangeListener = this.emailWatcher.setViewModel(viewModel);
            }

            // 27 = 16|8|2|1. Example: typing an email flips isEmailFilled to true, so
            // onFieldChange sets bit 2. This branch then reads true and adds 64, which makes the
            // password flag be read below. Bit 2 misses masks 28 and 24, so the loading views and
            // the watchers are left untouched.
            if ((dirtyFlags & 27L) != 0L) {
                ObservableBoolean email = viewModel != null ? viewModel.isEmailFilled : null;
                updateRegistration(1, email);
                isEmailValid = email != null ? email.get() : false;
                if ((dirtyFlags & 27L) != 0L) {
                    if (isEmailValid) {
                        // Bits 64 and 32 record the email result so that the password read is
                        // skipped when the email is not filled; canLogin is false in that case
                        // either way.
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                ObservableBoolean loading = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(2, loading);
                isLoading = loading != null ? loading.get() : false;
                isNotLoading = !isLoading;
            }
        }

        // The password observable is read and registered only when the email is filled; otherwise
        // isPasswordValid stays false.
        if ((64L & dirtyFlags) != 0L) {
            ObservableBoolean password = viewModel != null ? viewModel.isPasswordFilled : null;
            updateRegistration(0, password);
            isPasswordValid = password != null ? password.get() : false;
        }

        if ((27L & dirtyFlags) != 0L) {
            canLogin = isEmailValid && isPasswordValid;
        }

        if ((27L & dirtyFlags) != 0L) {
            ViewBindings.setEnabledWithAlpha(this.loginButton, canLogin);
        }

        // Loading hides the button and shows the progress bar. A null view model or flag leaves
        // isLoading false, so the button shows.
        if ((28L & dirtyFlags) != 0L) {
            ViewBindings.setVisible(this.loginButton, isNotLoading);
            ViewBindings.setVisible(this.progressBar, isLoading);
        }

        // This static field setup runs only on a full invalidation, which includes the first bind.
        if ((16L & dirtyFlags) != 0L) {
            ViewBindings.setFocusBackground(this.emailInput, true);
            PasswordToggle.setupField(this.passwordInput, true);
        }

        // When there is no view model, both listeners are null and setTextWatcher gets no
        // on-change callback.
        if ((24L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, emailChangeListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passChangeListener, null, null);
        }

    }

    static {
        // There are no included layouts; sViewsWithIds maps the id-only views to binding slots 5
        // to 12.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.welcome, 6);
        sViewsWithIds.put(R.id.tv_welcome, 7);
        sViewsWithIds.put(R.id.tv_welcomeDesc, 8);
        sViewsWithIds.put(R.id.field, 9);
        sViewsWithIds.put(R.id.tv_emailLabel, 10);
        sViewsWithIds.put(R.id.tv_passLabel, 11);
        sViewsWithIds.put(R.id.login, 12);
    }

    public static class PasswordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel viewModel;

        /**
         * Returns null for a null model, so the caller attaches no watcher at all rather than one
         * holding a null model.
         */
        public LoginBinding.PasswordTextWatcher setViewModel(@Nullable LoginViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards the raw change arguments unchanged to onPasswordChanged.
            this.viewModel.onPasswordChanged(s, start, before, count);
        }

    }

    public static class EmailTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel viewModel;

        public LoginBinding.EmailTextWatcher setViewModel(@Nullable LoginViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards the raw change arguments unchanged to onEmailChanged.
            this.viewModel.onEmailChanged(s, start, before, count);
        }

    }

}
