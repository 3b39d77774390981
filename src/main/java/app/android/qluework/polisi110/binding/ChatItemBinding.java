/*
 * Binds one chat list row to a ChatItemViewModel whose ten observable fields drive the avatar,
 * subtitle, content, time and title views. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. Each observable registered through updateRegistration reports its changes to
 * onFieldChange, which routes them by local field id to an onChange handler that sets that field's
 * bit. executeBindings then takes and clears the bits under the object's lock, re-reads only the
 * fields whose mask is hit, and writes the values to the views through the ViewBindings and
 * CommentViewBinder helpers.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.chat.tab.adapter.ChatItemViewModel;

import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusRoomMember;

import java.util.List;

@SuppressWarnings("unchecked")
public class ChatItemBinding extends BaseChatItemBinding  {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings collects only
     * the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The subtitle is driven by two inputs: hasUnread sets its visibility and info sets its text.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView subtitleView;

    /**
     * Field id 0 is the whole-object change id that an ObservableField reports. It sets bit 0x2,
     * so the next executeBindings re-reads info. Any other field id is ignored and returns false,
     * so no rebind follows.
     */
    private boolean onChangeItemInfo(ObservableField<String> p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The handlers all follow one pattern, and each handler's bit is 1 << its local field id.
     * Participants is field 0, bit 0x1; time is field 6, bit 0x40; title is field 9, bit 0x200.
     * Returning true makes ViewDataBinding schedule a rebind.
     */
    private boolean onChangeItemParticipants(ObservableField<List<QiscusRoomMember>> p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFilteredName(ObservableField<String> p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFilteredComment(ObservableField<String> p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemIsGroup(ObservableBoolean p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTime(ObservableLong p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemAvatarUrl(ObservableField<String> p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemHasUnread(ObservableBoolean p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<String> p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemLastComment(ObservableField<QiscusComment> p1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks the root and returns 6 views, indexed as the private constructor casts
     * them: 0 root, 1 avatar, 2 subtitle, 3 title, 4 content, 5 time.
     */
    public ChatItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields. These are ids 0 to 9, as used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The field starts with all bits set; this call replaces that with 0x800. Every apply mask
        // in executeBindings includes 0x800, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemParticipants((ObservableField<List<QiscusRoomMember>>) object, fieldId);
            case 1 :
                return onChangeItemInfo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemFilteredName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemFilteredComment((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemLastComment((ObservableField<QiscusComment>) object, fieldId);
            case 5 :
                return onChangeItemIsGroup((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemTime((ObservableLong) object, fieldId);
            case 7 :
                return onChangeItemAvatarUrl((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeItemHasUnread((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (22 == variableId) {
                setItem((ChatItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(ChatItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-bind sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfo = null;
        java.lang.String viewModelFilteredName = null;
        long viewModelTime = 0;
        QiscusComment viewModelLastComment = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelAvatarUrl = null;
        java.lang.String viewModelFilteredComment = null;
        List<QiscusRoomMember> viewModelParticipants = null;
        boolean viewModelIsGroup = false;
        // With a null item every observable stays null. The reads below fall back to null, false
        // or 0, and those defaults are still pushed to the views.
        ChatItemViewModel viewModel = mItem;
        boolean viewModelHasUnread = false;

        // 0xfff covers all twelve bits. Each mask below joins one field group's bits with 0x400
        // (item) and 0x800 (invalidateAll).
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc39 = participants 0x1 | filteredComment 0x8 | lastComment 0x10 | isGroup 0x20 |
            // item 0x400 | invalidateAll 0x800. These four are read together because
            // bindComment takes all of them.
            if ((dirtyFlags & 0xc39L) != 0) {
                    ObservableField<List<QiscusRoomMember>> participants = null;
                    ObservableField<String> filteredComment = null;
                    ObservableField<QiscusComment> lastComment = null;
                    ObservableBoolean isGroup = null;
                    if (viewModel != null) {
                        // read viewModel.participants
                        participants = viewModel.participants;
                        // read viewModel.filteredComment
                        filteredComment = viewModel.filteredComment;
                        // read viewModel.lastComment
                        lastComment = viewModel.lastComment;
                        // read viewModel.isGroup
                        isGroup = viewModel.isGroup;
                    }
                    // updateRegistration points each local id's listener at the current
                    // observable, or drops it when the observable is null, so the fields of a
                    // replaced item stop reporting changes.
                    updateRegistration(0, participants);
                    updateRegistration(3, filteredComment);
                    updateRegistration(4, lastComment);
                    updateRegistration(5, isGroup);
                    viewModelParticipants = participants != null ? participants.get() : null;
                    viewModelFilteredComment = filteredComment != null ? filteredComment.get() : null;
                    viewModelLastComment = lastComment != null ? lastComment.get() : null;
                    // A missing item or field gives null, or false for isGroup, and
                    // bindComment receives these values unchanged.
                    viewModelIsGroup = isGroup != null ? isGroup.get() : false;
            }
            // 0xc02 is info 0x2 | item | invalidateAll. A missing info field leaves viewModelInfo
            // null, which setText shows as an empty subtitle.
            if ((dirtyFlags & 0xc02L) != 0) {
                    ObservableField<String> info = null;
                    if (viewModel != null) {
                        // read viewModel.info
                        info = viewModel.info;
                    }
                    updateRegistration(1, info);
                    if (info != null) {
                        viewModelInfo = info.get();
                    }
            }
            // 0xe04 = filteredName 0x4 | title 0x200 | item | invalidateAll. Both fields feed
            // setHighlightedText, so a change to either one re-reads both.
            if ((dirtyFlags & 0xe04L) != 0) {
                    ObservableField<String> filteredName = null;
                    ObservableField<String> title = null;
                    if (viewModel != null) {
                        // read viewModel.filteredName
                        filteredName = viewModel.filteredName;
                        // read viewModel.title
                        title = viewModel.title;
                    }
                    updateRegistration(2, filteredName);
                    updateRegistration(9, title);
                    viewModelFilteredName = filteredName != null ? filteredName.get() : null;
                    viewModelTitle = title != null ? title.get() : null;
            }
            // A missing item or time field leaves the value at 0, and that 0 still reaches
            // setRelativeTime.
            if ((dirtyFlags & 0xc40L) != 0) {
                    ObservableLong time = null;
                    if (viewModel != null) {
                        // read viewModel.time
                        time = viewModel.time;
                    }
                    updateRegistration(6, time);
                    if (time != null) {
                        viewModelTime = time.get();
                    }
            }
            // 0xc80 is avatarUrl 0x80 | item | invalidateAll. A null URL is still handed to
            // loadImage.
            if ((dirtyFlags & 0xc80L) != 0) {
                    ObservableField<String> avatarUrl = null;
                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        avatarUrl = viewModel.avatarUrl;
                    }
                    updateRegistration(7, avatarUrl);
                    if (avatarUrl != null) {
                        viewModelAvatarUrl = avatarUrl.get();
                    }
            }
            // 0xd00 is hasUnread 0x100 | item | invalidateAll. Example: a change to hasUnread
            // alone sets 0x100. 0x100 & 0xd00 is nonzero while every other mask gives 0, so only
            // this read is redone, along with the avatar border and subtitle visibility.
            if ((dirtyFlags & 0xd00L) != 0) {
                    ObservableBoolean hasUnread = null;
                    if (viewModel != null) {
                        // read viewModel.hasUnread
                        hasUnread = viewModel.hasUnread;
                    }
                    updateRegistration(8, hasUnread);
                    if (hasUnread != null) {
                        viewModelHasUnread = hasUnread.get();
                    }
            }
        }
        // The apply phase reuses the read-phase masks, so a view is touched only when at least one
        // of its inputs was re-read in this pass.
        if ((dirtyFlags & 0xd00L) != 0) {
            app.android.qluework.polisi110.binding2.ViewBindings.setBorderHighlight(this.avatarView, viewModelHasUnread);
            app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.subtitleView, viewModelHasUnread);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            app.android.qluework.polisi110.binding2.ViewBindings.loadImage(this.avatarView, viewModelAvatarUrl);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelInfo);
        }
        if ((dirtyFlags & 0xc39L) != 0) {
            app.android.qluework.polisi110.binding2.CommentViewBinder.bindComment(this.contentLayout, viewModelLastComment, Boolean.valueOf(viewModelIsGroup), viewModelParticipants, viewModelFilteredComment);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            app.android.qluework.polisi110.binding2.CommentViewBinder.setRelativeTime(this.timeView, viewModelTime);
        }
        if ((dirtyFlags & 0xe04L) != 0) {
            app.android.qluework.polisi110.binding2.ViewBindings.setHighlightedText(this.titleView, viewModelFilteredName, viewModelTitle);
        }
    }
    /**
     * The constructor's invalidateAll overwrites these all-ones bits with 0x800 before the first
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: item.participants
        0x2L: item.info
        0x4L: item.filteredName
        0x8L: item.filteredComment
        0x10L: item.lastComment
        0x20L: item.isGroup
        0x40L: item.time
        0x80L: item.avatarUrl
        0x100L: item.hasUnread
        0x200L: item.title
        0x400L: item
        0x800L: invalidateAll
    */
}
