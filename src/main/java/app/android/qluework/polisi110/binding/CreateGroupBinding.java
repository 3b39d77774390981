/*
 * Binds the create-group screen to a CreateGroupViewModel through three observables: the group
 * name text, a flag for whether the name is valid, and the member count. Each observable change,
 * and each call to setViewModel or invalidateAll, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings re-reads only the values whose bits are set and then updates the matching views.
 * The avatar shows the name text and is enabled while the name is not valid. The icon is visible
 * while the name is valid. The count label shows the member count in parentheses. Clicks on the
 * avatar or the icon come back through ClickListener, and both call collectMemberIds.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateGroupBinding extends CreateGroupBaseBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids without a binding tag go to slots 4 to 9. The tagged root, avatar, icon and count
        // label take slots 0 to 3.
        viewIdMap.put(R.id.toolbar, 4);
        viewIdMap.put(R.id.bg_top, 5);
        viewIdMap.put(R.id.et_group_name, 6);
        viewIdMap.put(R.id.tv_member, 7);
        viewIdMap.put(R.id.line, 8);
        viewIdMap.put(R.id.rv_group_member, 9);
    }

    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    // update flag
    private long mDirtyFlags = -1L;

    public CreateGroupBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private CreateGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 3 observable slots (0 = groupNameText, 1 = groupNameValid, 2 = memberCount), which
        // match the updateRegistration calls below.
        super(bindingComponent, root, 3, (View) bindings[5], (AppCompatEditText) bindings[6],
                (CircleImageView) bindings[1], (ImageView) bindings[2], (View) bindings[8],
                (RecyclerView) bindings[9], (Toolbar) bindings[4], (TextView) bindings[3],
                (TextView) bindings[7]);
        // Clears the binding tags on the four tagged views now that they are held as fields.
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Positions 1 and 2 let onItemClicked tell an avatar click from an icon click.
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit. Each mask in executeBindings contains it, and 0x10
            // alone also reattaches the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 22 is accepted. Any other id returns false without any effect.
            if (22 == variableId) {
                setViewModel((CreateGroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(
            @androidx.annotation.Nullable CreateGroupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 marks a new model. It appears in the 0x19, 0x1a and 0x1c masks, so all three
            // observables are re-read from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot that was passed to updateRegistration. Slots outside 0 to
        // 2 return false and schedule nothing.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelGroupNameText((ObservableField<java.lang.String>) object, fieldId);
        case 1:
            return onChangeViewModelGroupNameValid((ObservableBoolean) object, fieldId);
        case 2:
            return onChangeViewModelMemberCount((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelGroupNameText(
            ObservableField<java.lang.String> ViewModelGroupNameText,
            int fieldId) {
        // Only fieldId 0, a change of the whole field, sets the name-text bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGroupNameValid(
            ObservableBoolean ViewModelGroupNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMemberCount(
            ObservableField<java.lang.String> ViewModelMemberCount,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so changes made during the pass set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        CreateGroupViewModel viewModel = this.viewModel;
        java.lang.String viewModelMemberCount = null;
        java.lang.String viewModelGroupNameText;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNameValid;
        boolean viewModelGroupNameValidGet;

        // 0x1f covers the name (0x1), valid (0x2), count (0x4), model (0x8) and full-refresh
        // (0x10) bits. When none of them is set, the values get defaults and nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<java.lang.String> groupNameTextField = null;

                if (viewModel != null) {
                    // read viewModel.groupNameText
                    groupNameTextField = viewModel.groupNameText;
                }

                // Moves slot 0 onto the current name field. A null field drops the old
                // registration, and the text then stays null.
                updateRegistration(0, groupNameTextField);

                if (groupNameTextField != null) {
                    // read viewModel.groupNameText.get()
                    viewModelGroupNameText = groupNameTextField.get();
                } else {
                    viewModelGroupNameText = null;
                }
            } else {
                viewModelGroupNameText = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelGroupNameValid = null;

                if (viewModel != null) {
                    // read viewModel.groupNameValid
                    viewModelGroupNameValid = viewModel.groupNameValid;
                }

                updateRegistration(1, viewModelGroupNameValid);

                // A null model or field reads as false, meaning not valid. The negated copy is
                // then true, so the avatar is enabled and the icon hidden.
                if (viewModelGroupNameValid != null) {
                    // read viewModel.groupNameValid.get()
                    viewModelGroupNameValidGet = viewModelGroupNameValid.get();
                } else {
                    viewModelGroupNameValidGet = false;
                }

                // read !viewModel.groupNameValid.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNameValid = !viewModelGroupNameValidGet;
            } else {
                androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNameValid = false;
                viewModelGroupNameValidGet = false;
            }
            // Example: a count of "3" becomes "(3)". Java string concatenation turns a null count
            // into "(null)".
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<java.lang.String> memberCountField = null;

                if (viewModel != null) {
                    // read viewModel.memberCount
                    memberCountField = viewModel.memberCount;
                }

                // Slot 2 now follows the current memberCount field. This is the only registration
                // that drives the count label.
                updateRegistration(2, memberCountField);

                if (memberCountField != null) {
                    // read viewModel.memberCount.get()
                    viewModelMemberCount = memberCountField.get();
                }

                // read (("(") + (viewModel.memberCount.get())) + (")")
                viewModelMemberCount = (("(") + (viewModelMemberCount)) + (")");
            }
        } else {
            // Reached only when no 0x1f bit is set, so none of these defaults is ever applied to a
            // view.
            viewModelGroupNameText = null;
            viewModelGroupNameValidGet = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNameValid = false;
        }
        // Both views depend on the same flag in opposite ways. The avatar gets the negated value
        // and the icon gets the raw value.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.setEnabledWithAlpha(this.avatar,
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGroupNameValid);
            ViewBindings.setVisible(this.icon, viewModelGroupNameValidGet);
        }
        // Listeners are attached only on a full refresh. This happens on construction and on later
        // invalidateAll calls, not when the model or a field changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatar.setOnClickListener(mCallback1);
            this.icon.setOnClickListener(mCallback2);
        }
        // The name text goes to the avatar view through ViewBindings.setLocalizedText. It runs on
        // name, model or full-refresh changes.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setLocalizedText(this.avatar, viewModelGroupNameText);
        }
        // Only the formatted count string computed above reaches countText.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.countText,
                    (viewModelMemberCount));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CreateGroupViewModel viewModel = this.viewModel;

        // Position 1 comes from the avatar listener and position 2 from the icon listener. Both
        // call the same model method, and any other position does nothing.
        switch (position) {
        case 1: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Skipped when no model is bound.
                viewModel.collectMemberIds();
            }
            break;
        }
        case 2: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Like position 1, this is skipped when no model is bound.
                viewModel.collectMemberIds();
            }
            break;
        }
        default:
            break;
        }
    }
}
