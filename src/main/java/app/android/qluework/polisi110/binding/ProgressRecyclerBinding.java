/*
 * Holds the views of a list screen: a progress bar, a recycler and an empty-state text. It also
 * keeps a ChatListViewModel variable that a concrete subclass receives through setListModel and
 * applies to those views.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.ui.chat.tab.ChatListViewModel;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    /**
     * Stored by the subclass setter and null until it runs.
     */
    protected ChatListViewModel listModel;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * Views are positional after the three values passed to ViewDataBinding.
     */
    protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setListModel(ChatListViewModel listModel);
}
