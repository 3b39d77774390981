/*
 * Binds a logout confirmation layout that has no variables. It resolves its six views once through
 * mapBindings, hands five of them to AbstractConfirmDialogBinding and keeps the root itself. Its
 * dirty-flag cycle is minimal: invalidateAll marks one bit and executeBindings only clears it, so
 * no view is updated after construction.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

public class LogoutDialogBinding extends AbstractConfirmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single
     * full-rebind bit.
     */
    private long dirtyFlags = -1;

    public LogoutDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the root at index 0 and the views listed in
        // viewsWithIds at indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private LogoutDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observable slots; the views go in as cancel button (index 5), exit button (4), hint
        // text (2), title (1) and the divider view (3).
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        // Clears the root layout's tag once mapping is done.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        return success;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a flag set from another thread during the pass
        // stays for the next pass; nothing else is bound here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_hint_logout, 2);
        viewsWithIds.put(R.id.view, 3);
        viewsWithIds.put(R.id.btn_exit, 4);
        viewsWithIds.put(R.id.btn_cancel, 5);
    }
}
