/*
 * Abstract binding for a layout with one TextView, holding a ChatSectionViewModel; subclasses pass
 * in the view and implement setViewModel.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.chat.tab.adapter.ChatSectionViewModel;

public abstract class BaseTaskStatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;

    /**
     * Stays null until a subclass's setViewModel stores a model.
     */
    @Bindable
    protected ChatSectionViewModel viewModel;

    protected BaseTaskStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable ChatSectionViewModel viewModel);
}
