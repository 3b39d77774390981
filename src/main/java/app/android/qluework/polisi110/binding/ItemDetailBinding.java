/*
 * Binds a user item view model to a list row with an avatar and two text lines. The view model's
 * four observable fields are registered in slots 0 to 3. A change to any of them, or a new view
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings later refreshes only the
 * views whose bits are set. The avatar goes to the image view; the name and the search query
 * together go through ViewBindings.setHighlightedText into the first line; the division fills the
 * second line.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.contact.model.UserItemViewModel;
import app.android.qluework.polisi110.binding2.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemDetailBinding extends AbstractProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so all four slots come from the views mapBindings finds in the
     * layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 avatar, 0x2 searchQuery, 0x4 name, 0x8 division, 0x10 a new view model, 0x20
     * everything. It starts with all bits set, then invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching cases 0 to 3 in onFieldChange. The views are passed as
        // avatar, primary text and secondary text, in that order.
        super(bindingComponent, root, 4
                , (CircleImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.ivAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x20 is in every mask of executeBindings, so it refreshes all
            // three views.
            mDirtyFlags = 0x20L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 avatar, 1 searchQuery (handled as
        // subtitle), 2 name, 3 division.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks bit 0x1;
        // other ids return false and bring no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(ObservableField<String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 22 is accepted; other ids return false and leave the view model
            // unchanged.
            if (22 == variableId) {
                setViewModel((UserItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in every mask, so swapping the view model, or clearing it to null,
            // re-reads all fields and moves the listeners to the new ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a change during binding sets
            // fresh bits and forces another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatar = null;
        ObservableField<String> viewModelAvatar1 = null;
        java.lang.String viewModelSubtitle = null;
        ObservableField<String> viewModelSubtitle1 = null;
        java.lang.String viewModelName = null;
        ObservableField<String> viewModelName1 = null;
        java.lang.String viewModelDetail = null;
        ObservableField<String> viewModelDetail1 = null;
        // One read of the view model keeps the whole pass on the same instance, even if
        // setViewModel runs meanwhile.
        UserItemViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar1 = viewModel.avatar;
                    }
                    updateRegistration(0, viewModelAvatar1);


                    if (viewModelAvatar1 != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatar = viewModelAvatar1.get();
                    }
            }
            // 0x36 joins bits 0x2 and 0x4 because both values feed one call. For example, a
            // searchQuery change sets 0x2 and still re-reads name, so setHighlightedText always
            // gets a current pair.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSubtitle1 = viewModel.searchQuery;
                        // read viewModel.name
                        viewModelName1 = viewModel.name;
                    }
                    updateRegistration(1, viewModelSubtitle1);
                    // Both slots are re-registered together, replacing listeners left from an
                    // earlier view model.
                    updateRegistration(2, viewModelName1);


                    if (viewModelSubtitle1 != null) {
                        // read viewModel.searchQuery.get()
                        viewModelSubtitle = viewModelSubtitle1.get();
                    }
                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.division
                        viewModelDetail1 = viewModel.division;
                    }
                    updateRegistration(3, viewModelDetail1);


                    if (viewModelDetail1 != null) {
                        // read viewModel.division.get()
                        viewModelDetail = viewModelDetail1.get();
                    }
            }
        }
        // Each view is updated under the same mask its value was read under, so a local left null
        // for an unset bit never reaches a view.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindings.loadImage(this.ivAvatar, viewModelAvatar);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            ViewBindings.setHighlightedText(this.tvPrimary, viewModelSubtitle, viewModelName);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The division string goes to TextView.setText directly; a null value leaves the line
            // empty.
            this.tvSecondary.setText(viewModelDetail);
        }
    }
}
