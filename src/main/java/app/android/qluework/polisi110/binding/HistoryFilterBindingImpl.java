/*
 * Binds a history filter panel to a FilterViewModel. Three model fields are observed: applyEnabled
 * in slot 0 (dirty bit 1), selectedSources in slot 1 (bit 2) and selectedStatuses in slot 2 (bit
 * 4); bit 16 marks a new model and bit 32 a full invalidate. executeBindings tints two source
 * icons and two status icons by whether the lists contain AppConstants values. It also styles and
 * enables the reset button and footer from applyEnabled. Seven ClickListener instances carry
 * indexes 1 to 7 back to onItemClicked, which calls the matching model method.
 */
package app.android.qluework.polisi110.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.ObservableArrayList;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.ui.task.filter.FilterViewModel;

public class HistoryFilterBindingImpl extends HistoryFilterBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 17 are found by id; slots 0 to 8 are the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_filter, 9);
        sViewsWithIds.put(R.id.source, 10);
        sViewsWithIds.put(R.id.tv_officer, 11);
        sViewsWithIds.put(R.id.tv_society, 12);
        sViewsWithIds.put(R.id.status, 13);
        sViewsWithIds.put(R.id.tv_wait, 14);
        sViewsWithIds.put(R.id.imageView4, 15);
        sViewsWithIds.put(R.id.tv_process, 16);
        sViewsWithIds.put(R.id.imageView5, 17);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll sets it to 32.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener returns its index to onItemClicked; the number in the field name equals that
     * index.
     */
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener2;

    public HistoryFilterBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 18 slots, indexes 0 to 17.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * A fieldId of 0 marks a list change; it sets bit 4 so the next pass re-checks the status
     * memberships.
     */
    private boolean onChangeSelectedStatuses(ObservableArrayList<String> list, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 32 is in every mask tested below (0x31, 0x32, 0x34, 0x37,
            // 0x20), so one pass refreshes every bound view and attaches all seven listeners.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the id of the model variable; other ids return false.
            if (22 == variableId) {
                setViewModel((FilterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(FilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 falls in 0x31, 0x32 and 0x34, so the next pass re-registers all three
            // observables against the new model.
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock so a change during the pass sets new bits and
            // triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FilterViewModel viewModel = this.mViewModel;
        String processStatus = null;
        String waitStatus = null;
        String externalType = null;
        String internalType = null;
        boolean viewModelApplyEnabled = false;
        boolean selectedStatusesContainsProcess = false;
        boolean selectedStatusesContainsWait = false;
        // 0x34 is bits 4, 16 and 32; the status constants are read only when the status branch
        // below will use them, and 0x32 does the same for the source constants.
        if ((dirtyFlags & 0x34L) != 0L) {
            processStatus = AppConstants.processStatus;
            waitStatus = AppConstants.waitStatus;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            externalType = AppConstants.externalType;
            internalType = AppConstants.internalType;
        }
        boolean selectedSourcesContainsInternal = false;
        boolean selectedSourcesContainsExternal = false;
        int colorPrimaryDarkFooter = 0;
        Drawable drawableResetBtn = null;
        // 0x37 covers bits 1, 2, 4, 16 and 32, every case that needs the model read. Example: only
        // applyEnabled changed, flags 1: 1 & 0x37 is 1, so this runs, but 1 & 0x32 and 1 & 0x34
        // are 0, so only the applyEnabled block executes.
        if ((0x37L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableBoolean applyEnabledObservable = viewModel != null ? viewModel.applyEnabled : null;
                // Slot 0 follows the current model's applyEnabled, or nothing when the model is
                // null.
                this.updateRegistration(0, applyEnabledObservable);
                if (applyEnabledObservable != null) {
                    viewModelApplyEnabled = applyEnabledObservable.get();
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (viewModelApplyEnabled) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 16384L;
                    }
                }
                // With no model or a null observable, viewModelApplyEnabled stays false, so the
                // footer gets whiteGrey and the reset button the grey frame and is disabled.
                colorPrimaryDarkFooter = viewModelApplyEnabled
                        ? getColorFromResource(this.vFooter, R.color.colorPrimaryDark)
                        : getColorFromResource(this.vFooter, R.color.whiteGrey);
                drawableResetBtn = viewModelApplyEnabled
                        ? getDrawableFromResource(this.btnReset, R.drawable.frame_bottom_right_blue_solid)
                        : getDrawableFromResource(this.btnReset, R.drawable.frame_bottom_grey_solid);
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableArrayList<String> selectedSourcesObservable = viewModel != null ? viewModel.selectedSources : null;
                this.updateRegistration(1, selectedSourcesObservable);
                if (selectedSourcesObservable != null) {
                    // contains compares by equals against the constant strings; a null list leaves
                    // both results false.
                    selectedSourcesContainsInternal = selectedSourcesObservable.contains(internalType);
                    selectedSourcesContainsExternal = selectedSourcesObservable.contains(externalType);
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= selectedSourcesContainsInternal ? 128L : 64L;
                }
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= selectedSourcesContainsExternal ? 131072L : 65536L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableArrayList<String> selectedStatusesObservable = viewModel != null ? viewModel.selectedStatuses : null;
                this.updateRegistration(2, selectedStatusesObservable);
                if (selectedStatusesObservable != null) {
                    // Same pattern for statuses: a null list leaves both results false.
                    selectedStatusesContainsProcess = selectedStatusesObservable.contains(processStatus);
                    selectedStatusesContainsWait = selectedStatusesObservable.contains(waitStatus);
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= selectedStatusesContainsProcess ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    dirtyFlags |= selectedStatusesContainsWait ? 8192L : 4096L;
                }
            }
        }
        // Only invalidateAll sets bit 32, so the listeners are attached after construction or an
        // explicit invalidate.
        if ((dirtyFlags & 0x20L) != 0L) {
            // Index routing: btnFilter 6 dismiss, btnReset 7 apply, iconFirst 2
            // toggleSourceSecond, iconSecond 5 toggleStatusFirst, iconThird 3 toggleSourceFirst,
            // iconFourth 4 toggleStatusSecond, textSixth 1 clearSelection.
            this.btnFilter.setOnClickListener(this.clickListener6);
            this.btnReset.setOnClickListener(this.clickListener7);
            this.iconFirst.setOnClickListener(this.clickListener2);
            this.iconSecond.setOnClickListener(this.clickListener5);
            this.iconThird.setOnClickListener(this.clickListener3);
            this.iconFourth.setOnClickListener(this.clickListener4);
            this.textSixth.setOnClickListener(this.clickListener1);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // Drawable, enabled state and footer color are all derived from the same
            // viewModelApplyEnabled value computed above.
            ViewBindingAdapter.setBackground(this.btnReset, drawableResetBtn);
            this.btnReset.setEnabled(viewModelApplyEnabled);
            // Converters.convertColorToDrawable wraps the int color in a ColorDrawable for the
            // background.
            ViewBindingAdapter.setBackground(this.vFooter, Converters.convertColorToDrawable(colorPrimaryDarkFooter));
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // iconFirst follows membership of externalType and iconThird of internalType.
            ViewBindings.setTintPrimary(this.iconFirst, selectedSourcesContainsExternal);
            ViewBindings.setTintPrimary(this.iconThird, selectedSourcesContainsInternal);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // iconSecond follows processStatus and iconFourth waitStatus.
            ViewBindings.setTintPrimary(this.iconSecond, selectedStatusesContainsProcess);
            ViewBindings.setTintPrimary(this.iconFourth, selectedStatusesContainsWait);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private HistoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, matching slots 0 to 2 in onFieldChange; the array indexes pick which
        // located view fills each parameter of HistoryFilterBinding.
        super(bindingComponent, root, 3, (Button) bindings[7], (Button) bindings[8], (ImageView) bindings[2],
                (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[15],
                (ImageView) bindings[17], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[9],
                (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[1], (TextView) bindings[12],
                (TextView) bindings[14], (View) bindings[6]);
        this.btnFilter.setTag(null);
        this.btnReset.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSixth.setTag(null);
        this.vFooter.setTag(null);
        setRootTag(root);
        // Each listener is built with this object as callback and the index that onItemClicked
        // switches on.
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener3 = new ClickListener(this, 3);
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 applyEnabled, 1
        // selectedSources, 2 selectedStatuses; an unknown slot is ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeApplyEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeSelectedSources((ObservableArrayList<String>) object, fieldId);
            case 2:
                return this.onChangeSelectedStatuses((ObservableArrayList<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeApplyEnabled(ObservableBoolean observable, int index) {
        // fieldId 0 sets bit 1 so the next pass restyles the reset button and footer.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedSources(ObservableArrayList<String> list, int index) {
        // fieldId 0 sets bit 2 so the next pass re-checks the source memberships.
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int _internalCallbackIndex, View _internalCallbackView) {
        // Every case reads the model at tap time and does nothing when none is set; an index
        // outside 1 to 7 is ignored.
        switch (_internalCallbackIndex) {
            case 1: {
                FilterViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.clearSelection();
                }
                break;
            }
            case 2: {
                FilterViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.toggleSourceSecond();
                }
                break;
            }
            case 3: {
                FilterViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.toggleSourceFirst();
                }
                break;
            }
            case 4: {
                FilterViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.toggleStatusSecond();
                }
                break;
            }
            case 5: {
                FilterViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.toggleStatusFirst();
                }
                break;
            }
            case 6: {
                FilterViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.dismiss();
                }
                break;
            }
            case 7: {
                FilterViewModel viewModel = this.mViewModel;
                boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.apply();
                }
                break;
            }
            default:
                break;
        }
    }
}
