/*
 * Two-way binds six switches to six ObservableBoolean fields of a NotificationSettingViewModel
 * held as presenter. Going in, each field is registered in its own slot (0 to 5), and a change
 * sets the matching bit from 0x1 to 0x20; executeBindings then reads only the dirty fields and
 * sets the switches' checked state. Going out, each switch has a CheckedChangeListener whose id,
 * from 1 to 6, picks the presenter setter in onItemChecked. setViewModel sets 0x40 and
 * invalidateAll sets 0x80, and both reach every switch.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.android.qluework.polisi110.chat.listener.CheckedChangeListener;
import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingViewModel;

public class SettingSwitchesBinding extends AbstractSettingBinding implements CheckedChangeListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no id table; the constructor reads the root at index 0 and the six switches at
     * indices 1 to 6 from the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final SwitchCompat switchPrimary;
    @NonNull
    private final SwitchCompat switchQuaternary;
    @NonNull
    private final SwitchCompat switchQuinary;
    @NonNull
    private final SwitchCompat switchSecondary;
    @NonNull
    private final SwitchCompat switchSenary;
    @NonNull
    private final SwitchCompat switchTertiary;
    /**
     * The six listener fields are created once in the constructor and attached only on a full
     * rebind.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener switchPrimaryListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener switchQuaternaryListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener switchQuinaryListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener switchSecondaryListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener switchSenaryListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener switchTertiaryListener;
    /**
     * Bits 0x1 to 0x20 are one per observable slot, 0x40 is presenter and 0x80 is full rebind; the
     * value is -1 until invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public SettingSwitchesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six switches.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SettingSwitchesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Six observable slots, one for each switch field registered in executeBindings; no views
        // are handed to AbstractSettingBinding.
        super(bindingComponent, root, 6);

        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);

        SwitchCompat switchPrimary = (SwitchCompat) bindings[1];
        this.switchPrimary = switchPrimary;
        switchPrimary.setTag(null);

        SwitchCompat switchSecondary = (SwitchCompat) bindings[2];
        this.switchSecondary = switchSecondary;
        switchSecondary.setTag(null);

        SwitchCompat switchTertiary = (SwitchCompat) bindings[3];
        this.switchTertiary = switchTertiary;
        switchTertiary.setTag(null);

        SwitchCompat switchQuaternary = (SwitchCompat) bindings[4];
        this.switchQuaternary = switchQuaternary;
        switchQuaternary.setTag(null);

        SwitchCompat switchQuinary = (SwitchCompat) bindings[5];
        this.switchQuinary = switchQuinary;
        switchQuinary.setTag(null);

        SwitchCompat switchSenary = (SwitchCompat) bindings[6];
        this.switchSenary = switchSenary;
        switchSenary.setTag(null);

        this.setRootTag(root);
        // Each listener gets this binding as callback plus an id, and the ids match the cases of
        // onItemChecked; for example switchSenaryListener uses 6, which calls setSwitchSenary.
        // They are built before invalidateAll so the first pass can attach them.
        this.switchSenaryListener = new CheckedChangeListener(this, 6);
        this.switchQuaternaryListener = new CheckedChangeListener(this, 4);
        this.switchTertiaryListener = new CheckedChangeListener(this, 3);
        this.switchPrimaryListener = new CheckedChangeListener(this, 1);
        this.switchQuinaryListener = new CheckedChangeListener(this, 5);
        this.switchSecondaryListener = new CheckedChangeListener(this, 2);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full rebind re-reads all six
            // fields and reattaches the listeners.
            dirtyFlags = 128;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Only id 22 is accepted, cast to NotificationSettingViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        switch (variableId) {
            case 22:
                setViewModel((NotificationSettingViewModel) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setViewModel(@Nullable NotificationSettingViewModel presenter) {
        // presenter is inherited from AbstractSettingBinding; it is stored before 0x40 is set so
        // executeBindings sees the new instance.
        this.presenter = presenter;
        synchronized (this) {
            // 0x40 is in every field mask (193 to 224 all include 64), so a new presenter makes
            // all six fields be re-read and re-registered against it.
            dirtyFlags |= 0x40;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings, not the method
        // names: slot 0 is switchSenary, 1 switchPrimary, 2 switchTertiary, 3 switchSecondary, 4
        // switchQuaternary and 5 switchQuinary. Each handler sets bit 1 << slot and returns true
        // so ViewDataBinding schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSwitchOne((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSwitchSix((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSwitchTwo((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSwitchThree((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelSwitchFour((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelSwitchFive((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSwitchOne(ObservableBoolean viewModelSwitchOne, int fieldId) {
        // Only field id 0, which ObservableBoolean reports for a value change, marks the bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchSix(ObservableBoolean viewModelSwitchSix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchTwo(ObservableBoolean viewModelSwitchTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchThree(ObservableBoolean viewModelSwitchThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchFour(ObservableBoolean viewModelSwitchFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchFive(ObservableBoolean viewModelSwitchFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemChecked(int position, @NonNull CompoundButton compoundButton, boolean checked) {
        // position is the listener id given in the constructor: 1 primary, 2 secondary, 3
        // tertiary, 4 quaternary, 5 quinary, 6 senary. Nothing happens without a presenter or for
        // any other position.
        boolean variableNotEmpty = false;

        switch(position) {
            case 1:
                variableNotEmpty = (this.presenter != null);
                if (variableNotEmpty) {
                    this.presenter.setSwitchPrimary(checked);
                }
                break;
            case 2:
                variableNotEmpty = (this.presenter != null);
                if (variableNotEmpty) {
                    this.presenter.setSwitchSecondary(checked);
                }
                break;
            case 3:
                variableNotEmpty = (this.presenter != null);
                if (variableNotEmpty) {
                    this.presenter.setSwitchTertiary(checked);
                }
                break;
            case 4:
                variableNotEmpty = (this.presenter != null);
                if (variableNotEmpty) {
                    this.presenter.setSwitchQuaternary(checked);
                }
                break;
            case 5:
                variableNotEmpty = (this.presenter != null);
                if (variableNotEmpty) {
                    this.presenter.setSwitchQuinary(checked);
                }
                break;
            case 6:
                variableNotEmpty = (this.presenter != null);
                if (variableNotEmpty) {
                    this.presenter.setSwitchSenary(checked);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        NotificationSettingViewModel presenter;
        boolean switchOne = false;
        boolean switchTwo = false;
        boolean switchThree = false;
        boolean switchFour = false;
        boolean switchFive = false;
        boolean switchSix = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        presenter = this.presenter;
        // 255 covers the eight bits in use (0x1 to 0x80), so any dirty bit enters the read
        // section.
        if ((255 & dirtyFlags) != 0) {
            // 193 is 0x80 | 0x40 | 0x1, meaning a full rebind, a new presenter or a change in slot
            // 0. The same pattern with 0x2, 0x4, 0x8, 0x10 and 0x20 gives 194, 196, 200, 208 and
            // 224.
            if ((dirtyFlags & 193) != 0) {
                ObservableBoolean switchSenary = presenter != null ?
                        presenter.switchSenary : null;
                updateRegistration(0, switchSenary);
                if (switchSenary != null) {
                    // The local names do not follow the switches: switchFive holds
                    // presenter.switchSenary and is applied to the senary switch. A null presenter
                    // or field leaves it false.
                    switchFive = switchSenary.get();
                }
            }
            if ((dirtyFlags & 194) != 0) {
                ObservableBoolean switchPrimary = presenter != null ?
                        presenter.switchPrimary : null;
                updateRegistration(1, switchPrimary);
                if (switchPrimary != null) {
                    switchSix = switchPrimary.get();
                }
            }
            if ((dirtyFlags & 196) != 0) {
                ObservableBoolean switchTertiary = presenter != null ?
                        presenter.switchTertiary : null;
                updateRegistration(2, switchTertiary);
                if (switchTertiary != null) {
                    switchTwo = switchTertiary.get();
                }
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableBoolean switchSecondary = presenter != null ?
                        presenter.switchSecondary : null;
                updateRegistration(3, switchSecondary);
                if (switchSecondary != null) {
                    switchThree = switchSecondary.get();
                }
            }
            if ((dirtyFlags & 208) != 0) {
                ObservableBoolean switchQuaternary = presenter != null ?
                        presenter.switchQuaternary : null;
                updateRegistration(4, switchQuaternary);
                if (switchQuaternary != null) {
                    switchFour = switchQuaternary.get();
                }
            }
            if ((dirtyFlags & 224) != 0) {
                ObservableBoolean switchQuinary = presenter != null ? presenter.switchQuinary : null;
                updateRegistration(5, switchQuinary);
                if (switchQuinary != null) {
                    switchOne = switchQuinary.get();
                }
            }
        }
        if ((dirtyFlags & 194) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value does not fire the switch's checked listener. Example:
            // a change in presenter.switchTertiary hits slot 2 and sets 0x4; 196 matches, so only
            // switchTertiary is read and updated, while 193 & 0x4 is 0 and the other switches are
            // skipped.
            CompoundButtonBindingAdapter.setChecked(this.switchPrimary, switchSix);
        }
        // Bit 0x80 is only set by invalidateAll, so the listeners are attached on a full rebind.
        if ((dirtyFlags & 128) != 0) {
            // With a null InverseBindingListener, setListeners installs the given listener
            // directly as the switch's checked-change listener.
            CompoundButtonBindingAdapter.setListeners (this.switchPrimary, switchPrimaryListener, null);
            CompoundButtonBindingAdapter.setListeners (this.switchSecondary, switchSecondaryListener, null);
            CompoundButtonBindingAdapter.setListeners (this.switchTertiary, switchTertiaryListener, null);
            CompoundButtonBindingAdapter.setListeners (this.switchQuaternary, switchQuaternaryListener, null);
            CompoundButtonBindingAdapter.setListeners (this.switchQuinary, switchQuinaryListener, null);
            CompoundButtonBindingAdapter.setListeners (this.switchSenary, switchSenaryListener, null);
        }
        if ((dirtyFlags & 200) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchSecondary, switchThree);
        }
        if ((dirtyFlags & 196) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchTertiary, switchTwo);
        }
        if ((dirtyFlags & 208) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchQuaternary, switchFour);
        }
        if ((dirtyFlags & 224) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchQuinary, switchOne);
        }
        if ((dirtyFlags & 193) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchSenary, switchFive);
        }
    }
}
