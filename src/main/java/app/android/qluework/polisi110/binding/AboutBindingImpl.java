/*
 * Fills a fixed screen with a release date and a formatted version line, using no bindable
 * variables and no observed fields. The constructor locates the views through mapBindings, hands
 * four of them to ProfileItemBaseBinding, then calls invalidateAll, which sets the single dirty
 * bit and requests a rebind. executeBindings then takes and clears the flags under the object's
 * lock and writes both texts. Nothing else sets that bit, so the texts are rewritten only after
 * another invalidateAll.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.BuildInfo;
import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class AboutBindingImpl extends ProfileItemBaseBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views 3 and 4 are found by these ids. Indices 0 to 2 are found by their binding tags
        // instead, which is why only those three get their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qluework, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AboutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slots exist, so onFieldChange never has a
        // registered field to react to.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    ViewBindings.setReleaseDate(this.titleText, BuildInfo.buildDate);
                    // String.format fills the app_version resource's placeholder with the literal
                    // version string. A resource that needs more than one argument would throw
                    // MissingFormatArgumentException during the bind.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, String.format(subtitleText.getResources().getString(R.string.app_version), "1.0.13"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
