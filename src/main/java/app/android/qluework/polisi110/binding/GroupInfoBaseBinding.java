/*
 * Holds the view references of a layout together with the LeaveGroupViewModel variable that a
 * concrete subclass binds to them. The constructor only stores the views it is handed and passes
 * the binding component, root and observable-slot count on to ViewDataBinding. Subclasses
 * implement setViewModel to store the model and schedule a rebind, so the views here never change
 * after construction.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.chat.groupinfo.leave.LeaveGroupViewModel;

public abstract class GroupInfoBaseBinding extends ViewDataBinding {
    @Bindable
    protected LeaveGroupViewModel viewModel;
    public final Barrier barrier;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View dividerView;

    protected GroupInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull ImageView iconView, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable LeaveGroupViewModel viewModel);
}
