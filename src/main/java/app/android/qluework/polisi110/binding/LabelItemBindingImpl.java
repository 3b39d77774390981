/*
 * Draws a label chip from a Label, a name and a selected flag: a tinted icon, highlighted text,
 * and a dimmed root when selected. Each setter ORs in its own bit (name 0x1, label 0x2, selected
 * 0x4), with 0x8 for a full invalidation, then requests a rebind. executeBindings consumes the
 * pending bits and applies each view update only when one of its inputs changed. Nothing
 * observable is registered, so changes inside a Label show only after a setter is called again.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelItemBindingImpl extends LabelChipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views; all four views are found through their binding tags.
        sViewsWithIds = null;
    }
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LabelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the RelativeLayout, 1 the FrameLayout root, 2 the icon, 3 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LabelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.root.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask in executeBindings, so the next pass redraws all three
                // parts.
                mDirtyFlags = 0x8L;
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
            // 16, 9 and 19 are the ids setLabel, setName and setSelected report through
            // notifyPropertyChanged. Any other id returns false.
            if (16 == variableId) {
                setLabel((app.android.qluework.polisi110.data.local.db.model.label.Label) variable);
            }
            else if (9 == variableId) {
                setName((java.lang.String) variable);
            }
            else if (19 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable app.android.qluework.polisi110.data.local.db.model.label.Label Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        app.android.qluework.polisi110.data.local.db.model.label.Label label = mLabel;
        float selectedViewsAlpha0f4f = 0.0f;
        java.lang.Boolean selected = mSelected;
        java.lang.String labelName = null;
        java.lang.String labelIcon;

        // 0xb covers name, label or invalidation, the inputs to the highlighted text. The icon is
        // read only under 0xa (label or invalidation). After setName alone (0x1) labelIcon stays
        // null, and the icon step below is skipped anyway.
        if ((dirtyFlags & 0xbL) != 0) {
                // read label.icon
                labelIcon = (dirtyFlags & 0xaL) != 0 && label != null ? label.getIcon() : null;
                if (label != null) {
                    // read label.name
                    labelName = label.getName();
                }
        } else {
                labelIcon = null;
        }
        long selectedDirtyFlags = dirtyFlags & 0xcL;
        // safeUnbox turns null into false. Example: selected true gives alpha 0.4, while false or
        // null gives full opacity 1.0.
        if (selectedDirtyFlags != 0) {
                // read selected
                boolean selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if (selectedDirtyFlags != 0) {
                    if (selectedBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read selected ? 0.4 : 1.0
                selectedViewsAlpha0f4f = (selectedBoolean ? 0.4f : 1.0f);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setAlpha exists only from API level 11, hence the version check.
            if(getBuildSdkInt() >= 11) {

                this.root.setAlpha(selectedViewsAlpha0f4f);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icon is tinted with the platform white color, read from resources.
            app.android.qluework.polisi110.binding2.ViewBindings.loadImageTinted(this.mboundView2, labelIcon, getColorFromResource(mboundView2, android.R.color.white));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Re-run when the name or the label changes, passing the name and the label's own name
            // together.
            app.android.qluework.polisi110.binding2.ViewBindings.setHighlightedText(this.mboundView3, name, labelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
