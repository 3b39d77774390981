/*
 * Base binding for a layout with a RecyclerView, a SwipeRefreshLayout and a title TextView,
 * exposed as public final fields set once in the constructor. It also holds a ContactChatViewModel
 * state and a title string, which subclasses set through the two abstract setters.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    /**
     * Storage for the bound variables, left to subclasses; both setters accept null.
     */
    protected app.android.qluework.polisi110.contact.model.ContactChatViewModel mState;
    protected String mTitle;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView titleView;

    protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , TextView titleView
    ) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
    }

    public abstract void setState(@Nullable app.android.qluework.polisi110.contact.model.ContactChatViewModel State);
    public abstract void setTitle(@Nullable String Title);
}
