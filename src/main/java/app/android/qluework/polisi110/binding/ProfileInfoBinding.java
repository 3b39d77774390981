/*
 * Binds a NotificationItemViewModel to a row layout: its picture URL to the avatar, its seen flag
 * to the root background, its description to titleText, its createdAt time to subtitleText, its
 * name to valueText and its levelCodeName to statusText. Each of the six observables is registered
 * under its own slot, and a change to one sets a single dirty bit (0x01 to 0x20). setReportItem
 * sets 0x40 and invalidateAll sets 0x80. executeBindings takes and clears the bits and rewrites
 * only the views whose mask matches, so a change to seen touches the background alone.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.BR;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.notification.NotificationItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileInfoBinding extends ReportItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view needs an id-only slot, so sViewsWithIds is null and mapBindings fills only tagged
     * views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;

    public ProfileInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, and 1 to 5 are the bound child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask executeBindings tests, so the next pass rewrites all six
            // views.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        switch (variableId) {
            // Id 22 is the only variable accepted; anything else returns false and changes
            // nothing.
            case 22:
                setReportItem((NotificationItemViewModel) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setReportItem(@Nullable NotificationItemViewModel reportItem) {
        this.mViewModel = reportItem;
        synchronized (this) {
            // 0x40 lies in every per-field mask (0xc1 through 0xe0), so a new model refreshes
            // every view and re-registers all six observables.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String title = null;
        String description = null;
        String avatar = null;
        String status = null;
        boolean seen = false;
        long dateTime = 0L;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot-and-clear under the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationItemViewModel reportItem = this.mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {
            // Each block below follows the same pattern: fetch the observable from the model,
            // register it in its slot, then read it. A null model or observable leaves the default
            // value (null, false or 0).
            if ((dirtyFlags & 0xc1L) != 0) {
                // read reportItem.description
                ObservableField<String> descriptionReport = null;
                if ((reportItem != null)) {
                    // read reportItem.description
                    descriptionReport = reportItem.description;
                }
                // Slot 0 holds the description observable; its changes come back through
                // onFieldChange case 0 as bit 0x01.
                updateRegistration(0, descriptionReport);
                if (descriptionReport != null) {
                    // read reportItem.description.get()
                    description = descriptionReport.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read reportItem.createdAt
                ObservableLong dateTimeReport = null;
                if ((reportItem != null)) {
                    // read reportItem.createdAt
                    dateTimeReport = reportItem.createdAt;
                }
                // Slot 1 holds createdAt; with no model or no createdAt, dateTime stays 0 and
                // setDateTime receives 0.
                updateRegistration(1, dateTimeReport);
                if (dateTimeReport != null) {
                    // read reportItem.createdAt.get()
                    dateTime = dateTimeReport.get();
                }
            }
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // read reportItem.pictureUrl
            ObservableField<String> pictureUrl = null;
            if ((reportItem != null)) {
                // read reportItem.pictureUrl
                pictureUrl = reportItem.pictureUrl;
            }
            // Slot 2 holds pictureUrl; a null URL reaches loadImage as null.
            updateRegistration(2, pictureUrl);
            if (pictureUrl != null) {
                // read reportItem.pictureUrl.get()
                avatar = pictureUrl.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // read reportItem.seen
            ObservableBoolean seenReport = null;
            if ((reportItem != null)) {
                // read reportItem.seen
                seenReport = reportItem.seen;
            }
            // Slot 3 holds seen; with no model it stays false.
            updateRegistration(3, seenReport);
            if (seenReport != null) {
                // read reportItem.seen.get()
                seen = seenReport.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // read reportItem.name
            ObservableField<String> nameReport = null;
            if ((reportItem != null)) {
                // read reportItem.name
                nameReport = reportItem.name;
            }
            // Slot 4 holds name, whose value goes to valueText.
            updateRegistration(4, nameReport);
            if (nameReport != null) {
                // read reportItem.name.get()
                status = nameReport.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // read reportItem.levelCodeName
            ObservableField<String> levelCodeNameReport = null;
            if ((reportItem != null)) {
                // read reportItem.levelCodeName
                levelCodeNameReport = reportItem.levelCodeName;
            }
            // Slot 5 holds levelCodeName, whose value goes to statusText.
            updateRegistration(5, levelCodeNameReport);
            if (levelCodeNameReport != null) {
                // read reportItem.levelCodeName.get()
                title = levelCodeNameReport.get();
            }
        }
        // Each write uses the same mask as the read that produced its value, so a view is touched
        // only when its own input, the model or an invalidate changed. Example: dirtyFlags 0x08
        // matches only 0xc8, so only the background changes.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindings.loadImage(this.avatar, avatar);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindings.setBackgroundByState(this.rootLayout, seen);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, description);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewBindings.setDateTime(this.subtitleText, dateTime);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, status);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // statusText gets levelCodeName through setRoleLabel rather than plain setText.
            ViewBindings.setRoleLabel(this.statusText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the observable slot count; the children come from slots 1 to 5 and the root from
        // slot 0.
        super(bindingComponent, root, 6
                , (CircleImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.avatar.setTag(null);
        // The root is kept in this class because the superclass constructor does not take it;
        // setBackgroundByState applies the seen state to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used in executeBindings: 0 description, 1 createdAt, 2
        // pictureUrl, 3 seen, 4 name, 5 levelCodeName.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onProgressChanged((ObservableLong) object, fieldId);
            case 2:
                return onAvatarChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onPositionChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Handles slot 0 (description): a whole-object change sets 0x01, which refreshes only
     * titleText.
     */
    private boolean onNameChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1 (createdAt): sets 0x02, which refreshes only subtitleText.
     */
    private boolean onProgressChanged(ObservableLong field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x02L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2 (pictureUrl): sets 0x04, which reloads only the avatar image.
     */
    private boolean onAvatarChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x04L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3 (seen): sets 0x08, which updates only the root background.
     */
    private boolean onLoadingChanged(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x08L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 4 (name): sets 0x10, which refreshes only valueText.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5 (levelCodeName): sets 0x20, which refreshes only statusText.
     */
    private boolean onPositionChanged(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
}
