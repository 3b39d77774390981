/*
 * Abstract data binding for a profile info row that holds a name layout, circular avatar, progress
 * bar, and position, name, title and subtitle texts. The constructor stores the views its subclass
 * passes in. The bound NotificationItemViewModel sits in viewModel, and subclasses supply it
 * through setUser.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.notification.NotificationItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout nameLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView positionText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Null until a subclass stores a model in it.
     */
    @Bindable
    protected NotificationItemViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected ProfileInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout nameLayout, CircleImageView avatarImage, ProgressBar progressBar, TextView positionText, TextView nameText, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameLayout = nameLayout;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.positionText = positionText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setUser(@Nullable NotificationItemViewModel user);
}
