/*
 * Abstract binding that holds references to three ShimmerFrameLayout views and a divider, with no
 * variables and no update logic; the constructor only stores the views.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ShimmerFrameLayout shimmerBottom;
    @NonNull
    public final ShimmerFrameLayout shimmerMiddle;
    @NonNull
    public final ShimmerFrameLayout shimmerTop;

    /**
     * Arguments arrive as bottom, middle, divider, top, not in field order, so callers must pass
     * them in this sequence.
     */
    protected ShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShimmerFrameLayout shimmerBottom, ShimmerFrameLayout shimmerMiddle,
        View divider, ShimmerFrameLayout shimmerTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.shimmerBottom = shimmerBottom;
        this.shimmerMiddle = shimmerMiddle;
        this.shimmerTop = shimmerTop;
    }

}
