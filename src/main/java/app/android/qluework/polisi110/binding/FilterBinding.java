/*
 * Binds the sort and filter sheet to a SortViewModel. Its ascending flag selects which radio
 * button is checked, and a shared listener forwards radio changes to the model. The ascending
 * observable sets bit 0x1, setFilter sets 0x2 and invalidateAll sets 0x4. executeBindings reads
 * these bits to decide what to refresh. The reset and apply buttons report clicks through
 * ClickListener at positions 1 and 2, which call requestDismiss and emitSortEvent on the model.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.chat.sort.SortViewModel;

public class FilterBinding extends FilterFormBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The tagged root, two buttons and the radio group take slots 0 to 3. These untagged views
        // take slots 4 to 7 of the 8-slot array.
        viewIdMap.put(R.id.tv_filter, 4);
        viewIdMap.put(R.id.rb_asce, 5);
        viewIdMap.put(R.id.rb_desce, 6);
        viewIdMap.put(R.id.view, 7);
    }

    // views
    private final ConstraintLayout mboundView0;
    // variables
    private FilterBinding.FilterCheckListener mCheckedHandler;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 goes to btnReset and mCallback2 to btnApply, and their positions pick the branch
     * in onItemClicked.
     */
    private final View.OnClickListener mCallback2;

    // update flag
    private long mDirtyFlags = -1L;

    public FilterBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a single observable slot, 0, which is the ascending flag.
        super(bindingComponent, root, 1, (Button) bindings[2], (Button) bindings[3],
                (RadioGroup) bindings[1], (RadioButton) bindings[5], (RadioButton) bindings[6],
                (TextView) bindings[4], (View) bindings[7]);
        this.btnReset.setTag(null);
        this.btnApply.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit. It reattaches the button listeners and, through the 0x7
            // and 0x6 masks, refreshes the radio group.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 22 is routed to setFilter. Any other id returns false.
            if (22 == variableId) {
                setFilter((SortViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFilter(@androidx.annotation.Nullable SortViewModel Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            // 0x2 marks a new model. It causes the checked button and the radio listener to be
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false.
        switch (localFieldId) {
        case 0:
            return onChangeFilterSortOrder((ObservableBoolean) object,
                    fieldId);
        }
        return false;
    }

    private boolean onChangeFilterSortOrder(ObservableBoolean FilterSortOrder,
            int fieldId) {
        // Only fieldId 0, a change of the whole flag, marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The ascending flag is kept as 1 or 0. Both a null model and a null field leave it at 0.
        int androidxDatabindingViewDataBindingSafeUnboxFilterSortOrderGet = 0;
        ObservableBoolean filterSortOrder = null;
        SortViewModel filter = mFilter;
        int filterBooleanRbAsceRbDesce = 0;
        FilterBinding.FilterCheckListener filterCheckListener = null;

        // The ascending flag and the checked id are recomputed together whenever any of the three
        // bits is set.
        if ((dirtyFlags & 0x7L) != 0) {

            if (filter != null) {
                // read filter.ascending
                filterSortOrder = filter.ascending;
            }

            // Moves slot 0 onto the current ascending observable. A null value drops the old
            // registration.
            updateRegistration(0, filterSortOrder);

            if (filterSortOrder != null) {
                // read filter.ascending.get()
                androidxDatabindingViewDataBindingSafeUnboxFilterSortOrderGet = filterSortOrder.get()
                        ? 1
                        : 0;
            }
            // This always holds inside the enclosing block. The extra bits are recorded only in
            // the local copy, and nothing later in this method tests them.
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxFilterSortOrderGet != 0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read filter.ascending.get() ? @id/rb_asce : @id/rb_desce
            filterBooleanRbAsceRbDesce = androidxDatabindingViewDataBindingSafeUnboxFilterSortOrderGet != 0
                    ? R.id.rb_asce
                    : R.id.rb_desce;
            // The listener is refetched only for a new model or a full refresh. It stays null when
            // no model is bound, which detaches the listener.
            if ((dirtyFlags & 0x6L) != 0 && filter != null) {

                // read getFilterCheckListener(filter)
                filterCheckListener = getFilterCheckListener(filter);
            }
        }
        // Button listeners are attached only on a full refresh, such as the one the constructor
        // triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnReset.setOnClickListener(mCallback1);
            this.btnApply.setOnClickListener(mCallback2);
        }
        // Example: ascending true checks rb_asce. false, or no model, checks rb_desce. The adapter
        // calls check only when that id is not already the checked one.
        if ((dirtyFlags & 0x7L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.rg,
                    filterBooleanRbAsceRbDesce);
        }
        // With a null listener the radio group ends up with no checked-change listener from this
        // binding.
        if ((dirtyFlags & 0x6L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.rg,
                    filterCheckListener, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int position, View view) {
        // localize variables for thread safety
        // filter
        SortViewModel filter = mFilter;
        // filter != null
        boolean filterJavaLangObjectNull = false;
        // Position 1 (reset) asks the model to dismiss the sheet. Position 2 (apply) asks it to
        // emit a sort event. Nothing happens without a model.
        switch (position) {
        case 1:
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                // filter.requestDismiss()
                filter.requestDismiss();
            }
            break;
        case 2:
            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {
                // filter.emitSortEvent()
                filter.emitSortEvent();
            }
            break;
        default:
            break;
        }

    }

    @androidx.annotation.NonNull
    private FilterCheckListener getFilterCheckListener(
            SortViewModel value) {
        // A single listener instance is created lazily and rebound to each new model.
        if (mCheckedHandler == null) {
            mCheckedHandler = new FilterCheckListener();
        }
        return mCheckedHandler.bind(value);
    }

    /**
     * Passes each checked-change event, with the group and the checked id, to the bound model's
     * onRadioChecked.
     */
    public static class FilterCheckListener implements RadioGroup.OnCheckedChangeListener {

        private SortViewModel presenter;

        public FilterCheckListener bind(SortViewModel value) {
            this.presenter = value;
            // A null model gives null, so the radio group is left with no listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {

            // read presenter
            presenter.onRadioChecked(radioGroup, i);
        }
    }
}
