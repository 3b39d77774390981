/*
 * Declares the views of a selected-contact item (a circular avatar, a close icon and a name text)
 * along with its ContactItemViewModel variable. ItemSelectedContactBindingImpl supplies the views
 * and implements setViewModel and the binding logic.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.chat.creategroup.ContactItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSelectedContactBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView nameText;
    // variables
    protected ContactItemViewModel viewModel;
    // methods
    public abstract void setViewModel(@Nullable ContactItemViewModel ViewModel);

    /**
     * Stores the views the implementation located. localFieldCount is the number of observables it
     * can watch; ItemSelectedContactBindingImpl passes 2, for avatar and name.
     */
    protected ItemSelectedContactBinding(Object localFieldNone, View view, int localFieldCount
            , CircleImageView avatarImage
            , ImageView closeIcon
            , TextView nameText
    ) {
        super(localFieldNone, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.nameText = nameText;
    }
}
