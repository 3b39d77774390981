/*
 * Binds a selected-contact item to its ContactItemViewModel, with the avatar image following
 * viewModel.avatar and the name text following viewModel.name. setViewModel, observable callbacks
 * (through onFieldChange) and invalidateAll each set a bit in dirtyFlags. executeBindings then
 * reads and clears those bits, re-registers the observables it reads and updates only the affected
 * views. The close icon is located but has nothing bound to it.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.chat.creategroup.ContactItemViewModel;
import app.android.qluework.polisi110.binding2.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public class ItemSelectedContactBindingImpl extends ItemSelectedContactBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Only the close icon is found by id, in slot 3. The root, avatar and name carry binding tags
     * and fill slots 0 to 2.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // data binding
    private long dirtyFlags = -1L;
    public ItemSelectedContactBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, sViewsWithIds));
    }
    private ItemSelectedContactBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 2
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the binding tags that mapBindings used on the tagged views. The close icon was
        // found by id and has none to clear.
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 avatar changed, 0x2 name changed, 0x4 viewModel replaced, 0x8 full rebind.
            // invalidateAll sets only 0x8, which every mask in executeBindings includes.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        switch (variableId) {
            // 22 is the viewModel variable id; any other id returns false.
            case 22:
                setViewModel((ContactItemViewModel) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setViewModel(@Nullable ContactItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // binding id of the viewModel variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the avatar observable and 1 the name observable, matching the
                // updateRegistration slots in executeBindings.
                return onChangeAvatar((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeAvatar(ObservableField<String> Avatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> ViewModelAvatar = null;
        String ViewModelAvatarGet = null;
        ObservableField<String> ViewModelName = null;
        String ViewModelNameGet = null;
        ContactItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means avatar, viewModel or full rebind. Example: after setViewModel only 0x4 is
            // set, so both 0xd and 0xe match and both fields are re-read. After an avatar change
            // only 0x1 is set, so the name branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    ViewModelAvatar = viewModel.avatar;
                }
                // Re-registering moves slot 0's listener to the current observable, or drops it
                // when that is null, so an earlier view model's avatar no longer triggers rebinds.
                updateRegistration(0, ViewModelAvatar);


                if (ViewModelAvatar != null) {
                    // read viewModel.avatar.get()
                    ViewModelAvatarGet = ViewModelAvatar.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    ViewModelName = viewModel.name;
                }
                updateRegistration(1, ViewModelName);


                if (ViewModelName != null) {
                    // read viewModel.name.get()
                    ViewModelNameGet = ViewModelName.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null viewModel or avatar, null is passed to loadImage.
            ViewBindings.loadImage(this.avatarImage, ViewModelAvatarGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, ViewModelNameGet);
        }
    }
}
