/*
 * Base for report card item bindings: exposes the card's views as public final fields and keeps
 * the ProgressFollowUpFragment given to setViewModel for subclasses to use. The constructor stores
 * each view in the order passed, so a subclass chooses which located view lands in each field.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.detailreport.ProgressFollowUpFragment;

public abstract class DetailReportItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public final FrameLayout imageFrame;

    public final ImageView ivGroups;

    public final ImageView ivPlay;

    public final ImageView ivIcon;

    public final TextView lblDesc;

    public final View paddingView;

    public final TextView tvDesc;

    /**
     * Null until setViewModel runs; the subclass click handler checks for null before calling into
     * it.
     */
    protected ProgressFollowUpFragment mViewModel;

    protected DetailReportItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      CardView cardView, FrameLayout imageFrame, ImageView ivGroups, ImageView ivPlay,
                                      ImageView ivIcon, TextView lblDesc, View paddingView, TextView tvDesc) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageFrame = imageFrame;
        this.ivGroups = ivGroups;
        this.ivPlay = ivPlay;
        this.ivIcon = ivIcon;
        this.lblDesc = lblDesc;
        this.paddingView = paddingView;
        this.tvDesc = tvDesc;
    }

    public abstract void setViewModel(ProgressFollowUpFragment viewModel);
}
