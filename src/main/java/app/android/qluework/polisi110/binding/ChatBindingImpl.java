/*
 * Switches the chat screen between two layouts using one ObservableBoolean, chatNotif on
 * ChatViewModel: when it is true the tabs and pager show, otherwise the fragment container shows.
 * Bit 1 marks a chatNotif change, bit 2 a new view model and bit 4 a full refresh. For any of the
 * three, executeBindings re-reads the value, re-registers its observer in slot 0 and re-applies
 * all three visibilities.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.ui.chat.chat.ChatViewModel;
import app.android.qluework.polisi110.binding2.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public class ChatBindingImpl extends ChatBinding {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the toolbar is found by id, in slot 4. Slots 0 to 3 are the tagged root, tabs,
        // pager and container, whose tags the constructor clears.
        viewIdMap.put(R.id.toolbar, 4);
    }

    private long dirtyFlags = -1L;

    public ChatBindingImpl(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 5, includes, viewIdMap));
    }

    private ChatBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // One observable slot, used for chatNotif.
        super(bindingComponent, root_, 1, (FrameLayout) bindings[3], (LinearLayout) bindings[0],
                (TabLayout) bindings[1], (Toolbar) bindings[4], (ViewPager) bindings[2]);
        this.fragmentContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root_);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is inside the 7 mask, so a full refresh re-reads chatNotif and re-applies all
            // three visibilities.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        switch (variableId) {
            case 22:
                setViewModel((ChatViewModel) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean loading = false;
        boolean notLoading = false;

        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChatViewModel viewModel = this.viewModel;

        if ((flags & 7L) != 0) {
            // With no view model, the observer in slot 0 is dropped and loading stays false. The
            // container then gets true, and the tabs and pager get false.
            ObservableBoolean isLoading = viewModel != null ? viewModel.chatNotif : null;
            updateRegistration(0, isLoading);
            if (isLoading != null) {
                loading = (isLoading.get());
            }
            // notLoading is always the inverse of loading. Example: chatNotif true sends true for
            // tabLayout and viewPager and false for fragmentContainer.
            if (!loading)
                notLoading = true;
        }
        if ((flags & 7L) != 0) {
            ViewBindings.setVisible(this.fragmentContainer, notLoading);
            ViewBindings.setVisible(this.tabLayout, loading);
            ViewBindings.setVisible(this.viewPager, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    private boolean onChangeLoading(ObservableBoolean chatNotifState, int fieldId) {
        // fieldId 0 is a change to the boolean itself. It sets bit 1 so the next pass updates the
        // visibilities.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
