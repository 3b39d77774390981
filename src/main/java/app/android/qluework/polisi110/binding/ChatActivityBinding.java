/*
 * Binds a list screen layout to a ReportListViewModel and a title string. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and re-applies only the view updates whose mask they hit. The model's
 * searchText drives a status icon, empty-state text and subtitle visibility, and its flagState
 * switches between an empty-state panel and the list. The refresh and click callbacks both call
 * presenter.refresh().
 */
package app.android.qluework.polisi110.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.EmptyStateText;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.chat.listener.RefreshListener;
import app.android.qluework.polisi110.chat.presenter.ReportListViewModel;

public class ChatActivityBinding extends ListScreenBinding
        implements RefreshListener.Callback, ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids that carry no binding expression to binding slots 9 to 14. mapBindings
     * fills the other slots, 0 to 8, from the binding tags on the layout's views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.chat, 11);
        sViewsWithIds.put(R.id.bubble_notification, 12);
        sViewsWithIds.put(R.id.iv_chat, 13);
        sViewsWithIds.put(R.id.iv_optionsMenu, 14);
    }

    /**
     * Pending-update bits are 0x1 for a searchText change, 0x2 for a flagState change, 0x4 for
     * title set, 0x10 for view model set and 0x20 for full invalidation. Starting at -1 makes
     * hasPendingBindings true before the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout relativeLayout;
    private final LinearLayout linearLayout;
    private final ImageView ivChat;
    private final TextView tvStatus;
    private final TextView titleLabel;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final View.OnClickListener onClickListener;

    public ChatActivityBinding(DataBindingComponent bindingComponent, View root) {

        // 15 is the slot count, one for each index 0 to 14 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ChatActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for searchText and slot 1 for flagState, as
        // registered in executeBindings.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[9]
                , (View) bindings[12]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (RecyclerView) bindings[8]
                , (SwipeRefreshLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
        );
        // Root Layout
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Each setTag(null) clears the binding tag the view carried once its slot has been read.
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        this.ivChat = (ImageView) bindings[4];
        this.ivChat.setTag(null);
        this.tvStatus = (TextView) bindings[5];
        this.tvStatus.setTag(null);
        this.titleLabel = (TextView) bindings[6];
        this.titleLabel.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.subtitleText.setTag(null);

        // Tags the root with this binding so the binding can be found from the view later.
        this.setRootTag(root);
        // listeners
        onRefreshListener = new RefreshListener(this, 1);
        onClickListener = new ClickListener(this, 2);
        // Schedules the first full bind; without it no view would receive its initial values or
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs the flags. 0x20 is contained in every mask tested in
            // executeBindings (0x33, 0x31, 0x32, 0x24 and 0x20), so one full invalidation re-runs
            // every block, including the listener wiring.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change arriving during the bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final ReportListViewModel presenter = this.viewModel;

        // Example: after setViewModel alone the flags are 0x10. That hits 0x31 and 0x32, so both
        // view-model blocks run. It misses 0x20 and 0x24, so the listeners and title text are left
        // as they are.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                final ObservableField<String> mSearchText = presenter != null ? presenter.searchText : null;
                // Registering under slot 0 makes later searchText changes come back through
                // onFieldChange as local id 0, which sets bit 0x1. A null model or field yields a
                // null text.
                updateRegistration(0, mSearchText);
                final String _searchText = mSearchText != null ? mSearchText.get() : null;
                // Only the exact text "no_inet" makes subtitleText visible; a null text gives
                // false.
                final boolean _searchText_noInternet = _searchText != null ? _searchText.equals("no_inet") : false;
                {
                    ViewBindings.setStatusIcon(this.ivChat, _searchText);
                    EmptyStateText.setNoDataText(this.tvStatus, _searchText);
                    ViewBindings.setVisible(this.subtitleText, _searchText_noInternet);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                final ObservableBoolean mFlagState = presenter != null ? presenter.flagState : null;
                updateRegistration(1, mFlagState);
                // A missing model or field reads as false, which takes the cleared branch below.
                final boolean _flagState = mFlagState != null ? mFlagState.get() : false;
                final boolean _flagCleared = !_flagState;
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= _flagCleared ? 0x80L : 0x40L;
                }
                // When flagState is false, the relative layout gets the bg_task drawable, the
                // linear layout gets true and the list gets false. When it is true, the background
                // is set to null, the linear layout gets false and the list gets true.
                final Drawable _background = _flagCleared
                        ? ViewDataBinding.getDrawableFromResource(this.relativeLayout, R.drawable.bg_task) : null;
                {
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.relativeLayout, _background);
                    ViewBindings.setVisible(this.linearLayout, _flagCleared);
                    ViewBindings.setVisible(this.recyclerView, _flagState);
                }
            }
        }
        // The listeners stay valid across presenter swaps because they read this.viewModel when
        // they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            {
                this.refreshLayout.setOnRefreshListener(onRefreshListener);
                this.subtitleText.setOnClickListener(onClickListener);
            }
        }
        // 0x24 holds the title bit 0x4 and the full-invalidation bit, so setTitle re-applies only
        // this block.
        if ((dirtyFlags & 0x24L) != 0) {

            {
                ViewBindings.setTaskEmptyText(this.titleLabel, title);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Id 21 routes to setTitle and id 22 to setViewModel. Any other id changes nothing and
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
            if (21 == variableId) {
                setTitle((String) variable);
            }
            else if (22 == variableId) {
                setViewModel((ReportListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setTitle(String title) {
        // Stores the value before marking 0x4 so the next executeBindings reads the new title;
        // notifyPropertyChanged(21) then informs observers of this binding.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ReportListViewModel presenter) {
        // Bit 0x10 re-runs both view-model blocks, which also moves the two observable
        // registrations to the new model's fields.
        this.viewModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the searchText slot and id 1 is the flagState slot. Unknown ids return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onChangeTitle((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeLoading((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        // Only fieldId 0 marks the searchText slot dirty with bit 0x1, and returning true asks the
        // library for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemRefreshed(int position) {
        final ReportListViewModel presenter = this.viewModel;
        final boolean presenterJavaLangObjectNull = presenter != null ? true : false;
        if (presenterJavaLangObjectNull) {
            presenter.refresh();
        }
    }

    @Override
    public final void onItemClicked(int position, View view) {
        final ReportListViewModel presenter = this.viewModel;
        final boolean presenterJavaLangObjectNull = presenter != null ? true : false;
        if (presenterJavaLangObjectNull) {
            presenter.refresh();
        }
    }
}
