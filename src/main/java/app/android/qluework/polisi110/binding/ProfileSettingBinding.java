/*
 * Binds the account settings form to an AccountViewModel. Ten observables drive the name, email
 * and phone inputs, their error labels, four read-only profile fields, the avatar, a loading bar
 * and the save button's visibility. Each observable has a registration slot and a dirty bit from
 * 0x1 to 0x200; the view model variable has 0x400 and a full invalidate has 0x800. onFieldChange
 * and the setters set bits, and executeBindings clears them and refreshes only the views whose
 * masks match. Edits flow back through three inverse text listeners, and clicks reach
 * onItemClicked through ClickListener with source ids 1, 2 and 3.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.data.remote.model.auth.Division;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.model.user.UserLevelEntity;
import app.android.qluework.polisi110.ui.setting.account.AccountViewModel;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileSettingBinding extends SettingEditBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These three listeners are attached as text watchers on the email, name and phone inputs
     * during a full rebind, and each is built with this binding.
     */
    private InverseBindingListener emailInputandroidTextAttrChanged = new SettingTextInverseListener(this);
    private InverseBindingListener nameInputandroidTextAttrChanged = new NameTextListener(this);
    private InverseBindingListener usernameInputandroidTextAttrChanged = new ReasonTextListener(this);
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * The mboundView fields hold views that have no field in the base class; each number is the
     * view's index in the bindings array.
     */
    private final ScrollView mboundView0;
    private final ProgressBar mboundView1;
    private final AppCompatEditText mboundView11;
    private final AppCompatEditText mboundView12;
    private final AppCompatEditText mboundView13;
    private final FrameLayout mboundView3;
    private final TextInputLayout mboundView4;
    private final TextInputLayout mboundView6;
    private final AppCompatEditText mboundView8;
    private final TextInputLayout mboundView9;
    /**
     * Click callbacks created in the constructor with source ids 3, 1 and 2; each calls back into
     * onItemClicked on this binding.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    static {
        // With no included layouts and no id map, mapBindings finds all fifteen views, indices 0
        // to 14, by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProfileSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Like every onChange method here, it sets its bit and returns true only for fieldId 0, which
     * lets the base class schedule a rebind. Other ids return false and change nothing.
     */
    private boolean onChangeEmail(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProfile(ObservableField<User> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUsername(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every view mask and also gates listener attachment, so it alone
            // redoes the whole form, including the watchers and click handlers.
            mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings, and the flags set above tell it what to
        // refresh.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 22 is accepted. Other ids return false, and a value for 22 that is
            // not an AccountViewModel fails the cast.
            if (22 == variableId) {
                setSettingViewModel((AccountViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable AccountViewModel settingViewModel) {
        this.mViewModel = settingViewModel;
        synchronized (this) {
            // 0x400 appears in every view mask, so a new view model rereads all ten observables
            // and moves each slot's registration to it, but does not reattach listeners.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that variable 22 changed before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so changes arriving during the bind mark new bits
            // and lead to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountViewModel viewModel = this.mViewModel;
        int viewModelEmailErrorGet = 0;
        // Locals start at false, 0 or null and are replaced only when their mask matches and their
        // observable exists.
        boolean viewModelIsLoadingGet = false;
        String viewModelNameGet = null;
        String viewModelUsernameGet = null;
        String viewModelEmailGet = null;
        String profileUserGetNrp = null;
        String profileUserGetDivisionName = null;
        String profileUserGetPosition = null;
        String profileUserGetUserLevelEntityCodeName = null;
        boolean viewModelSaveEnabledGet = false;
        int viewModelNameErrorGet = 0;
        String viewModelAvatarUrlGet = null;
        int viewModelUsernameErrorGet = 0;
        // 0xfff covers all twelve bits, so any pending change enters the read phase.
        if ((0xfffL & dirtyFlags) != 0) {
            // Each mask combines a field's own bit with 0x400 and 0x800. Example: a saveEnabled
            // change sets 0x40, and 0x40 & 0xc40 is nonzero, so only saveEnabled is reread and the
            // save button's visibility set, while every other mask tests zero.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableInt viewModelEmailError = null;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.emailError;
                }
                // Slot numbers passed to updateRegistration must match the onFieldChange switch.
                // Passing null when the view model is missing drops the slot's old registration.
                updateRegistration(0, viewModelEmailError);

                if (viewModelEmailError != null) {
                    // The error ids stay 0 when the view model or the field is missing, and that 0
                    // is still passed to setErrorResource.
                    viewModelEmailErrorGet = viewModelEmailError.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableBoolean viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(1, viewModelIsLoading);

                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                updateRegistration(2, viewModelName);

                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> viewModelUsername = null;
                if (viewModel != null) {
                    viewModelUsername = viewModel.username;
                }
                updateRegistration(3, viewModelUsername);

                if (viewModelUsername != null) {
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateRegistration(4, viewModelEmail);

                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<User> viewModelProfile = null;
                if (viewModel != null) {
                    viewModelProfile = viewModel.profile;
                }
                updateRegistration(5, viewModelProfile);

                // Only the profile field itself is registered, not the User's own data, so these
                // four values refresh only when the profile field is set again, the view model is
                // replaced or all is invalidated.
                User viewModelProfileGet = null;
                if (viewModelProfile != null) {
                    viewModelProfileGet = viewModelProfile.get();
                }

                Division profileUserGetDivision = null;
                UserLevelEntity profileUserGetUserLevelEntity = null;
                // Each step is null-guarded. A null profile leaves all four strings null, and a
                // profile with a null division still yields its position and number while the
                // division text becomes null.
                if (viewModelProfileGet != null) {
                    profileUserGetDivision = viewModelProfileGet.getDivision();
                    profileUserGetPosition = viewModelProfileGet.getPosition();
                    profileUserGetUserLevelEntity = viewModelProfileGet.getUserLevelEntity();
                    profileUserGetNrp = viewModelProfileGet.getNrp();
                }

                if (profileUserGetDivision != null) {
                    profileUserGetDivisionName = profileUserGetDivision.getName();
                }
                if (profileUserGetUserLevelEntity != null) {
                    profileUserGetUserLevelEntityCodeName = profileUserGetUserLevelEntity.getCodeName();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableBoolean viewModelSaveEnabled = null;
                if (viewModel != null) {
                    viewModelSaveEnabled = viewModel.saveEnabled;
                }
                updateRegistration(6, viewModelSaveEnabled);

                if (viewModelSaveEnabled != null) {
                    viewModelSaveEnabledGet = viewModelSaveEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableInt viewModelNameError = null;
                if (viewModel != null) {
                    viewModelNameError = viewModel.nameError;
                }
                updateRegistration(7, viewModelNameError);

                if (viewModelNameError != null) {
                    viewModelNameErrorGet = viewModelNameError.get();
                }
            }
            // 0xd00 is the avatar bit 0x100 plus 0xc00; the next mask, 0xe00, likewise adds 0x200
            // for usernameError.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> viewModelAvatarUrl = null;
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(8, viewModelAvatarUrl);

                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableInt usernameError = null;
                if (viewModel != null) {
                    usernameError = viewModel.usernameError;
                }
                updateRegistration(9, usernameError);

                if (usernameError != null) {
                    viewModelUsernameErrorGet = usernameError.get();
                }
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ViewBindings.setVisible(this.saveButton, viewModelSaveEnabledGet);
        }
        // Listeners are attached only on a full rebind. A view model swap (0x400) keeps the
        // existing ones, which read this.mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {
            this.saveButton.setOnClickListener(this.mCallback4);
            this.avatar.setOnClickListener(this.mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            // The phone input's watcher is the listener stored under the username name, and the
            // same input shows viewModel.username below.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, usernameInputandroidTextAttrChanged);
            // The frame mboundView3 shares the avatar's click action through source id 2.
            this.mboundView3.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewBindings.loadImage(this.avatar, viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindings.setVisible(this.mboundView1, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // All four profile views are set together under one mask, each possibly to null when
            // the profile or its parts are missing.
            TextViewBindingAdapter.setText(this.mboundView11, profileUserGetUserLevelEntityCodeName);
            TextViewBindingAdapter.setText(this.mboundView12, profileUserGetDivisionName);
            TextViewBindingAdapter.setText(this.mboundView13, profileUserGetPosition);
            TextViewBindingAdapter.setText(this.mboundView8, profileUserGetNrp);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // Error ids go to the layouts as follows: usernameError to mboundView4, nameError to
            // mboundView6, emailError to mboundView9.
            ViewBindings.setErrorResource(this.mboundView4, viewModelUsernameErrorGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ViewBindings.setErrorResource(this.mboundView6, viewModelNameErrorGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ViewBindings.setErrorResource(this.mboundView9, viewModelEmailErrorGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial all-bits value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ProfileSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of registration slots, matching slots 0 to 9. The five typed views go
        // to the base class fields saveButton, avatar, emailInput, nameInput and phoneInput, in
        // that order.
        super(bindingComponent, root, 10
                , (Button) bindings[14]
                , (CircleImageView) bindings[2]
                , (AppCompatEditText) bindings[7]
                , (AppCompatEditText) bindings[10]
                , (AppCompatEditText) bindings[5]
        );
        // Tags are cleared after the views are taken from the array, removing the binding markers
        // mapBindings used to find them.
        this.saveButton.setTag(null);
        this.avatar.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AppCompatEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (AppCompatEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll, so the full rebind it requests attaches
        // non-null click listeners.
        this.mCallback4 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 3);
        this.mCallback5 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        this.mCallback6 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 2);
        invalidateAll();
    }

    private boolean onChangeSaveEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUsernameError(ObservableInt observableText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNameError(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Routes by registration slot; the order here must match the updateRegistration calls in
        // executeBindings, or a change would set the wrong bit.
        switch (localFieldId) {
            case 0:
                return onChangeEmailErrorField((ObservableInt) observable, fieldId);
            case 1:
                return onChangeLoadingState((ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeName((ObservableField<String>) observable, fieldId);
            case 3:
                return onChangeUsername((ObservableField<String>) observable, fieldId);
            case 4:
                return onChangeEmail((ObservableField<String>) observable, fieldId);
            case 5:
                return onChangeProfile((ObservableField<User>) observable, fieldId);
            case 6:
                return onChangeSaveEnabled((ObservableBoolean) observable, fieldId);
            case 7:
                return onChangeNameError((ObservableInt) observable, fieldId);
            case 8:
                return onChangeAvatarUrl((ObservableField<String>) observable, fieldId);
            case 9:
                return onChangeUsernameError((ObservableInt) observable, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is emailError with bit 0x1 and slot 1 is isLoading with 0x2; their handlers follow
     * the same fieldId 0 rule as the rest.
     */
    private boolean onChangeEmailErrorField(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAvatarUrl(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so a click after a swap reaches the current model,
        // and a click with no model does nothing.
        AccountViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        AccountViewModel viewModel3;
        AccountViewModel viewModel2;

        switch (sourceId) {
            // Source 1 is the avatar and source 2 the frame mboundView3, and both call
            // onAvatarClicked; source 3, the save button, calls saveProfile.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel2 = viewModel;
                    viewModel2.onAvatarClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel2 = viewModel;
                    viewModel2.onAvatarClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel3 = viewModel;
                    viewModel3.saveProfile();
                }
                break;
            }
        }
    }
}
