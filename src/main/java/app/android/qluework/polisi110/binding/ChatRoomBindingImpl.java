/*
 * Keeps the chat room header in step with a ChatRoomViewModel: room avatar and name, the
 * typing/subtitle line, and a toolbar click that opens room info. Setters and observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later consumes
 * those bits and refreshes only the views whose inputs changed. Bits 0x1, 0x2 and 0x4 mark the
 * subtitle, room and ready observables, 0x8 a new view model and 0x10 a full invalidation.
 * onFieldChange routes notifications from those observables, registered as slots 0 to 2, to the
 * matching bit.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

public class ChatRoomBindingImpl extends ChatRoomBinding implements app.android.qluework.polisi110.chat.listener.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bindings of their own, mapped to their slots in the bindings
        // array. Slots 0 to 4 are the bound views, found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Scans the inflated tree into an array of 8 slots: the five tagged views plus the three
     * id-only views listed in sViewsWithIds.
     */
    public ChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: subtitle, room and ready.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding markers mapBindings used to find these views, so the tags no longer
        // carry them.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvTyping.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        // The toolbar listener above reports back through onItemClicked. invalidateAll then
        // schedules the first binding pass, so the views get filled and the listener attached even
        // if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone is enough because every refresh mask
                // below includes it, so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the same id setViewModel reports through notifyPropertyChanged. Any other id
            // is refused and reported as not set.
            if (22 == variableId) {
                setViewModel((app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three refresh masks. Swapping the model therefore re-reads
            // subtitle, room and ready and moves the change registrations to the new model's
            // fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A change arriving mid-pass then sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatRoomViewModel viewModel = mViewModel;
        ObservableBoolean viewModelReady = null;
        String viewModelSubtitleGet;
        String viewModelRoomAvatarUrl;
        String viewModelRoomName;
        boolean viewModelReadyGet;

        // 0x1f is the union of every bit. With none set, all values fall back to null or false,
        // and none of the masks below match, so no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers full invalidation, a new model, or a subtitle change. For example, a
            // subtitle notification alone leaves 0x1, which matches here and at the subtitle text
            // step but not the room or ready masks.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                // Re-points slot 0's change listener at the current subtitle field. When there is
                // no model the field is null and the registration is dropped.
                updateRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                } else {
                    viewModelSubtitleGet = null;
                }
            } else {
                viewModelSubtitleGet = null;
            }
            // 0x1a covers invalidation, a new model, or a room change. Avatar and name are both
            // read from the same room object.
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<QiscusChatRoom> viewModelRoom;
                if (viewModel != null) {
                    // read viewModel.room
                    viewModelRoom = viewModel.room;
                } else {
                    viewModelRoom = null;
                }
                updateRegistration(1, viewModelRoom);
                QiscusChatRoom viewModelRoomGet;
                if (viewModelRoom != null) {
                    // read viewModel.room.get()
                    viewModelRoomGet = viewModelRoom.get();
                } else {
                    viewModelRoomGet = null;
                }
                // An empty room field yields null for both name and avatar, and the image loader
                // and text setter below receive those nulls as they are.
                if (viewModelRoomGet != null) {
                    viewModelRoomAvatarUrl = viewModelRoomGet.getAvatarUrl();
                    viewModelRoomName = viewModelRoomGet.getName();
                } else {
                    viewModelRoomName = null;
                    viewModelRoomAvatarUrl = null;
                }
            } else {
                viewModelRoomName = null;
                viewModelRoomAvatarUrl = null;
            }
            // 0x1c covers invalidation, a new model, or a ready change. A missing model or field
            // leaves viewModelReady null, which counts as not ready.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.ready
                    viewModelReady = viewModel.ready;
                }
                updateRegistration(2, viewModelReady);
                if (viewModelReady != null) {
                    // read viewModel.ready.get()
                    viewModelReadyGet = viewModelReady.get();
                } else {
                    viewModelReadyGet = false;
                }
            } else {
                viewModelReadyGet = false;
            }
        } else {
            viewModelSubtitleGet = null;
            viewModelRoomName = null;
            viewModelRoomAvatarUrl = null;
            viewModelReadyGet = false;
        }
        // Applied only on room-related bits, so a subtitle or ready change does not reload the
        // avatar.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.loadImage(this.image, viewModelRoomAvatarUrl);
            TextViewBindingAdapter.setText(this.tvRoomName, viewModelRoomName);
        }
        // Attached only on full invalidation. The click path reads mViewModel at click time, so a
        // new model needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setOnClickListener(mCallback2);
        }
        // Ready and subtitle both act on tvTyping: ready sets its visibility and subtitle its
        // text, each under its own mask.
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setVisible(this.tvTyping, viewModelReadyGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTyping, viewModelSubtitleGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, View view) {
        // viewModel
        app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel viewModel = mViewModel;



        // A click before any model is set does nothing.
        if ((viewModel) != (null)) {


            viewModel.openInfo();
        }
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        // These observables report a whole-value change as field id 0. Any other id is ignored and
        // reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoom(ObservableField<QiscusChatRoom> ViewModelRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReady(ObservableBoolean ViewModelReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration in executeBindings: 0
        // subtitle, 1 room, 2 ready.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelRoom((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelReady((ObservableBoolean) object, fieldId);
        }
        return false;
    }
}
