/*
 * Binds a report card item to a ProgressFollowUpFragment stored as its model; the only behavior is
 * a click listener on the icon that makes the fragment open its media viewer. Bit 1 of mDirtyFlags
 * marks a new model and bit 2 a full invalidate, but executeBindings acts on bit 2 alone,
 * attaching the listener. Clicks return through ClickListener to onItemClicked, which reads the
 * model at click time.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.ui.detailreport.ProgressFollowUpFragment;

public class DetailReportCardBinding extends DetailReportItemBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id; slots 0 and 1, the card and the icon, are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.iv_groups, 4);
        sViewsWithIds.put(R.id.lbl_desc, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.padding, 7);
    }

    /**
     * -1 until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener1;

    public DetailReportCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 18 is the id of the model variable; any other id returns false.
            if (18 == variableId) {
                setViewModel((ProgressFollowUpFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(ProgressFollowUpFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // No view depends on bit 1, so a new model only makes hasPendingBindings true and
            // schedules a pass that changes nothing.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProgressFollowUpFragment viewModel = this.mViewModel;
        // Only invalidateAll sets bit 2, so the listener is attached after construction or an
        // explicit invalidate.
        if ((dirtyFlags & 2L) != 0L) {
            this.ivIcon.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    private DetailReportCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots differ from the parameter order: 0 card, 1 icon, 2 image frame, 3 play icon, 4
        // groups icon, 5 label, 6 description, 7 padding view.
        super(bindingComponent, root, 0, (CardView) bindings[0], (FrameLayout) bindings[2], (ImageView) bindings[4],
                (ImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[5],
                (View) bindings[7], (TextView) bindings[6]);
        this.cardView.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        this.clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int _internalCallbackIndex, View _internalCallbackView) {
        ProgressFollowUpFragment viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;
        // A click before a model is set does nothing.
        if (hasViewModel) {
            viewModel.openMediaViewer();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
