/*
 * Drives the report filter layout from a ReportFilterViewModel: it watches three observables of
 * the model (the loading flag, the selected source types and the selected statuses), recomputes
 * button, footer and icon state when they change, and routes eight clickable views to model
 * methods. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears those bits, then recomputes only the groups whose bits are
 * set. Bits 0x1, 0x2 and 0x4 track the observables, 0x10 a new view model and 0x20 a full
 * invalidation. Click listeners are attached only on full invalidation.
 */
package app.android.qluework.polisi110.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.ObservableArrayList;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterViewModel;
import app.android.qluework.polisi110.common.constants.AppConstants;

public class ReportFilterBindingImpl extends ReportFilterBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views located by id fill slots 10 to 20; they are handed to the base class but never
        // written by executeBindings.
        sViewsWithIds.put(R.id.tv_filter, 10);
        sViewsWithIds.put(R.id.source, 11);
        sViewsWithIds.put(R.id.tv_officer, 12);
        sViewsWithIds.put(R.id.tv_society, 13);
        sViewsWithIds.put(R.id.status, 14);
        sViewsWithIds.put(R.id.tv_wait, 15);
        sViewsWithIds.put(R.id.imageView4, 16);
        sViewsWithIds.put(R.id.tv_process, 17);
        sViewsWithIds.put(R.id.imageView5, 18);
        sViewsWithIds.put(R.id.tv_done, 19);
        sViewsWithIds.put(R.id.ImageView6, 20);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener per clickable view; each is final and reused across rebinds, so setViewModel
     * never needs to re-create them.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings; invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ReportFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0, the nine bound views at 1 to 9 and the id-only views at 10 to
        // 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ReportFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields: index 0 is isLoading, 1 selectedItems and 2 filters, matching
        // the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            , (ImageView) bindings[20]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (View) bindings[7]
            );
        // Tags are cleared on the views located by binding tag, after mapBindings has used them;
        // views located by id are left as they are.
        this.btnApply.setTag(null);
        this.btnConfirm.setTag(null);
        this.iconFilter.setTag(null);
        this.iconFive.setTag(null);
        this.iconFour.setTag(null);
        this.iconOne.setTag(null);
        this.iconThree.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAction.setTag(null);
        this.vFooter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 8);
        // The second argument is the source id that onItemClicked switches on; for example id 8
        // (mCallback6) is attached to btnConfirm and ends in onConfirmClicked, and id 2
        // (mCallback12) is attached to iconThree and ends in onExternalTypeClicked.
        mCallback4 = new ClickListener(this, 6);
        mCallback2 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 7);
        mCallback12 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 5);
        mCallback10 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first bind, which is also the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 32 is 0x20, the full-refresh bit; it is part of every mask in executeBindings
                // and is the only bit that attaches click listeners.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the id used for the view model here and in notifyPropertyChanged; any other id
            // returns false.
            if (22 == variableId) {
                setViewModel((ReportFilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in the masks 0x31, 0x32 and 0x34, so a new model re-registers and
            // recomputes all three observable groups, while the listeners stay as attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so each observable sets its own
        // bit; unknown indices return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMViewModelSelectedItems((ObservableArrayList<String>) object, fieldId);
            case 2 :
                return onChangeMViewModelFilters((ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelIsLoading(ObservableBoolean MViewModelIsLoading, int fieldId) {
        // Only fieldId 0 marks the loading bit; returning true is what makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelSelectedItems(ObservableArrayList<String> MViewModelSelectedItems, int fieldId) {
        // Bit 0x2 set here is picked up through the masks 0x32 and 0x37 in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelFilters(ObservableArrayList<String> MViewModelFilters, int fieldId) {
        // Bit 0x4 reaches the filters group through the masks 0x34 and 0x37.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one lock, so a change that arrives during binding sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so every group in this pass works on the same model even if
        // setViewModel runs concurrently.
        ReportFilterViewModel mViewModel = this.mViewModel;
        String mViewModelFiltersCompleteStatus = null;
        String mViewModelFiltersProcessStatus = null;
        String mViewModelFiltersWaitStatus = null;
        String mViewModelSelectedItemsExternalType = null;
        String mViewModelSelectedItemsInternalType = null;
        ObservableBoolean mViewModelIsLoading = null;
        boolean mViewModelIsLoadingIsTrue = false;
        ObservableArrayList<String> mViewModelSelectedItems = null;
        ObservableArrayList<String> mViewModelFilters = null;
        boolean selectedItemsContainsInternalType = false;
        boolean selectedItemsContainsExternalType = false;
        boolean filtersContainsProcessStatus = false;
        boolean filtersContainsCompleteStatus = false;
        boolean filtersContainsWaitStatus = false;
        int vFooterViewBlueViewWhiteGrey = 0;
        Drawable btnConfirmAndroidDrawableBtnConfirmFrameBottomRightBlueSolidBtnConfirmFrameBottomGreySolid = null;

        // The status constants are needed only when the filters group is recomputed, that is when
        // 0x4, 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x34L) != 0) {
            mViewModelFiltersCompleteStatus = AppConstants.completeStatus;
            mViewModelFiltersProcessStatus = AppConstants.processStatus;
            mViewModelFiltersWaitStatus = AppConstants.waitStatus;
        }
        // Likewise the type constants feed only the selected-items group, masked by 0x2, 0x10 and
        // 0x20.
        if ((dirtyFlags & 0x32L) != 0) {
            mViewModelSelectedItemsExternalType = AppConstants.externalType;
            mViewModelSelectedItemsInternalType = AppConstants.internalType;
        }

        // 0x37 is the union of all data bits; the nested blocks then narrow to the group that
        // changed.
        if ((dirtyFlags & 0x37L) != 0) {

                // Loading group: it re-registers the observer, reads the flag and precomputes the
                // footer colour (colorPrimaryDark when true, whiteGrey otherwise) and the
                // confirm-button background (blue solid frame when true, grey solid frame
                // otherwise).
                if ((dirtyFlags & 0x31L) != 0) {
                        if (mViewModel != null) {
                            // read viewModel.isLoading
                            mViewModelIsLoading = mViewModel.isLoading;
                        }
                        // Runs even when the model is null, so passing null drops the observer on
                        // a previous model's isLoading.
                        updateRegistration(0, mViewModelIsLoading);


                        // A null model or flag leaves the value false, giving the grey footer, the
                        // grey button and a disabled confirm button.
                        if (mViewModelIsLoading != null) {
                            // read viewModel.isLoading.get()
                            mViewModelIsLoadingIsTrue = mViewModelIsLoading.get();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(mViewModelIsLoadingIsTrue) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read viewModel.isLoading ? @color/colorPrimaryDark : @color/whiteGrey
                        vFooterViewBlueViewWhiteGrey = ((mViewModelIsLoadingIsTrue) ? (ViewDataBinding.getColorFromResource(vFooter, R.color.colorPrimaryDark)) : (ViewDataBinding.getColorFromResource(vFooter, R.color.whiteGrey)));


                        // read viewModel.isLoading ? @drawable/frame_bottom_right_blue_solid : @drawable/frame_bottom_grey_solid
                        btnConfirmAndroidDrawableBtnConfirmFrameBottomRightBlueSolidBtnConfirmFrameBottomGreySolid = ((mViewModelIsLoadingIsTrue) ? (ViewDataBinding.getDrawableFromResource(btnConfirm, R.drawable.frame_bottom_right_blue_solid)) : (ViewDataBinding.getDrawableFromResource(btnConfirm, R.drawable.frame_bottom_grey_solid)));
                }
                // Selected-items group: reads which of the two source types are in the list; a
                // null list leaves both false.
                if ((dirtyFlags & 0x32L) != 0) {


                        if (mViewModel != null) {
                            // read viewModel.selectedItems
                            mViewModelSelectedItems = mViewModel.selectedItems;
                        }
                        // Index 1 ties this list's change callbacks to
                        // onChangeMViewModelSelectedItems and bit 0x2.
                        updateRegistration(1, mViewModelSelectedItems);


                        if (mViewModelSelectedItems != null) {
                            // read viewModel.selectedItems.contains(AppConstants.internalType)
                            selectedItemsContainsInternalType = mViewModelSelectedItems.contains(mViewModelSelectedItemsInternalType);
                            // read viewModel.selectedItems.contains(AppConstants.externalType)
                            selectedItemsContainsExternalType = mViewModelSelectedItems.contains(mViewModelSelectedItemsExternalType);
                        }

                    if((dirtyFlags & 0x32L) != 0) {
                        if(selectedItemsContainsInternalType) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(selectedItemsContainsExternalType) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
                // Filters group: checks the three status constants against the list, and each
                // contains result later drives one icon tint.
                if ((dirtyFlags & 0x34L) != 0) {


                        if (mViewModel != null) {
                            // read viewModel.filters
                            mViewModelFilters = mViewModel.filters;
                        }
                        // Index 2 ties list changes to bit 0x4, so adding or removing a status
                        // re-runs this group and the 0x34 view block but not the other groups.
                        updateRegistration(2, mViewModelFilters);


                        if (mViewModelFilters != null) {
                            // read viewModel.filters.contains(AppConstants.processStatus)
                            filtersContainsProcessStatus = mViewModelFilters.contains(mViewModelFiltersProcessStatus);
                            // read viewModel.filters.contains(AppConstants.completeStatus)
                            filtersContainsCompleteStatus = mViewModelFilters.contains(mViewModelFiltersCompleteStatus);
                            // read viewModel.filters.contains(AppConstants.waitStatus)
                            filtersContainsWaitStatus = mViewModelFilters.contains(mViewModelFiltersWaitStatus);
                        }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (filtersContainsProcessStatus) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (filtersContainsCompleteStatus) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (filtersContainsWaitStatus) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                }
            }
        // Only a full refresh attaches listeners; they look up this.mViewModel at click time, so a
        // later setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnApply.setOnClickListener(mCallback5);
            this.btnConfirm.setOnClickListener(mCallback6);
            this.iconFilter.setOnClickListener(mCallback4);
            this.iconFive.setOnClickListener(mCallback10);
            this.iconFour.setOnClickListener(mCallback2);
            this.iconOne.setOnClickListener(mCallback3);
            this.iconThree.setOnClickListener(mCallback12);
            this.tvAction.setOnClickListener(mCallback1);
        }
        // Applies the loading-group values under the same 0x31 mask that computed them, so
        // defaults are never written over live state.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setBackground(this.btnConfirm, btnConfirmAndroidDrawableBtnConfirmFrameBottomRightBlueSolidBtnConfirmFrameBottomGreySolid);
            // The button is enabled exactly when isLoading is true, in step with its blue
            // background.
            this.btnConfirm.setEnabled(mViewModelIsLoadingIsTrue);
            ViewBindingAdapter.setBackground(this.vFooter, Converters.convertColorToDrawable(vFooterViewBlueViewWhiteGrey));
        }
        // Each icon's tint follows the status whose handler its click calls: iconFilter complete,
        // iconOne process, iconFour wait.
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindings.setTintPrimary(this.iconFilter, filtersContainsCompleteStatus);
            ViewBindings.setTintPrimary(this.iconOne, filtersContainsProcessStatus);
            ViewBindings.setTintPrimary(this.iconFour, filtersContainsWaitStatus);
        }
        // Same pairing for source types: iconThree external and iconFive internal, matching
        // onExternalTypeClicked and onInternalTypeClicked.
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindings.setTintPrimary(this.iconThree, selectedItemsContainsExternalType);
            ViewBindings.setTintPrimary(this.iconFive, selectedItemsContainsInternalType);
        }
    }

    // dispatches the clicks of the ClickListener instances by their source id
    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Ids 1 to 8 come from the listeners built in the constructor; any other id falls to
        // default and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ReportFilterViewModel mViewModel = this.mViewModel;
                // The local copy keeps a concurrent setViewModel(null) between the check and the
                // call from causing a NullPointerException; with no model the click is ignored.
                if (mViewModel != null) {
                    mViewModel.onActionClicked();
                }
                break;
            }
            case 2: {
                ReportFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onExternalTypeClicked();
                }
                break;
            }
            case 3: {
                ReportFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onInternalTypeClicked();
                }
                break;
            }
            case 4: {
                ReportFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onWaitStatusClicked();
                }
                break;
            }
            case 5: {
                ReportFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onProcessStatusClicked();
                }
                break;
            }
            case 6: {
                ReportFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onCompleteStatusClicked();
                }
                break;
            }
            case 7: {
                ReportFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onApplyClicked();
                }
                break;
            }
            case 8: {
                ReportFilterViewModel mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    mViewModel.onConfirmClicked();
                }
                break;
            }
            default:
                break;
        }
    }
}
