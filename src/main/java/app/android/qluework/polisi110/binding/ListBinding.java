/*
 * Binds a notification list screen to a NotificationViewModel. Two observables inside the model
 * are registered as local fields 0 and 1: isLoading and emptyMessage. The view model itself uses
 * bit 0x8 and full invalidate uses 0x10. When an observable changes, onFieldChange sets its bit.
 * executeBindings then reads only the branches that the pending bits need and re-registers each
 * observable, so a replaced model's fields are tracked. Loading state drives the content
 * background, header and list visibility. The empty message drives the status icon, title,
 * subtitle and retry text. Swipe-to-refresh and a click on the status text both call refresh on
 * the current model, if there is one.
 */
package app.android.qluework.polisi110.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.chat.listener.RefreshListener;
import app.android.qluework.polisi110.binding2.EmptyStateText;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.notification.NotificationViewModel;

public class ListBinding extends AbstractListBinding implements ClickListener.Callback, RefreshListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar (slot 9) is found by id; the other slots from 1 to 8 are located by tag
        // and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ImageView ivStatus;
    @NonNull
    private final TextView tvTitleText;
    @NonNull
    private final TextView tvSubtitle;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots, indexes 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observable registration slots used with
        // updateRegistration: 0 for isLoading and 1 for emptyMessage.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[8]
            , (SwipeRefreshLayout) bindings[1]
            , (Toolbar) bindings[9]
            , (TextView) bindings[7]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.ivStatus = (ImageView) bindings[4];
        this.ivStatus.setTag(null);
        this.tvTitleText = (TextView) bindings[5];
        this.tvTitleText.setTag(null);
        this.tvSubtitle = (TextView) bindings[6];
        this.tvSubtitle.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit 0x10 attaches listeners, so they are set on the
                // first pass and again only after a later invalidateAll.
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
            // Id 22 is the view model variable, the same id setViewModel passes to
            // notifyPropertyChanged.
            if (22 == variableId) {
                setViewModel((NotificationViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes both the loading and the empty-message branches re-read and
            // re-register from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports on set; other ids are ignored
        // and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelIsNotLoading = false;
        ObservableField<java.lang.String> viewModelStatus = null;
        boolean viewModelIsSubtitleInet = false;
        boolean viewModelIsLoadingGetBooleanValue = false;
        java.lang.String viewModelStatusGet = null;
        Drawable viewModelGetBooleanViewModelIsLoadingContentLayoutAndroidDrawableBgTaskContentLayoutAndroidDrawableNullContentLayout = null;

        // 0x1b is isLoading, emptyMessage, view model or full invalidate; bit 0x10 alone would
        // still enter, since 0x10 is part of 0x1b.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is isLoading, view model or full invalidate. With no model, isLoading is null,
            // its value reads as false and not-loading is true, so the background is set, the
            // header shown and the list hidden.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // Registering with null drops any earlier listener in slot 0, so a replaced or
                    // removed model's isLoading no longer triggers rebinds.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }

                    // read !viewModel.isLoading.get()
                    viewModelIsNotLoading = !viewModelIsLoadingGet;
                    // flags 5/6 record which branch of the background ternary is taken
                    dirtyFlags |= viewModelIsNotLoading ? 0x40L : 0x20L;

                    // read viewModel.isLoading.get() ? null : @drawable/bg_task
                    viewModelGetBooleanViewModelIsLoadingContentLayoutAndroidDrawableBgTaskContentLayoutAndroidDrawableNullContentLayout = ((viewModelIsNotLoading) ? (ViewDataBinding.getDrawableFromResource(contentLayout, R.drawable.bg_task)) : (null));

                    viewModelIsLoadingGetBooleanValue = viewModelIsLoadingGet;
            }
            // 0x1a is emptyMessage, view model or full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyMessage
                        viewModelStatus = viewModel.emptyMessage;
                    }
                    // Same re-registration as above, for slot 1.
                    updateRegistration(1, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.emptyMessage.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }


                    // read viewModel.emptyMessage.get().equals("no_inet")
                    if (viewModelStatusGet != null) {
                        // A null message skips this check, so the status text stays hidden; only
                        // the exact string "no_inet" makes it visible.
                        viewModelIsSubtitleInet = viewModelStatusGet.equals("no_inet");
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When isLoading is true, the background is null, the header is hidden and the list is
            // shown with the true value; when false, the reverse.
            ViewBindingAdapter.setBackground(this.contentLayout, viewModelGetBooleanViewModelIsLoadingContentLayoutAndroidDrawableBgTaskContentLayoutAndroidDrawableNullContentLayout);
            ViewBindings.setVisible(this.headerLayout, viewModelIsNotLoading);
            ViewBindings.setVisible(this.recyclerView, viewModelIsLoadingGetBooleanValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Each of these receives the raw message, which may be null.
            ViewBindings.setStatusIcon(this.ivStatus, viewModelStatusGet);
            EmptyStateText.setNoDataText(this.tvTitleText, viewModelStatusGet);
            ViewBindings.setNotifEmptyText(this.tvSubtitle, viewModelStatusGet);
            ViewBindings.setVisible(this.tvStatus, viewModelIsSubtitleInet);
        }
        // Only full invalidation attaches the listeners; changes to the model or its observables
        // never set 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            this.swipeRefresh.setOnRefreshListener(mCallback1);
            this.tvStatus.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        NotificationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read when the click happens, so a model set after binding is still the one
        // refreshed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
    @Override
    public final void onItemRefreshed(int sourceId ) {
        // viewModel
        NotificationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Same null check as for a click; pulling to refresh with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.emptyMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.isLoading.get() ? null : @drawable/bg_task == null
        flag 6 (0x40L): viewModel.isLoading.get() ? null : @drawable/bg_task == @drawable/bg_task
    flag mapping end*/
}
