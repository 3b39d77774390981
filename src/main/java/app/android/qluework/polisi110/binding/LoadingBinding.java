/*
 * Abstract binding base that holds five shimmer placeholder views: a header and four rows. A
 * concrete subclass finds these views in the inflated layout and passes them in. The constructor
 * hands the component, root and observable slot count to ViewDataBinding and stores each view in a
 * final field, so the references never change after construction.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerHeader;

    @NonNull
    public final ShimmerFrameLayout shimmerRow1;

    @NonNull
    public final ShimmerFrameLayout shimmerRow2;

    @NonNull
    public final ShimmerFrameLayout shimmerRow3;

    @NonNull
    public final ShimmerFrameLayout shimmerRow4;

    /*
     * @param bindingComponent The bindable components used to bind views.
     * @param root             The root view that contains these views.
     */
    protected LoadingBinding(Object bindingComponent, View root, int localFieldCount, ShimmerFrameLayout shimmerHeader, ShimmerFrameLayout shimmerRow1, ShimmerFrameLayout shimmerRow2, ShimmerFrameLayout shimmerRow3, ShimmerFrameLayout shimmerRow4) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerHeader = shimmerHeader;
        this.shimmerRow1 = shimmerRow1;
        this.shimmerRow2 = shimmerRow2;
        this.shimmerRow3 = shimmerRow3;
        this.shimmerRow4 = shimmerRow4;
    }
}
