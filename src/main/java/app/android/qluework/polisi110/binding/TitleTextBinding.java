/*
 * Data binding that shows a ChatSectionViewModel's observable title in a single TextView. It
 * watches the title ObservableField as local field 0: a title change sets dirty bit 1, a new view
 * model sets bit 2, and invalidateAll sets bit 4. executeBindings clears the mask under the lock;
 * when any of the three bits is set, it re-reads the title and writes it to messageView.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.ui.chat.tab.adapter.ChatSectionViewModel;

public class TitleTextBinding extends BaseTaskStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits are 1 title changed, 2 view model set and 4 full invalidation, guarded by
     * synchronized(this). The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Only field id 0 counts as a change; any other id returns false.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    public TitleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots, 0 for the root layout and 1 for the message TextView; there are no
        // id-only views or includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.messageView.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which mask 7 covers, so the next pass rebinds the title.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts only id 22, the id that setViewModel also reports, and returns false for any
            // other.
            if (22 == variableId) {
                setViewModel((ChatSectionViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatSectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String vmTitle = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatSectionViewModel viewModel = this.viewModel;
        // Mask 7 = 1|2|4. Example: a new title on the current model sets bit 1, so this branch
        // re-registers the same field and reads the new string.
        if ((dirtyFlags & 7L) != 0L) {
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            // Registers the title field, or clears slot 0 when it is null, so later changes reach
            // onFieldChange.
            super.updateRegistration(0, title);
            vmTitle = title != null ? title.get() : null;
        }

        if ((dirtyFlags & 7L) != 0L) {
            // A null view model or a null title passes null as the text.
            TextViewBindingAdapter.setText(this.messageView, vmTitle);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

}
