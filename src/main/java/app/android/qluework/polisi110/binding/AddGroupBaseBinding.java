/*
 * Holds references to the views of an add-group layout, plus the view model that subclasses read
 * when binding. A subclass locates the views and passes them to this constructor together with the
 * root and its count of observed fields. It also implements setViewModel to store the model and
 * schedule a rebind.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.ui.chat.addgroup.AddGroupViewModel;

public abstract class AddGroupBaseBinding extends ViewDataBinding {

    public final Button buttonAction;

    public final FrameLayout frameLayout;

    public final RecyclerView recyclerView;

    public final RecyclerView secondaryRecyclerView;

    public final ConstraintLayout containerLayout;

    public final Toolbar toolbar;

    /**
     * Null until a subclass's setViewModel stores a model; the click and refresh handlers check it
     * for null before calling into it.
     */
    protected AddGroupViewModel mViewModel;

    protected AddGroupBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  Button buttonAction, FrameLayout frameLayout,
                                  RecyclerView recyclerView, RecyclerView secondaryRecyclerView,
                                  ConstraintLayout containerLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAction = buttonAction;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AddGroupViewModel viewModel);
}
