/*
 * Binds a settings screen layout with one click target. The constructor creates a click listener,
 * and the first pass attaches it to layoutThird. A click calls triggerClick on whatever
 * MainSettingViewModel is stored at that moment. setViewModel stores the model in settingHandler
 * and sets bit 0x1, but the binding pass acts only on the full-invalidate bit 0x2, so changing the
 * model updates no view. The click always reads the current field.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.ui.setting.mainsetting.MainSettingViewModel;

public class SettingsBinding extends SettingsBaseBinding implements ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by id; slot 1 has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_account, 2);
        sViewsWithIds.put(R.id.btn_password, 3);
        sViewsWithIds.put(R.id.btn_set_notification, 4);
        sViewsWithIds.put(R.id.btn_about_app, 5);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots, indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.layoutThird.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Full invalidation is what attaches the click listener, so it must come after the
        // listener exists.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 22 maps to this model; any other id returns false.
            if (22 == variableId) {
                setViewModel((MainSettingViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainSettingViewModel SettingHandler) {
        // Stored in settingHandler, not mViewModel; both executeBindings and the click handler
        // read this field.
        this.settingHandler = SettingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainSettingViewModel settingHandler = this.settingHandler;
        // Only full invalidation (0x2) attaches the listener; bit 0x1 from setViewModel triggers
        // nothing in this pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutThird.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // settingHandler
        MainSettingViewModel settingHandler = this.settingHandler;
        // settingHandler != null
        boolean settingHandlerJavaLangObjectNull = false;

        settingHandlerJavaLangObjectNull = (settingHandler) != (null);
        // With no model set, a click is ignored.
        if (settingHandlerJavaLangObjectNull) {
            settingHandler.triggerClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): settingHandler
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
