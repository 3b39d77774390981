/*
 * Binds a label string and an enabled flag to the title view of a playback item, using three dirty
 * bits: 0x1 for label, 0x2 for enabled and 0x4 for a full rebind. Each setter records its bit,
 * announces the change and schedules a rebind. executeBindings snapshots the bits and updates only
 * the parts they touch. No observable slots are registered, so only the setters and invalidateAll
 * trigger updates.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class PlaybackItemBinding extends PlaybackItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1 until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;

    public PlaybackItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0, the title at 1, and the four ids in viewsWithIds at
        // indices 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private PlaybackItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // pictureView receives the iv_label view (index 5), playbackView iv_picture (2),
        // labelIconView iv_playback (3), frameView the label view (4) and titleView index 1, with
        // zero observable slots.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[1]);

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        this.rootLayout.setTag(null);
        // Only the root and the title have their tags cleared; the other four views come from
        // viewsWithIds.
        this.titleView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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

    /**
     * Ids 7 and 15 route to setLabel and setEnabled; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        switch (variableId) {
            case 7:
                setLabel((String) variable);
                break;
            case 15:
                setEnabled((Boolean) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        Boolean enabled = this.enabled;
        boolean visible = false;
        // 0x5 means label or full rebind, and 0x6 means enabled or full rebind. Example: after
        // setEnabled alone the flags are 0x2, so only visibility is updated and the text stays.
        boolean variableNotEmpty = ((dirtyFlags & 0x5) != 0);
        boolean dirtyFlag = ((dirtyFlags & 0x6) != 0);
        if (dirtyFlag) {
            // safeUnbox turns a null enabled into false, so the title gets false until enabled is
            // set.
            visible = ViewDataBinding.safeUnbox(enabled);
        }
        if (dirtyFlag) {
            ViewBindings.setVisible(this.titleView, visible);
        }
        if (variableNotEmpty) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.titleView, label);
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_picture, 2);
        viewsWithIds.put(R.id.iv_playback, 3);
        viewsWithIds.put(R.id.label, 4);
        viewsWithIds.put(R.id.iv_label, 5);
    }
}
