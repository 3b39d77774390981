/*
 * Declares a header with a round profile image and two text lines, plus a UserItemViewModel
 * variable that a subclass binds to them.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.contact.model.UserItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    /**
     * The three views are stored in the order given; localFieldCount is the subclass's number of
     * observable slots.
     */
    protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView profileImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final CircleImageView profileImage;

    public final TextView titleText;

    public final TextView subtitleText;

    @Nullable
    protected UserItemViewModel viewModel;

    public abstract void setViewModel(@Nullable UserItemViewModel viewModel);

    /**
     * Returns the stored model, or null while none has been assigned.
     */
    @Nullable
    public UserItemViewModel getViewModel() {
        return viewModel;
    }

}
