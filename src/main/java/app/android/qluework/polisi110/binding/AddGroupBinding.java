/*
 * Binds an add-group layout to an AddGroupViewModel: the model's isListVisible, isLoading and
 * isSaving fields drive the secondary list, the refresh spinner with the main list, and the
 * progress bar. Bits in mDirtyFlags record pending work: 1 list visible, 2 loading, 4 saving, 8
 * new model, 16 full invalidate. Setters and change callbacks set bits and ask for a rebind;
 * executeBindings takes and clears the bits and updates only the views they cover. Button clicks
 * and swipe refreshes return through ClickListener and RefreshListener to this object, which
 * forwards them to the model.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.chat.listener.RefreshListener;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.ui.chat.addgroup.AddGroupViewModel;

public class AddGroupBinding extends AddGroupBaseBinding implements ClickListener.Callback, RefreshListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and frame layout ids to slots 6 and 7 of the array mapBindings fills; the
     * other slots hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final ProgressBar progressBar;
    private final View.OnClickListener clickListener2;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 16.
     */
    private long mDirtyFlags = -1L;

    public AddGroupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * A fieldId of 0 means the observable's value as a whole changed; that sets bit 4 so the next
     * pass rereads isSaving, and returning true reports the change as handled.
     */
    private boolean onChangeSaving(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListVisible(ObservableBoolean observable, int index) {
        if (index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: 16 is in every mask executeBindings tests (0x19, 0x1a, 0x1c,
            // 0x10), so one pass rereads all three observables and attaches both listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the id of the view model variable; any other id returns false so the caller
            // knows nothing was set.
            if (22 == variableId) {
                setViewModel((AddGroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(AddGroupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls in 0x19, 0x1a and 0x1c, so the next pass registers all three observables
            // of the new model in place of the old ones.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        ObservableBoolean loadingObservable;
        boolean loading = false;
        ObservableBoolean listVisibleObservable;
        boolean listVisible = false;
        ObservableBoolean savingObservable;
        boolean saving = false;
        boolean notLoading = false;
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AddGroupViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is bits 1, 8 and 16. Example: if only saving changed, the flags are 4, 4 & 0x19
            // is 0, and this block is skipped.
            if ((dirtyFlags & 0x19L) != 0L) {
                listVisibleObservable = viewModel != null ? viewModel.isListVisible : null;
                // Slot 0 now listens to the current observable, or to none when the model is null,
                // so its later changes reach onFieldChange with localFieldId 0.
                this.updateRegistration(0, listVisibleObservable);
                if (listVisibleObservable != null) {
                    listVisible = listVisibleObservable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                loadingObservable = viewModel != null ? viewModel.isLoading : null;
                this.updateRegistration(1, loadingObservable);
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                }
                // With no model or a null observable, loading stays false and notLoading is true,
                // so the main list is shown.
                notLoading = !loading;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                savingObservable = viewModel != null ? viewModel.isSaving : null;
                this.updateRegistration(2, savingObservable);
                if (savingObservable != null) {
                    saving = savingObservable.get();
                }
            }
        }
        // Only invalidateAll sets bit 16, so the listeners are attached after construction or an
        // explicit invalidate.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.buttonAction.setOnClickListener(this.clickListener2);
            this.refreshLayout.setOnRefreshListener(this.onRefreshListener);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.refreshLayout.setRefreshing(loading);
            ViewBindings.setVisible(this.recyclerView, notLoading);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.setVisible(this.progressBar, saving);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindings.setVisible(this.secondaryRecyclerView, listVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private AddGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 refresh layout, 2 secondary list, 3 main list, 4 button, 5
        // progress bar, 6 toolbar, 7 frame. 3 is the number of observed fields, matching slots 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3, (Button) bindings[4], (FrameLayout) bindings[7],
                (RecyclerView) bindings[3], (RecyclerView) bindings[2],
                (ConstraintLayout) bindings[0], (Toolbar) bindings[6]);
        this.buttonAction.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.secondaryRecyclerView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 come back as the callback index; the handlers below ignore it, since
        // each callback kind has a single source.
        this.clickListener2 = new ClickListener(this, 2);
        this.onRefreshListener = new RefreshListener(this, 1);
        // Runs after the listeners exist, because the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeListVisible((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeSaving((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoading(ObservableBoolean observable, int index) {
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
        AddGroupViewModel viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onSubmitClicked();
        }
    }

    @Override
    public final void onItemRefreshed(int _internalCallbackIndex) {
        AddGroupViewModel viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.refresh();
        }
    }
}
