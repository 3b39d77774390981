/*
 * Shows a ChatListViewModel's list state. The model and three of its observables (empty, loading,
 * emptyMessage) each own a dirty bit, and a change to any of them schedules a rebind.
 * executeBindings takes and clears the bits, re-registers and reads the changed observables, and
 * toggles progressBar, the inner RelativeLayout and LinearLayout, recyclerView and emptyView. It
 * also sets the empty-state icon and texts from emptyMessage. A tap on emptyView calls refresh on
 * the model through onItemClicked.
 */
package app.android.qluework.polisi110.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.binding2.CommentViewBinder;
import app.android.qluework.polisi110.binding2.EmptyStateText;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.ui.chat.tab.ChatListViewModel;

public class MediaStatusBinding extends ProgressRecyclerBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout mContainer;
    private final android.widget.RelativeLayout mRelativeLayout;
    private final android.widget.LinearLayout mLinearLayout;
    private final android.widget.ImageView mIcon;
    private final android.widget.TextView mTitle;
    private final android.widget.TextView mSubtitle;
    /**
     * Bits 0x1 empty (slot 0), 0x2 loading (slot 1), 0x4 emptyMessage (slot 2), 0x10 the listModel
     * variable, 0x20 a full rebind.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mClickListener;

    public MediaStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Nine views and none are id-only, so sViewsWithIds is null and every slot is a bound
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MediaStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.progressBar.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mRelativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.mRelativeLayout.setTag(null);
        this.mLinearLayout = (android.widget.LinearLayout) bindings[2];
        this.mLinearLayout.setTag(null);
        this.mIcon = (android.widget.ImageView) bindings[3];
        this.mIcon.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[4];
        this.mTitle.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[5];
        this.mSubtitle.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass also attaches the emptyView click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests (0x37, 0x31, 0x32, 0x34, 0x20).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 22 is accepted, and it must be a ChatListViewModel; other ids return false.
            if (22 == variableId) {
                setListModel((ChatListViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setListModel(ChatListViewModel ListModel) {
        this.listModel = ListModel;
        synchronized (this) {
            // 0x10 makes the three observable blocks re-read and re-register against the new
            // model; it does not reattach the click listener, which only 0x20 does.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 empty, 1 loading, 2 emptyMessage.
        switch (localFieldId) {
            case 0:
                return onChangeMediaFile((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMediaState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeMediaStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMediaFile(ObservableBoolean MediaFile, int fieldId) {
        // fieldId 0 is the whole-value notification; only then is the bit set and true returned to
        // request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMediaState(ObservableBoolean MediaState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMediaStatus(ObservableField<String> MediaStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes arriving during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatListViewModel listModel = this.listModel;
        boolean listModelLoadingNot;
        boolean listModelEmptyBoolean;
        Drawable listModelEmptyBgTask;
        boolean listModelEmptyNot;
        boolean listModelLoadingBoolean;
        String mediaStatus;
        boolean mediaStatusEqualsNoInet;

        if ((dirtyFlags & 0x37L) != 0) {
            long emptyDirtyFlags = dirtyFlags & 0x31L;
            // Starts true so that with loading false the RelativeLayout is shown; it becomes false
            // when loading is true, or when the loading bit is not pending.
            listModelLoadingNot = true;
            if (emptyDirtyFlags != 0) {
                ObservableBoolean listModelEmpty = null;
                if (listModel != null) {
                    // read listModel.empty
                    listModelEmpty = listModel.empty;
                }
                // Re-points slot 0 to the current empty field, or unregisters it when there is no
                // model or field.
                updateRegistration(0, listModelEmpty);

                // Example: empty true gives the bg_task drawable and listModelEmptyNot false, so
                // linearLayout gets true and recyclerView false; a null model or field counts as
                // not empty.
                if (listModelEmpty != null) {
                    listModelEmptyBoolean = listModelEmpty.get();
                } else {
                    listModelEmptyBoolean = false;
                }
                if (emptyDirtyFlags != 0) {
                    dirtyFlags |= listModelEmptyBoolean ? 0x80L : 0x40L;
                }

                // read listModel.empty ? @drawable/bg_task : null
                listModelEmptyBgTask = listModelEmptyBoolean ? ViewDataBinding.getDrawableFromResource(this.mRelativeLayout, R.drawable.bg_task) : null;
                // read !listModel.empty
                listModelEmptyNot = !listModelEmptyBoolean;
            } else {
                listModelEmptyBgTask = null;
                listModelEmptyNot = false;
                listModelEmptyBoolean = false;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean listModelLoading = null;
                if (listModel != null) {
                    // read listModel.loading
                    listModelLoading = listModel.loading;
                }
                updateRegistration(1, listModelLoading);

                if (listModelLoading != null) {
                    listModelLoadingBoolean = listModelLoading.get();
                } else {
                    listModelLoadingBoolean = false;
                }
                // Example: loading true makes listModelLoadingNot false, so progressBar gets true
                // and the RelativeLayout false; null counts as not loading.
                if (listModelLoadingBoolean) {
                    listModelLoadingNot = false;
                }
            } else {
                listModelLoadingBoolean = false;
                listModelLoadingNot = false;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> listModelEmptyMessage = null;
                if (listModel != null) {
                    // read listModel.emptyMessage
                    listModelEmptyMessage = listModel.emptyMessage;
                }
                updateRegistration(2, listModelEmptyMessage);

                // The message string itself feeds the icon and both texts; emptyView gets true
                // only when it equals "no_inet", and a null message gives false.
                if (listModelEmptyMessage != null) {
                    mediaStatus = listModelEmptyMessage.get();
                } else {
                    mediaStatus = null;
                }
                // read listModel.emptyMessage.get().equals("no_inet")
                mediaStatusEqualsNoInet = (mediaStatus != null) ? (mediaStatus.equals("no_inet")) : (false);
            } else {
                mediaStatus = null;
                mediaStatusEqualsNoInet = false;
            }
        } else {
            mediaStatus = null;
            listModelEmptyBgTask = null;
            listModelEmptyNot = false;
            listModelEmptyBoolean = false;
            listModelLoadingBoolean = false;
            listModelLoadingNot = false;
            mediaStatusEqualsNoInet = false;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setVisible(this.progressBar, listModelLoadingBoolean);
            ViewBindings.setVisible(this.mRelativeLayout, listModelLoadingNot);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // When not empty the drawable is null, which removes any background an earlier empty
            // state set.
            ViewBindingAdapter.setBackground(this.mRelativeLayout, listModelEmptyBgTask);
            ViewBindings.setVisible(this.mLinearLayout, listModelEmptyBoolean);
            ViewBindings.setVisible(this.recyclerView, listModelEmptyNot);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.setStatusIcon(this.mIcon, mediaStatus);
            EmptyStateText.setNoDataText(this.mTitle, mediaStatus);
            CommentViewBinder.setChatEmptyText(this.mSubtitle, mediaStatus);
            ViewBindings.setVisible(this.emptyView, mediaStatusEqualsNoInet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind; the listener reads listModel at click time, so
            // swapping models needs no reattach.
            this.emptyView.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // listModel != null
        boolean listModelJavaLangObjectNull = false;
        // listModel
        app.android.qluework.polisi110.ui.chat.tab.ChatListViewModel listModel = this.listModel;

        // sourceId is not checked, since emptyView's listener is the only one; with no model the
        // tap does nothing.
        listModelJavaLangObjectNull = (listModel) != (null);
        if (listModelJavaLangObjectNull) {
            listModel.refresh();
        }
    }
}
