/*
 * Binds the call screen layout. The constructor locates the views, sets the full-invalidate bit
 * and requests a rebind. setCaller, or setVariable with id 1, stores the caller and sets dirty bit
 * 0x1. executeBindings then takes and clears the dirty bits under the object's lock, and reloads
 * the avatar image from the caller string when either the caller bit or the full-invalidate bit is
 * present. Setters and the binding pass share the dirty-bit field, so every access to it is
 * synchronized.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CallBinding extends AbstractCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root, and slot 1, the
        // avatar, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.layout_incoming, 3);
        sViewsWithIds.put(R.id.lbl_incoming_call, 4);
        sViewsWithIds.put(R.id.tv_caller, 5);
        sViewsWithIds.put(R.id.tv_position, 6);
        sViewsWithIds.put(R.id.menu_button, 7);
        sViewsWithIds.put(R.id.btnSwitchCamera, 8);
        sViewsWithIds.put(R.id.btnMute, 9);
        sViewsWithIds.put(R.id.btnCallEnd, 10);
        sViewsWithIds.put(R.id.btnCall, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public CallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[11]
            , (FloatingActionButton) bindings[10]
            , (FloatingActionButton) bindings[9]
            , (FloatingActionButton) bindings[8]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (WebView) bindings[2]
            );
        // Views found through a tag rather than an id have that tag cleared once they are stored.
        this.callAvatar.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so that the first pass loads the avatar even if setCaller
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just the
                // full-invalidate bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the caller variable, the same id that setCaller passes to
            // notifyPropertyChanged; any other id returns false.
            if (1 == variableId) {
                setCaller((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setCaller(@Nullable String Caller) {
        this.caller = Caller;
        synchronized(this) {
            // Bit 0x1 marks the caller as changed; requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caller = this.caller;
        // 0x5 is caller (0x1) or full invalidate (0x4); after only setCaller the flags are 0x1,
        // and 0x1 & 0x5 is nonzero, so the avatar reloads.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.loadImageWithPlaceholder(this.callAvatar, caller);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): caller
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
