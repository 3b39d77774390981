/*
 * Binds a media item layout with a zoomable image, a video view and a play icon, none of which
 * carry binding expressions. The constructor finds them by id and passes them to
 * AbstractMediaBinding, and rebinds only clear the dirty flag.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.utils.qiscus.view.QiscusTouchImageView;

public class ViewMediaItemBinding extends AbstractMediaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * image_view, vv_file and iv_play take slots 1 to 3, and the root ConstraintLayout takes slot
     * 0, which matches the 4 slots given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.vv_file, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
    }

    /**
     * Bit 0x1 is the only pending flag, and the initial -1 also reads as pending.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout constraintLayout;

    public ViewMediaItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewMediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order of image, play icon, then video, so slots
        // 3 and 2 are passed in reverse of their numbering.
        super(bindingComponent, root, 0
                , (QiscusTouchImageView) bindings[1]
                , (ImageView) bindings[3]
                , (VideoView) bindings[2]
        );
        // Root Layout
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Zeroing the flags under the lock lets hasPendingBindings report false.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
