/*
 * Holds the four view references of a profile item layout: avatar, container, title and subtitle.
 * A subclass supplies these views together with its observable slot count.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Only stores the views the subclass passes in. _localFieldCount goes to ViewDataBinding to
     * size its observer slots.
     */
    protected ProfileItemBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CircleImageView avatar, ConstraintLayout container,
            TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
