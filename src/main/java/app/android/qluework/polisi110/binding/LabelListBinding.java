/*
 * Declares the label list screen's views as public final fields plus two binding variables, a
 * LabelViewModel and a Boolean empty-state flag. A generated subclass fills both through the
 * constructor and the abstract setters.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.android.qluework.polisi110.ui.label.LabelViewModel;

public abstract class LabelListBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final Button addButton;

    public final EditText searchInput;

    public final ImageView clearButton;

    public final NestedScrollView scrollView;

    public final RecyclerView labelList;

    public final TextView emptyText;

    protected LabelViewModel viewModel;

    /**
     * A boxed Boolean, so it can be null until setShowEmptyState is called.
     */
    protected Boolean showEmptyState;

    /**
     * The first three arguments go to ViewDataBinding and the views are stored as passed, so a
     * subclass must supply them in this declared order.
     */
    protected LabelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppBarLayout appBar, Button addButton, EditText searchInput,
                               ImageView clearButton, NestedScrollView scrollView,
                               RecyclerView labelList, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.addButton = addButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.scrollView = scrollView;
        this.labelList = labelList;
        this.emptyText = emptyText;
    }

    /**
     * Implementations store the model and decide whether the views are rebound.
     */
    public abstract void setViewModel(LabelViewModel viewModel);

    /**
     * Implementations decide what a null flag means for the empty-state views.
     */
    public abstract void setShowEmptyState(Boolean showEmptyState);
}
