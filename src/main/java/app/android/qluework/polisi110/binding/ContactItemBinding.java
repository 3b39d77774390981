/*
 * Binds one contact row to a UserItemViewModel. Its selected flag drives the row highlight and an
 * icon, its avatar string loads into the circular profile image, its name is shown with the search
 * query highlighted, and its division fills the subtitle. Each of the five observables is
 * registered in its own slot, so a change marks a single dirty bit. executeBindings then re-runs
 * only the blocks whose mask includes that bit.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.contact.model.UserItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactItemBinding extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: all five slots, the root at 0 and the views at 1 to 4, come from
     * binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The bits are 0x1 selected, 0x2 avatar, 0x4 search query, 0x8 name, 0x10 division, 0x20 view
     * model set and 0x40 full invalidation. The initial -1 reads as pending until invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final ImageView ivIcon;

    public ContactItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, numbered 0 to 4 in the order executeBindings registers them.
        super(bindingComponent, root, 5
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        this.profileImage.setTag(null);
        // Root Layout
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[4];
        this.ivIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x40 lies in every mask in executeBindings, so a full invalidation redraws all four
            // blocks.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UserItemViewModel userItemViewModel = viewModel;

        // 0x7f covers every bit the blocks below test, so a pass with none of those bits skips all
        // view work.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                final ObservableBoolean mSelected = userItemViewModel != null ? userItemViewModel.selected : null;
                updateRegistration(0, mSelected);
                // A null model or field reads as unselected, so the row gets an unhighlighted
                // background and the icon gets false.
                final boolean _isSelected = mSelected != null ? mSelected.get() : false;
                {
                    ViewBindings.setHighlightBackground(this.rootLayout, _isSelected);
                    ViewBindings.setVisibleOrHidden(this.ivIcon, _isSelected);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                final ObservableField<String> mAvatar = userItemViewModel != null ? userItemViewModel.avatar : null;
                updateRegistration(1, mAvatar);
                final String _avatar = mAvatar != null ? mAvatar.get() : null;
                {
                    ViewBindings.loadImage(this.profileImage, _avatar);
                }
            }
            // The title depends on two observables, so a change to either the search query (0x4)
            // or the name (0x8) re-runs this block. For example, typing a query sets 0x4, which
            // hits 0x6c and leaves the other three blocks alone.
            if ((dirtyFlags & 0x6cL) != 0) {
                final ObservableField<String> mSearchText = userItemViewModel != null ? userItemViewModel.searchQuery : null;
                updateRegistration(2, mSearchText);
                final ObservableField<String> mTitle = userItemViewModel != null ? userItemViewModel.name : null;
                updateRegistration(3, mTitle);
                final String _searchText = mSearchText != null ? mSearchText.get() : null;
                final String _title = mTitle != null ? mTitle.get() : null;
                {
                    ViewBindings.setHighlightedText(this.titleText, _searchText, _title);
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                final ObservableField<String> mSubtitle = userItemViewModel != null ? userItemViewModel.division : null;
                updateRegistration(4, mSubtitle);
                // A null division text is passed straight to setText.
                final String _subtitle = mSubtitle != null ? mSubtitle.get() : null;
                {
                    this.subtitleText.setText(_subtitle);
                }
            }
        }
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
            // Only id 22 is accepted and others return false; a value of another type fails the
            // cast with ClassCastException.
            if (22 == variableId) {
                setViewModel((UserItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(UserItemViewModel viewModel) {
        // Bit 0x20 is in every block mask, so a new model re-registers all five observables and
        // refreshes the whole row.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 selected, 1 avatar, 2 search query, 3 name and 4 division. Whatever its
        // name, each handler sets its slot's bit (0x1, 0x2, 0x4, 0x8 or 0x10) when fieldId is 0.
        switch (localFieldId) {
            case 0: {
                return onChangeLoading((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeTitle((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeDescription((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeStatus((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        // fieldId 0 is the only id acted on, and returning true asks the library to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
