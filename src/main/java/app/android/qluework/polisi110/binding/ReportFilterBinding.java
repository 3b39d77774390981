/*
 * Abstract binding for a report filter layout: it holds public final references to two buttons,
 * eight image views, nine text views and a footer, plus the ReportFilterViewModel that
 * ReportFilterBindingImpl binds to them and calls on clicks. The constructor only copies its
 * arguments into fields. All update logic lives in the subclass, which fills the fields from its
 * mapped view array.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.chat.presenter.filter.ReportFilterViewModel;

public abstract class ReportFilterBinding extends ViewDataBinding {

    /**
     * Read afresh by the subclass on every rebind and every click, so replacing it through
     * setViewModel takes effect without re-creating listeners.
     */
    protected ReportFilterViewModel mViewModel;

    public final Button btnApply;
    public final Button btnConfirm;
    public final ImageView iconFilter;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final TextView source;
    public final TextView status;
    public final TextView tvAction;
    public final TextView tvDone;
    public final TextView tvFilter;
    public final TextView tvOfficer;
    public final TextView tvProcess;
    public final TextView tvSociety;
    public final TextView tvWait;
    public final View vFooter;

    /**
     * Parameter order differs from field order: imageView6 comes first and tvAction follows
     * tvProcess; ReportFilterBindingImpl passes its array slots in this exact sequence, so
     * reordering here must be mirrored there.
     */
    protected ReportFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView6, Button btnApply, Button btnConfirm, ImageView iconFilter, ImageView iconThree, ImageView iconOne, ImageView iconFive, ImageView iconFour, ImageView imageView4, ImageView imageView5, TextView source, TextView status, TextView tvDone, TextView tvFilter, TextView tvOfficer, TextView tvProcess, TextView tvAction, TextView tvSociety, TextView tvWait, View vFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnConfirm = btnConfirm;
        this.iconFilter = iconFilter;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.source = source;
        this.status = status;
        this.tvAction = tvAction;
        this.tvDone = tvDone;
        this.tvFilter = tvFilter;
        this.tvOfficer = tvOfficer;
        this.tvProcess = tvProcess;
        this.tvSociety = tvSociety;
        this.tvWait = tvWait;
        this.vFooter = vFooter;
    }

    public abstract void setViewModel(@Nullable ReportFilterViewModel viewModel);


}
