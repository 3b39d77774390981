/*
 * Keeps the change-password form in step with ChangeDefaultPassViewModel. Four
 * ObservableField<String> values drive the two password fields and their error labels, and typing
 * in either field is passed back to the model. setViewModel, invalidateAll and onFieldChange
 * record changes as bits in dirtyFlags. Each requestRebind later runs executeBindings, which takes
 * the bits under the lock, reads only the values whose bits are set, re-registers their observers
 * and then writes the views. Bit 1 is confirmPasswordState, 2 confirmPasswordError, 4
 * newPasswordError, 8 newPasswordState, 32 a new view model and 64 a full refresh.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.changedefaultpass.ChangeDefaultPassViewModel;
import app.android.qluework.polisi110.binding2.PasswordToggle;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class ChangePassBindingImpl extends ChangePassBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Views found by id rather than by tag, placed in slots 5 to 9 of the bindings array. Slots 0
     * to 4 hold the root and the four views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.tv_desc, 6);
        viewIdMap.put(R.id.tv_newpass, 7);
        viewIdMap.put(R.id.tv_retypepass, 8);
        viewIdMap.put(R.id.btn_changePass, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 64, and
     * every mask in executeBindings contains 64, so the first pass still writes every view.
     */
    private long dirtyFlags = -1L;
    /**
     * Each watcher is created the first time it is needed and then reused; on later rebinds only
     * its view model is swapped.
     */
    private ChangePassBindingImpl.RetypePassWatcher retypeWatcher;
    private ChangePassBindingImpl.NewPassWatcher newPassWatcher;

    public ChangePassBindingImpl(DataBindingComponent bindingComponent, View root_) {
        // Ten slots: the root, the four tagged views and the five id-mapped views.
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 10, includes, viewIdMap));
    }

    private ChangePassBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // 4 is the number of observable slots, 0 to 3, used with updateRegistration below. Index
        // order: 9 is the button, 1 and 3 the edit fields, 2 and 4 the error labels, and 5 to 8
        // the title, description and the two labels.
        super(bindingComponent, root_, 4, (TextView) bindings[9], (AppCompatEditText) bindings[1],
                (AppCompatEditText) bindings[3], (TextView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[5]);
        // Only the tagged views in slots 0 to 4 get their tags cleared; the id-mapped views are
        // left alone.
        this.newPassEdit.setTag(null);
        this.retypePassEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPassErrorView.setTag(null);
        this.retypeErrorView.setTag(null);
        setRootTag(root_);

        // Queues the first full bind; the constructor itself writes nothing to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 alone is enough for a full refresh because every mask tested in executeBindings
            // contains it.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Only variable id 22, the same id setViewModel notifies, is accepted. Any other id
        // returns false and changes nothing.
        switch (variableId) {
            case 22:
                setViewModel((ChangeDefaultPassViewModel) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setViewModel(@Nullable ChangeDefaultPassViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in every mask except the 64-only one. A new model therefore re-reads all
            // four fields and re-attaches both text watchers, but does not repeat
            // enablePasswordToggle.
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one dirty bit: slot 0 (confirmPasswordState) to 1, slot 1
        // (confirmPasswordError) to 2, slot 2 (newPasswordError) to 4 and slot 3
        // (newPasswordState) to 8. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return this.onChangeNewPass((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeRetypePass((ObservableField<String>) object, fieldId);
            case 2:
                return this.onChangeConfirmPass((ObservableField<String>) object, fieldId);
            case 3:
                return this.onChangeErrorMsg((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean newPassIsError = false, retypeIsError = false;
        String newPassValue = null, retypeValue = null, newPassError_message = null,
                retypePassError_message = null;
        TextViewBindingAdapter.OnTextChanged retypeWatcherListener = null, newPassWatcherListener = null;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that lands during a pass
            // sets fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeDefaultPassViewModel viewModel = this.viewModel;

        // 111 is the union of bits 1, 2, 4, 8, 32 and 64, so this whole read phase is skipped only
        // when none of them is set.
        if ((flags & 111L) != 0) {
            if ((flags & 97L) != 0) // confirm password
            {
                // A null view model gives null here. updateRegistration with null drops the
                // observer in slot 0, and retypeValue stays null, so retypeIsError stays false.
                ObservableField<String> confirmValueState = viewModel != null ? viewModel.confirmPasswordState : null;
                updateRegistration(0, confirmValueState);
                if (confirmValueState != null) {
                    retypeValue = confirmValueState.get();
                }

                if (retypeValue != null) {
                    // Only the exact string "error" counts as an error state. Any other value,
                    // including null, sends false to setVisible for the retype label.
                    retypeIsError = (retypeValue.equals("error"));
                }
            }
            if ((flags & 98L) != 0) // confirm error
            {
                ObservableField<String> retypeError = viewModel != null ? viewModel.confirmPasswordError : null;
                updateRegistration(1, retypeError);
                if (retypeError != null) {
                    retypePassError_message = retypeError.get();
                }
            }
            if ((flags & 100L) != 0) // new password error warning
            {
                ObservableField<String> newPassError = viewModel != null ? viewModel.newPasswordError : null;
                updateRegistration(2, newPassError);
                if (newPassError != null) {
                    newPassError_message = newPassError.get();
                }
            }
            // The watchers depend only on the view model, so they are rebuilt on bit 32 or 64 and
            // not on field changes. With a null view model both listeners stay null.
            if ((flags & 96L) != 0) { // new pass and confirm pass watcher
                if (viewModel != null) {
                    ChangePassBindingImpl.RetypePassWatcher oldRetypePassWatcher = this.retypeWatcher;
                    if (oldRetypePassWatcher == null) {
                        oldRetypePassWatcher = new ChangePassBindingImpl.RetypePassWatcher();
                        this.retypeWatcher = oldRetypePassWatcher;
                    }
                    // setViewModel returns the watcher itself, or null when it is handed null.
                    retypeWatcherListener = oldRetypePassWatcher.setViewModel(viewModel);
                }

                if (viewModel != null) {
                    ChangePassBindingImpl.NewPassWatcher oldRetypePassWatcher = this.newPassWatcher;
                    if (oldRetypePassWatcher == null) {
                        oldRetypePassWatcher = new ChangePassBindingImpl.NewPassWatcher();
                        this.newPassWatcher = oldRetypePassWatcher;
                    }
                    newPassWatcherListener = oldRetypePassWatcher.setViewModel(viewModel);
                }
            }

            if ((flags & 104L) != 0) { // new password state
                ObservableField<String> newPassvalueState = viewModel != null ? viewModel.newPasswordState : null;
                // Slot 3 here matches onFieldChange case 3, which sets bit 8 so that the next pass
                // comes back into this block.
                updateRegistration(3, newPassvalueState);

                if (newPassvalueState != null) {
                    newPassValue = newPassvalueState.get();
                }
                if (newPassValue != null) {
                    newPassIsError = newPassValue.equals("error");
                }
            }
        }

        //assign the values
        if ((flags & 104L) != 0) {
            // Example: newPasswordState becomes "error", slot 3 fires and sets bit 8, and 8 & 104
            // is non-zero, so "error" goes to setFieldState and true to setVisible.
            PasswordToggle.setFieldState(newPassEdit, newPassValue);
            ViewBindings.setVisible(newPassErrorView,
                    newPassIsError);
        }

        // Only a full refresh (bit 64) turns on the password toggles, so they are set once per
        // invalidateAll and not on every model change.
        if ((flags & 64L) != 0) {
            PasswordToggle.enablePasswordToggle(newPassEdit, true);
            PasswordToggle.enablePasswordToggle(retypePassEdit, true);
        }

        if ((flags & 96L) != 0) {
            // Only the onTextChanged slot is filled. Typing in newPassEdit reaches
            // onNewPasswordChanged through NewPassWatcher.
            TextViewBindingAdapter.setTextWatcher(newPassEdit, null, newPassWatcherListener, null, null);
            TextViewBindingAdapter.setTextWatcher(retypePassEdit, null, retypeWatcherListener, null, null);
        }

        if ((flags & 97L) != 0) {
            PasswordToggle.setFieldState(retypePassEdit, retypeValue);
            ViewBindings.setVisible(retypeErrorView,
                    retypeIsError);
        }

        if ((flags & 100L) != 0) {
            // The label text is written even when the message is null. Its visibility is driven
            // separately by the state blocks above.
            TextViewBindingAdapter.setText(newPassErrorView, newPassError_message);
        }

        if ((flags & 98L) != 0) {
            TextViewBindingAdapter.setText(retypeErrorView, retypePassError_message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still owed. executeBindings resets it to 0 at the start of
            // every pass.
            return dirtyFlags != 0L;
        }
    }

    /**
     * Only fieldId 0, a change of the observable's own value, marks bit 1; any other property id
     * is ignored and returns false.
     */
    private boolean onChangeNewPass(ObservableField<String> newPasswordState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, marking bit 2 for slot 1; the 98 mask turns it into a reload of the retype error
     * text.
     */
    private boolean onChangeRetypePass(ObservableField<String> confirmPassError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 4 for slot 2, which the 100 mask reads back as the new-password error text.
     */
    private boolean onChangeConfirmPass(ObservableField<String> confirmPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 8 for slot 3, which the 104 mask reads back as the new-password field state and
     * its label's visibility.
     */
    private boolean onChangeErrorMsg(ObservableField<String> confirmPasswordState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards each text change in the retype field to onConfirmPasswordChanged, with the
     * onTextChanged arguments unchanged.
     */
    public static class RetypePassWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ChangeDefaultPassViewModel viewModel;

        public ChangePassBindingImpl.RetypePassWatcher setViewModel(ChangeDefaultPassViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets executeBindings pass no listener at all.
            // Returning this lets one instance serve every pass.
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Uses the model stored by the latest setViewModel call, so a replaced model receives
            // the events from then on.
            this.viewModel.onConfirmPasswordChanged(charSequence, start, before, count);
        }
    }

    /**
     * Same forwarding for newPassEdit, into onNewPasswordChanged.
     */
    public static class NewPassWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ChangeDefaultPassViewModel viewModel;

        public ChangePassBindingImpl.NewPassWatcher setViewModel(ChangeDefaultPassViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            this.viewModel.onNewPasswordChanged(charSequence, start, before, count);
        }
    }

}
