/*
 * Keeps a description text view, an icon and the tvUnderstand text view as public final fields. A
 * concrete binding supplies them through the constructor, so callers can reach them without
 * looking views up again.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    // views
    public final TextView tvDesc;
    public final ImageView ivIcon;
    public final TextView tvUnderstand;

    protected AbstractDialogBinding(Object bindingComponent, View root, int localFieldCount
            , TextView tvDesc
            , ImageView ivIcon
            , TextView tvUnderstand
    ) {
        super(bindingComponent, root, localFieldCount);

        this.tvDesc = tvDesc;
        this.ivIcon = ivIcon;
        this.tvUnderstand = tvUnderstand;
    }

}
