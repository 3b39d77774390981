/*
 * Declares the views of a gallery screen and two bindable inputs, an enabled flag and an item
 * count, which a concrete subclass stores and turns into view visibility. Callers change the
 * inputs only through the abstract setters, so the subclass can mark each one dirty and schedule a
 * rebind.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GalleryBaseBinding extends ViewDataBinding {
    public final View divider;
    /**
     * Boxed, so it can be null; the subclass shown treats null as false.
     */
    protected Boolean enabled;
    public final RecyclerView recyclerView;
    protected Integer count;
    public final TextView infoText;
    public final ConstraintLayout root;

    protected GalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, View divider, RecyclerView recyclerView, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.infoText = infoText;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setCount(Integer count);
}
