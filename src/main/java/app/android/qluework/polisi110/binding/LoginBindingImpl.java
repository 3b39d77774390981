/*
 * Wires the two buttons of the re-login dialog to LoginViewModel. Each click passes through a
 * ClickListener carrying id 1 or 2 into onItemClicked, and both ids call triggerLogin. setVariable
 * stores nothing, so the only dirty bit is 2, a full refresh, and its pass attaches the two click
 * listeners.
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
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.ui.login.viewmodel.LoginViewModel;

public class LoginBindingImpl extends OtherLoginDialogBinding implements ClickListener.Callback {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Title, description and divider are found by id in slots 3 to 5. The root and both
        // buttons are the tagged slots 0 to 2.
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_desc, 4);
        viewIdMap.put(R.id.view, 5);
    }
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 6, includes, viewIdMap));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (Button) bindings[1], (Button) bindings[2], (TextView) bindings[4],
                (TextView) bindings[3], (View) bindings[5]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_);

        // Id 2 goes with the secondary button and id 1 with the primary one; onItemClicked
        // switches on these ids.
        secondaryClickListener = new ClickListener(this, 2);
        primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // Both ids lead to the same triggerLogin call, and any other id is ignored.
        switch (id) {
            case 1:
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.triggerLogin();
                }

                break;
            case 2:
                LoginViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.triggerLogin();
                }

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id but stores nothing, so nothing in this class assigns viewModel.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.viewModel;

        // Bit 2 comes only from invalidateAll, so the listeners are set on the first pass and on
        // each later full refresh.
        if ((dirtyFlags & 2L) != 0) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

}
