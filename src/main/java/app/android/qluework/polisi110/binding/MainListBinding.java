/*
 * Drives a swipe-refreshable task list screen from a TaskListViewModel and a query string. Three
 * observables of the model (isLoading, status, hasItems) are registered in slots 0 to 2, and each
 * change sets its own bit in dirtyFlags; setQuery and setViewModel set 0x8 and 0x20, and
 * invalidateAll sets 0x40. executeBindings snapshots and clears those bits, re-reads only the
 * values whose bits are set and pushes them into the views' visibility, background, icon and text.
 * The refresh and click callbacks both call refresh on the model.
 */
package app.android.qluework.polisi110.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.chat.listener.RefreshListener;
import app.android.qluework.polisi110.chat.task.TaskListViewModel;
import app.android.qluework.polisi110.binding2.EmptyStateText;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class MainListBinding extends RefreshableListBaseBinding implements ClickListener.Callback,  RefreshListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    /**
     * Built once in the constructor with this binding as its callback and id 2, and attached to
     * titleText on a full rebind.
     */
    @Nullable
    private final View.OnClickListener titleClickListener;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final ImageView optionsIcon;
    @NonNull
    private final TextView primaryText;
    @NonNull
    private final TextView secondaryText;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Bit layout: 0x1 isLoading, 0x2 status, 0x4 hasItems, 0x8 query, 0x20 viewModel, 0x40 full
     * rebind; -1 marks everything until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public MainListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at index 0 and thirteen further views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private MainListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Three observable slots, matching the registrations in executeBindings; the base class
        // gets app bar (11), search input (2), search icon (13), menu icon (12), list (10), swipe
        // layout (3), empty text (1) and title (9).
        super(bindingComponent, root, 3, (AppBarLayout) bindings[11], (EditText) bindings[2], (ImageView) bindings[13], (ImageView) bindings[12], (RecyclerView) bindings[10], (SwipeRefreshLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[9]);

        // Every view except appBar, searchIcon and menuIcon, the three listed in viewsWithIds, has
        // its tag cleared after mapping.
        this.searchInput.setTag(null);
        CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        RelativeLayout contentLayout = (RelativeLayout) bindings[4];
        this.contentLayout = contentLayout;
        this.contentLayout.setTag(null);
        LinearLayout bottomLayout = (LinearLayout) bindings[5];
        this.bottomLayout = bottomLayout;
        this.bottomLayout.setTag(null);

        ImageView optionsIcon = (ImageView) bindings[6];
        this.optionsIcon = optionsIcon;
        this.optionsIcon.setTag(null);

        TextView primaryText = (TextView) bindings[7];
        this.primaryText = primaryText;
        this.primaryText.setTag(null);

        TextView secondaryText = (TextView) bindings[8];
        this.secondaryText = secondaryText;
        this.secondaryText.setTag(null);

        this.listView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.emptyText.setTag(null);
        this.titleText.setTag(null);

        this.setRootTag(root);
        // The listeners are created before invalidateAll so that the first full rebind (bit 0x40)
        // can attach them.
        this.titleClickListener = new ClickListener(this, 2);
        this.onRefreshListener = new RefreshListener(this, 1);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x40 is set, and every update mask in executeBindings includes it, so a
            // full rebind re-evaluates all views and reattaches the listeners.
            dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Ids 21 and 22 route to setQuery and setViewModel; any other id returns false so the caller
     * knows the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        switch (variableId) {
            case 21: {
                setQuery((String) variable);
                break;
            }
            case 22: {
                setViewModel((TaskListViewModel) variable);
                break;
            }
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setQuery(@Nullable String query) {
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        // Tells observers of this binding that the bindable with id 21 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TaskListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in the masks for isLoading, status and hasItems, so a new model makes
            // executeBindings re-read and re-register all three observables.
            dirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 isLoading, 1 status, 2
        // hasItems. Returning true lets ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelQuery((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelFlag(ObservableBoolean viewModelFlag, int fieldId) {
        // ObservableBoolean and ObservableField report a value change with field id 0; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQuery(ObservableField<String> viewModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClicked(int position, @NonNull View view) {
        // position and view are not used; with no model set the click does nothing.
        boolean variableNotEmpty = (this.viewModel != null);
        if (variableNotEmpty) {
            this.viewModel.refresh();
        }
    }
    @Override
    public final void onItemRefreshed(int position) {
        // Does the same as a click: it asks the model to refresh, and is ignored while viewModel
        // is null.
        boolean variableNotEmpty = (this.viewModel != null);
        if (variableNotEmpty) {
            this.viewModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable backgroundTask = null;
        boolean loading = false;
        boolean hasItems = false;
        String status = null;
        boolean bgTask = false;
        boolean emptyTask = false;
        boolean loadStatus = false;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so bits set by another thread while views are
            // being updated survive into the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String query = this.query;
        TaskListViewModel viewModel = this.viewModel;
        // 0x67 is the union of the three observable masks below, so the whole read section is
        // skipped when only the query changed (0x8).
        boolean variableNotEmpty = ((dirtyFlags & 0x67) != 0);
        boolean dirtyFlag0 = ((dirtyFlags & 0x61) != 0);
        if (variableNotEmpty) {
            if (dirtyFlag0) {
                ObservableBoolean flag = viewModel != null ?
                        viewModel.isLoading : null;
                // Re-registering slot 0 moves the listener to the current model's isLoading, or
                // drops it when the model is null.
                updateRegistration(0, flag);
                if (flag != null) {
                    emptyTask = flag.get();
                }
                // With no model, isLoading counts as false and bgTask becomes true; for example a
                // null viewModel gives searchInput false and emptyText true.
                bgTask = !emptyTask;
            }
            if ((dirtyFlags & 0x62) != 0) {
                ObservableField<String> flags = viewModel != null ? viewModel.status : null;
                updateRegistration(1, flags);
                if (flags != null) {
                    status = flags.get();
                }
                if (status != null) {
                    // Only the exact status "no_inet" makes loadStatus true, which feeds
                    // titleText's visibility; a null status keeps it false.
                    loadStatus = status.equals("no_inet");
                }
            }
            if ((dirtyFlags & 0x64) != 0) {
                ObservableBoolean item = viewModel != null ?
                        viewModel.hasItems : null;
                updateRegistration(2, item);
                if (item != null) {
                    hasItems = item.get();
                }
                // loading is the inverse of hasItems. Example: hasItems false gives loading true,
                // so contentLayout gets the bg_task drawable, bottomLayout gets true and listView
                // false.
                loading = !hasItems;
                if ((dirtyFlags & 0x64) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x100;
                    } else {
                        dirtyFlags |= 0x80;
                    }
                }
                if (loading) {
                    backgroundTask = ViewDataBinding.getDrawableFromResource(this.contentLayout, app.android.qluework.polisi110.R.drawable.bg_task);
                }
            }
        }
        if ((dirtyFlags & 0x61) != 0) {
            // searchInput follows isLoading and emptyText follows its inverse.
            ViewBindings.setVisible(this.searchInput, emptyTask);
            ViewBindings.setVisible(this.emptyText, bgTask);
        }
        if ((dirtyFlags & 0x64) != 0) {
            // When hasItems is true, backgroundTask is still null here and the contentLayout
            // background is cleared.
            ViewBindingAdapter.setBackground(this.contentLayout, backgroundTask);
            ViewBindings.setVisible(this.bottomLayout, loading);
            ViewBindings.setVisible(this.listView, hasItems);
        }
        if ((dirtyFlags & 0x62) != 0) {
            // status also drives the options icon and the primary text through
            // ViewBindings.setStatusIcon and EmptyStateText.setNoDataText; a null status is passed
            // through as is.
            ViewBindings.setStatusIcon(this.optionsIcon, status);
            EmptyStateText.setNoDataText(this.primaryText, status);
            ViewBindings.setVisible(this.titleText, loadStatus);
        }
        // 0x48 means the query changed (0x8) or a full rebind (0x40); only secondaryText depends
        // on the query.
        if ((dirtyFlags & 0x48) != 0) {
            ViewBindings.setTaskEmptyText(this.secondaryText, query);
        }
        // 0x40 is set only by invalidateAll, so the listeners are attached once per full rebind
        // and not on every data change.
        if ((dirtyFlags & 0x40) != 0) {
            this.swipeRefresh.setOnRefreshListener(onRefreshListener);
            this.titleText.setOnClickListener(titleClickListener);
        }
    }

    static {
        // Only the app bar, options menu icon and search icon are looked up by id, at indices 11,
        // 12 and 13; mapBindings fills the other slots from the layout itself.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(app.android.qluework.polisi110.R.id.app_bar, 11);
        viewsWithIds.put(app.android.qluework.polisi110.R.id.iv_optionsMenu, 12);
        viewsWithIds.put(app.android.qluework.polisi110.R.id.ic_search, 13);
    }
}
