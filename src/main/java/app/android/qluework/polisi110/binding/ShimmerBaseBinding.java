/*
 * Holds the views of a loading placeholder: two shimmer frames and a location label. A subclass
 * finds these views and passes them in with its observable slot count.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerFirst;
    @NonNull
    public final ShimmerFrameLayout shimmerSecond;
    @NonNull
    public final TextView locationText;

    /**
     * LocationShimmerBinding passes 0 observable slots here and no variables, so these fields are
     * the only state.
     */
    protected ShimmerBaseBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ShimmerFrameLayout shimmerFirst,
            ShimmerFrameLayout shimmerSecond, TextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.locationText = locationText;
    }
}
