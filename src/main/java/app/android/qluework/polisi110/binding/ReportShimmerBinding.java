/*
 * Base binding for a layout with two ShimmerFrameLayout views, two plain views and a TextView,
 * exposed as public final fields that are assigned once in the constructor. It declares no bound
 * variables, so it has no setters.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ReportShimmerBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerTop;
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final TextView textName;
    @NonNull
    public final ShimmerFrameLayout shimmerBottom;

    protected ReportShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.shimmer.ShimmerFrameLayout shimmerTop
        , View divider
        , View divider2
        , TextView textName
        , ShimmerFrameLayout shimmerBottom
    ) {
        // The views arrive already cast by the subclass constructor, which takes them from the
        // slots that mapBindings filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerTop = shimmerTop;
        this.divider = divider;
        this.divider2 = divider2;
        this.textName = textName;
        this.shimmerBottom = shimmerBottom;
    }

}
