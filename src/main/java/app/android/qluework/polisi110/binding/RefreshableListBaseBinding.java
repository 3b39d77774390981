/*
 * Declares the views of a searchable, swipe-refreshable list layout and its two bindable values,
 * query and viewModel. MainListBinding extends it, stores both values in its setters and reads
 * them in executeBindings. The constructor only stores the views it is handed and passes the
 * component, root and observable-slot count on to ViewDataBinding.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.android.qluework.polisi110.chat.task.TaskListViewModel;

public abstract class RefreshableListBaseBinding extends ViewDataBinding {
    @Bindable
    protected String query;
    @Bindable
    protected TaskListViewModel viewModel;
    public final AppBarLayout appBar;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;

    protected RefreshableListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, @NonNull EditText searchInput, @NonNull ImageView searchIcon, @NonNull ImageView menuIcon, @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout swipeRefresh, TextView emptyText, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the value and mark it dirty; MainListBinding uses it only for
     * secondaryText.
     */
    public abstract void setQuery(@Nullable String query);

    public abstract void setViewModel(@Nullable TaskListViewModel viewModel);
}
