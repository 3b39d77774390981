/*
 * Binds a ContactChatViewModel and a title string into a swipe-to-refresh list layout. The
 * setters, and changes to the model's two ObservableBoolean fields, set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the model, re-registers the observed fields in
 * slots 0 and 1, and writes only the views whose bits are set. mCallback1 is a RefreshListener
 * given this object as its callback, and onItemRefreshed forwards to the model's refresh. The flag
 * mapping at the bottom is the key for every mask.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.binding2.CommentViewBinder;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.chat.listener.RefreshListener;
import app.android.qluework.polisi110.contact.model.ContactChatViewModel;

public class TaskStatusBinding extends RefreshListBinding implements RefreshListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;

    public TaskStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the tagged views at 1 to 3. There are no id-only views, since
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TaskStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: slot 0 for state.isLoading and slot 1 for state.showNoData,
        // as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings matched on, once each view has been resolved.
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and is part of every mask tested in
                // executeBindings. It is the only bit that installs the refresh listener.
                mDirtyFlags = 0x10L;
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
            // 22 is state and 21 is title. A value of the wrong type throws ClassCastException,
            // and an unknown id returns false.
            if (22 == variableId) {
                setState((ContactChatViewModel) variable);
            }
            else if (21 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setState(@Nullable ContactChatViewModel State) {
        this.mState = State;
        synchronized(this) {
            // A new state passes both the 0x15 and 0x16 masks, so both observed fields are re-read
            // and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change on a registered ObservableBoolean marks its own bit. Returning true
                // makes the base class schedule a rebind.
                return onChangeStateIsLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStateShowNoData((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateIsLoading(ObservableBoolean StateIsLoading, int fieldId) {
        // fieldId 0 is BR._all, the id that a plain ObservableBoolean.set reports. Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateShowNoData(ObservableBoolean StateShowNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during the pass
        // marks the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactChatViewModel state = mState;
        ObservableBoolean stateIsLoading = null;
        boolean stateIsLoadingGet = false;
        ObservableBoolean stateShowNoData = null;
        boolean stateShowNoDataGet = false;
        java.lang.String title = mTitle;

        // 0x17 is isLoading, showNoData, state and invalidate-all, so a title-only change (0x8)
        // skips every model read. Example: a showNoData change sets 0x2, which passes 0x17 and
        // 0x16 but not 0x15, so only the title visibility is rewritten.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (state != null) {
                        // read state.isLoading
                        stateIsLoading = state.isLoading;
                    }
                    // Runs even when stateIsLoading is null, so the listener on a previous model's
                    // field is dropped.
                    updateRegistration(0, stateIsLoading);


                    if (stateIsLoading != null) {
                        // read state.isLoading.get()
                        stateIsLoadingGet = stateIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (state != null) {
                        // read state.showNoData
                        stateShowNoData = state.showNoData;
                    }
                    updateRegistration(1, stateShowNoData);


                    if (stateShowNoData != null) {
                        // read state.showNoData.get()
                        stateShowNoDataGet = stateShowNoData.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // A null state or field leaves stateIsLoadingGet false, which stops the spinner.
            this.swipeRefresh.setRefreshing(stateIsLoadingGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only after construction or invalidateAll, not on setState.
            this.swipeRefresh.setOnRefreshListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ViewBindings.setVisible(this.titleView, stateShowNoDataGet);
        }
        // 0x18 is title plus invalidate-all, so a title change leaves the visibility untouched.
        if ((dirtyFlags & 0x18L) != 0) {
            CommentViewBinder.setContactEmptyText(this.titleView, title);
        }
    }
    // callback impls
    @Override
    public final void onItemRefreshed(int sourceId ) {
        // state
        ContactChatViewModel state = mState;
        // state != null
        boolean stateJavaLangObjectNull = false;

        // A refresh before any state is set does nothing.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {
            state.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.isLoading
        flag 1 (0x2L): state.showNoData
        flag 2 (0x4L): state
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
