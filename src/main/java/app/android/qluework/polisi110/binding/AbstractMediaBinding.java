/*
 * Exposes a zoomable QiscusTouchImageView, a play ImageView and a VideoView as public final
 * fields. The constructor fills them once from views a concrete binding has already located.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.utils.qiscus.view.QiscusTouchImageView;

public abstract class AbstractMediaBinding extends ViewDataBinding {

    // views
    public final QiscusTouchImageView ivImage;
    public final ImageView ivPlay;
    public final VideoView vvFile;

    /**
     * The view arguments are stored after the super call, and this base adds no bindings of its
     * own.
     */
    protected AbstractMediaBinding(Object bindingComponent, View root, int localFieldCount
            , QiscusTouchImageView ivImage
            , ImageView ivPlay
            , VideoView vvFile
    ) {
        super(bindingComponent, root, localFieldCount);

        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.vvFile = vvFile;
    }

}
