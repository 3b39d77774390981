/*
 * Holds the positive and negative buttons, the title and message text views and a divider of a
 * confirm dialog layout as public final fields. The constructor sets each field once, after
 * ViewDataBinding's constructor runs, and a concrete subclass locates the views and passes them
 * in.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractConfirmDialogBinding extends ViewDataBinding {

    // views
    public final Button btnPositive;
    public final Button btnNegative;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final View divider;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    protected AbstractConfirmDialogBinding(Object bindingComponent, View root, int localFieldCount
            , Button btnPositive
            , Button btnNegative
            , TextView tvTitle
            , TextView tvMessage
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);

        this.btnPositive = btnPositive;
        this.btnNegative = btnNegative;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.divider = divider;
    }

}
