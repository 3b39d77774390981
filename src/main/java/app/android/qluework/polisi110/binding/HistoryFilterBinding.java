/*
 * Abstract binding for a filter layout that exposes two buttons, six icons, eight text views and a
 * footer view as public final fields, plus a FilterViewModel slot for the concrete binding to use.
 * The constructor stores each view it receives. setViewModel is left to the subclass, which
 * decides how the model reaches the views.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.task.filter.FilterViewModel;

public abstract class HistoryFilterBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFilter;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconSixth;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final View vFooter;
    /**
     * Protected so the subclass's setViewModel can assign it and its bindings can read it; it
     * stays null until setViewModel is called.
     */
    protected FilterViewModel mViewModel;

    /**
     * Parameters put ordinal names out of numeric order, for example iconFifth before iconFirst
     * and textEighth before textFifth, and same-typed neighbours are interchangeable to the
     * compiler, so callers must follow this exact order.
     */
    protected HistoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnFilter, Button btnReset, ImageView iconFifth, ImageView iconFirst,
        ImageView iconFourth, ImageView iconSecond, ImageView iconSixth, ImageView iconThird,
        TextView textEighth, TextView textFifth, TextView textFirst, TextView textFourth,
        TextView textSecond, TextView textSeventh, TextView textSixth, TextView textThird, View vFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFilter = btnFilter;
        this.btnReset = btnReset;
        this.iconFifth = iconFifth;
        this.iconFirst = iconFirst;
        this.iconFourth = iconFourth;
        this.iconSecond = iconSecond;
        this.iconSixth = iconSixth;
        this.iconThird = iconThird;
        this.textEighth = textEighth;
        this.textFifth = textFifth;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textSecond = textSecond;
        this.textSeventh = textSeventh;
        this.textSixth = textSixth;
        this.textThird = textThird;
        this.vFooter = vFooter;
    }

    public abstract void setViewModel(@Nullable FilterViewModel viewModel);

}
