/*
 * Declares the views of a list screen: an app bar with a title, a subtitle and two icons, above a
 * refreshable RecyclerView. It also declares two bound variables, a ReportListViewModel and a
 * title string. View lookup and binding are left to a subclass, which supplies the views through
 * the constructor in its parameter order.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.chat.presenter.ReportListViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListScreenBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observable slots the subclass registers.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, View divider, ConstraintLayout contentLayout, ImageView iconStart, ImageView iconEnd, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final AppBarLayout appBar;

    public final View divider;

    public final ConstraintLayout contentLayout;

    public final ImageView iconStart;

    public final ImageView iconEnd;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    @Nullable
    protected ReportListViewModel viewModel;

    public abstract void setViewModel(@Nullable ReportListViewModel viewModel);

    @Nullable
    protected String title;

    /**
     * The title is a bound variable of its own, separate from the view model, so it can be set
     * without one.
     */
    public abstract void setTitle(@Nullable String title);

}
