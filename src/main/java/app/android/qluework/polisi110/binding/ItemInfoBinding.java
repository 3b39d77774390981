/*
 * Binds one notification item row. Six observables on a NotificationItemViewModel feed an avatar
 * image, a background state, a timestamp and three text views. Each observable owns one bit in
 * mDirtyFlags, the view model variable owns 0x40 and a full invalidate owns 0x80. Observable
 * callbacks arrive through onFieldChange, which routes by registration slot to an onChange method
 * that sets the bit, and the base class then schedules executeBindings. executeBindings takes and
 * clears the bits and refreshes only the views whose mask they hit. setUser and invalidateAll set
 * bits the same way and request the rebind directly.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.notification.NotificationItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemInfoBinding extends ProfileInfoBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sDynamicIds = null;
    /**
     * Only the progress view is mapped by id, to index 7 of the bindings array. The other seven
     * views, at indices 0 to 6, are found through their binding tags, so the mapBindings size of 8
     * must cover index 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sDynamicIds, sViewsWithIds));
    }

    /**
     * Only a fieldId of 0 marks the field dirty and returns true, which lets the base class
     * schedule a rebind. Any other id returns false and nothing is redrawn. Every onChange method
     * in this class follows this rule with its own bit.
     */
    private boolean onChangeDescription(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLevelCodeName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assigned rather than OR-ed. 0x80 is part of every view mask in
            // executeBindings, so it alone refreshes every view and re-registers every observable.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the only variable id this layout accepts. Any other id returns false so the
            // caller knows it was not applied, and a value of the wrong type for id 22 fails the
            // cast with ClassCastException.
            if (22 == variableId) {
                setUser((NotificationItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable NotificationItemViewModel user) {
        this.viewModel = user;
        synchronized (this) {
            // 0x40 is in every view mask, so a new view model rereads all six fields and moves
            // each registration slot to the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock. A change that lands while the views are
            // being set therefore marks fresh bits and produces another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationItemViewModel viewModel = this.viewModel;
        boolean userSeenBoolean0 = false;
        long userCreatedAtLong0 = 0;
        String userDescriptionGet = null;
        String userName = null;
        String userPictureUrlGet = null;
        String userLevelCodeName = null;
        if ((0xffL & dirtyFlags) != 0) {

            // Each mask is the field's own bit plus 0x40 and 0x80. Example: a change to
            // description sets 0x1, and 0x1 & 0xc1 is nonzero, so only the description is reread
            // and positionText set. 0x1 & 0xc2, the createdAt mask, is zero, so the other views
            // stay as they are.
            if ((dirtyFlags & 0xc1L) != 0) {

                ObservableField<String> userDescription = null;
                if (viewModel != null) {
                    userDescription = viewModel.description;
                }
                // updateRegistration points slot 0 at the current observable, or at none when it
                // is null, so later changes reach onFieldChange with localFieldId 0. Slot numbers
                // here must match the switch cases there.
                updateRegistration(0, userDescription);

                if (userDescription != null) {
                    userDescriptionGet = userDescription.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                ObservableLong userCreatedAt = null;
                if (viewModel != null) {
                    userCreatedAt = viewModel.createdAt;
                }
                updateRegistration(1, userCreatedAt);
                if (userCreatedAt != null) {
                    // A missing view model or field leaves the timestamp at 0, which is still
                    // passed to setDateTime.
                    userCreatedAtLong0 = userCreatedAt.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                ObservableField<String> userPictureUrl = null;
                if (viewModel != null) {
                    userPictureUrl = viewModel.pictureUrl;
                }
                updateRegistration(2, userPictureUrl);

                if (userPictureUrl != null) {
                    userPictureUrlGet = userPictureUrl.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                ObservableBoolean userSeen = null;
                if (viewModel != null) {
                    userSeen = viewModel.seen;
                }
                updateRegistration(3, userSeen);

                if (userSeen != null) {
                    userSeenBoolean0 = userSeen.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                ObservableField<String> userName1 = null;
                if (viewModel != null) {
                    userName1 = viewModel.name;
                }
                updateRegistration(4, userName1);

                if (userName1 != null) {
                    userName = userName1.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                ObservableField<String> userLevel = null;
                if (viewModel != null) {
                    userLevel = viewModel.levelCodeName;
                }
                updateRegistration(5, userLevel);

                if (userLevel != null) {
                    userLevelCodeName = userLevel.get();
                }
            }
        }
        // A value left at its default because its bit was clear is never written, since the same
        // mask also skips its view here.
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindings.setBackgroundByState(this.nameLayout, userSeenBoolean0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindings.loadImage(this.avatarImage, userPictureUrlGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.positionText, userDescriptionGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindings.setDateTime(this.nameText, userCreatedAtLong0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, userName);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindings.setRoleLabel(this.subtitleText, userLevelCodeName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-bits value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable registration slots, matching slots 0 to 5 in
        // executeBindings. The array indices pick each view by its position in the mapped layout.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[1]
                , (CircleImageView) bindings[2]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.nameLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.positionText.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Requests the first full bind once every view field is assigned.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDescription((ObservableField<String>) observable, fieldId);
            case 1:
                return onChangeCreatedAt((ObservableLong) observable, fieldId);
            case 2:
                return onChangePictureUrl((ObservableField<String>) observable, fieldId);
            case 3:
                return onChangeSeen((ObservableBoolean) observable, fieldId);
            case 4:
                return onChangeName((ObservableField<String>) observable, fieldId);
            case 5:
                return onChangeLevelCodeName((ObservableField<String>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeCreatedAt(ObservableLong observableLong, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePictureUrl(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSeen(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
}
