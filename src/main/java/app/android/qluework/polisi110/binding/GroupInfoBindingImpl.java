/*
 * Binds the group info screen to a GroupInfoViewModel. Seven observable fields of the model drive
 * the text, enabled state, image and visibility of the header, search input and member list, and
 * five click callbacks route taps back to model methods. Each observable has a local field id and
 * a dirty bit, 0x1 to 0x40. onFieldChange sets that bit, setGroupInfo sets 0x80 and invalidateAll
 * sets 0x100. executeBindings takes and clears the flags under the lock, re-reads and re-registers
 * only the observables whose mask matches, then updates only the views tied to those masks.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class GroupInfoBindingImpl extends GroupInfoBinding implements ClickListener.Callback {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 16 are found by these ids. Slots 0 to 11 are views found by binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    /**
     * Passed as the inverse listener of the text watcher that executeBindings installs on
     * searchInput. It is created once per binding and keeps a reference to it.
     */
    private InverseBindingListener rebindCallback = new GroupNameListener(this);

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 12);
        sViewsWithIds.put(R.id.bg_top, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tv_member, 15);
        sViewsWithIds.put(R.id.line, 16);
    }

    // views
    private final android.widget.TextView mboundView5;
    /**
     * mboundView5, mboundView6 and mboundView8 have no public field. Their visibility follows
     * expandedState, and mboundView6 and mboundView8 also carry click callbacks.
     */
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // click callbacks
    private final android.view.View.OnClickListener mEditToggleCallback;
    /**
     * Each callback is built in the constructor with a flag that picks a case in onItemClicked:
     * edit toggle 4, load room 3, collapse 1, member emails 5, admin action 2.
     */
    private final android.view.View.OnClickListener mLoadRoomCallback;
    private final android.view.View.OnClickListener mCollapseCallback;
    private final android.view.View.OnClickListener mMemberEmailsCallback;
    private final android.view.View.OnClickListener mAdminActionCallback;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    public GroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, indices 0 to 16, cover the twelve tagged views and the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private GroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven is the number of observable local fields, ids 0 to 6, that onFieldChange and
        // updateRegistration refer to.
        super(bindingComponent, root, 7
                , (com.google.android.material.appbar.AppBarLayout) bindings[12]
                , (android.view.View) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[16]
                , (android.widget.ProgressBar) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // tags free.
        this.searchInput.setTag(null);
        this.avatarImage.setTag(null);
        this.addButton.setTag(null);
        this.backButton.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.memberList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mEditToggleCallback = new ClickListener(this, 4);
        // The flags must match the case labels in onItemClicked. The switch there has no default,
        // so a flag without a case makes the tap do nothing.
        mLoadRoomCallback = new ClickListener(this, 3);
        mCollapseCallback = new ClickListener(this, 1);
        mMemberEmailsCallback = new ClickListener(this, 5);
        mAdminActionCallback = new ClickListener(this, 2);
        // The first pass runs with 0x100, which attaches the text watcher and all click listeners
        // and reads every observable of the model, if one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 appears in every mask that executeBindings tests, so this value alone
            // refreshes every view and re-attaches the listeners.
            mDirtyFlags = 0x100L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 isLoading, 1 expandedState, 2 canSave,
        // 3 avatarUrl, 4 groupName, 5 showPlaceholder, 6 memberCount. Any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onBooleanFieldChanged((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onFlagTwoChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onFlagFourChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onStringFieldChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onStringFieldTwoChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onFlagFiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onStringFieldThreeChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanFieldChanged(androidx.databinding.ObservableField<Boolean> GroupInfoIsLoading, int fieldId) {
        // Field id 0 means the whole observable changed. Only then is bit 0x1 raised and true
        // returned, which makes ViewDataBinding request a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagTwoChanged(androidx.databinding.ObservableBoolean GroupInfoExpandedState, int fieldId) {
        // Bit 0x2 covers expandedState, which feeds five visibility calls and the enabled state of
        // searchInput.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagFourChanged(androidx.databinding.ObservableBoolean GroupInfoCanSave, int fieldId) {
        // Bit 0x4 covers canSave, which only affects subtitleText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringFieldChanged(androidx.databinding.ObservableField<String> GroupInfoAvatarUrl, int fieldId) {
        // Bit 0x8 covers avatarUrl, which only reloads the avatar image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringFieldTwoChanged(androidx.databinding.ObservableField<String> GroupInfoGroupName, int fieldId) {
        // Bit 0x10 covers groupName, which only resets the search input text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagFiveChanged(androidx.databinding.ObservableBoolean GroupInfoShowPlaceholder, int fieldId) {
        // Bit 0x20 covers showPlaceholder, which only affects backButton.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringFieldThreeChanged(androidx.databinding.ObservableField<String> GroupInfoMemberCount, int fieldId) {
        // Bit 0x40 covers memberCount, which only rewrites titleText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 22 is the view model and the only one accepted. A value of another type
            // throws ClassCastException, and other ids return false.
            if (22 == variableId) {
                setGroupInfo((app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setGroupInfo(app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel GroupInfo) {
        // The field is written before the flag, so the requested rebind reads the new model.
        this.groupInfo = GroupInfo;
        synchronized (this) {
            // Bit 0x80 is part of every read mask, so a new model causes all seven observables to
            // be re-read and re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property id 22, the same id setVariable accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    // Listeners
    @Override
    public final void onItemClicked(int flag, android.view.View callbackArg_0) {
        // Each case reads this.groupInfo once into a local. A click while no view model is set does
        // nothing.
        switch (flag) {
            case 1:
                {
                    // localize variables for thread safety
                    app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel groupInfo = this.groupInfo;
                    // groupInfo != null
                    boolean groupInfoJavaLangObjectNull = false;

                    groupInfoJavaLangObjectNull = (groupInfo) != (null);
                    if (groupInfoJavaLangObjectNull) {

                        // Reached by tapping avatarImage, whose callback carries flag 1.
                        groupInfo.emitCollapse();
                    }
                    break;
                }
            case 4:
                {
                    // localize variables for thread safety
                    app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel groupInfo = this.groupInfo;
                    // groupInfo != null
                    boolean groupInfoJavaLangObjectNull = false;

                    groupInfoJavaLangObjectNull = (groupInfo) != (null);
                    if (groupInfoJavaLangObjectNull) {

                        // Reached by tapping subtitleText, which is only visible while canSave is
                        // true.
                        groupInfo.onEditToggled();
                    }
                    break;
                }
            case 3:
                {
                    // localize variables for thread safety
                    app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel groupInfo = this.groupInfo;
                    // groupInfo != null
                    boolean groupInfoJavaLangObjectNull = false;

                    groupInfoJavaLangObjectNull = (groupInfo) != (null);
                    if (groupInfoJavaLangObjectNull) {

                        // Reached by tapping mboundView6, which is shown only while expandedState
                        // is true.
                        groupInfo.loadRoom();
                    }
                    break;
                }
            case 5:
                {
                    // localize variables for thread safety
                    app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel groupInfo = this.groupInfo;
                    // groupInfo != null
                    boolean groupInfoJavaLangObjectNull = false;

                    groupInfoJavaLangObjectNull = (groupInfo) != (null);
                    if (groupInfoJavaLangObjectNull) {

                        // Reached by tapping mboundView8, which is shown only while expandedState
                        // is false.
                        groupInfo.emitMemberEmails();
                    }
                    break;
                }
            case 2:
                {
                    // localize variables for thread safety
                    app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel groupInfo = this.groupInfo;
                    // groupInfo != null
                    boolean groupInfoJavaLangObjectNull = false;

                    groupInfoJavaLangObjectNull = (groupInfo) != (null);
                    if (groupInfoJavaLangObjectNull) {

                        // Reached by tapping addButton, which is shown only while expandedState is
                        // false.
                        groupInfo.emitAdminAction();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults, false or null, are what reach the views whenever the model, an
        // observable or its value is null.
        boolean groupInfoExpandedState = false;
        androidx.databinding.ObservableBoolean GroupInfoExpandedState = null;
        boolean groupInfoShowPlaceholder = false;
        boolean groupInfoIsLoadingUnboxed = false;
        boolean groupInfoNotLoading = false;
        androidx.databinding.ObservableField<String> GroupInfoGroupName = null;
        java.lang.String groupInfoMemberCount = null;
        // This is a raw type. Its value is cast to String when read, so non-String content throws
        // ClassCastException there.
        androidx.databinding.ObservableField GroupInfoMemberCount = null;
        androidx.databinding.ObservableField<Boolean> GroupInfoIsLoading = null;
        androidx.databinding.ObservableBoolean GroupInfoCanSave = null;
        boolean groupInfoNotExpanded = false;
        androidx.databinding.ObservableField<String> GroupInfoAvatarUrl = null;
        java.lang.String groupInfoAvatarUrl = null;
        java.lang.Boolean groupInfoIsLoadingJavaLangBoolean = null;
        java.lang.String memberCountPrefix = null;
        java.lang.String groupInfoGroupName = null;
        androidx.databinding.ObservableBoolean GroupInfoShowPlaceholder = null;
        java.lang.String memberCountText = null;
        boolean groupInfoCanSave = false;

        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change arriving during
            // the view updates raises fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.android.qluework.polisi110.ui.chat.groupinfo.GroupInfoViewModel groupInfo = this.groupInfo;

        // Mask 0x1ff covers all nine bits. With none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is 0x100, 0x80 and 0x1 combined: full invalidation, a new model, or a
            // change to isLoading.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (groupInfo != null) {
                        // read groupInfo.isLoading
                        GroupInfoIsLoading = groupInfo.isLoading;
                    }
                    // Attaches this binding's listener to the observable under local id 0 and
                    // drops any listener on an earlier one; null leaves nothing registered. This
                    // keeps a replaced model from still driving the views.
                    updateRegistration(0, GroupInfoIsLoading);


                    if (GroupInfoIsLoading != null) {
                        // read groupInfo.isLoading.get()
                        groupInfoIsLoadingJavaLangBoolean = GroupInfoIsLoading.get();
                    }


                    // read groupInfo.isLoading.get(), unboxed
                    groupInfoIsLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(groupInfoIsLoadingJavaLangBoolean);
                    // read !groupInfo.isLoading.get()
                    groupInfoNotLoading = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!groupInfoIsLoadingUnboxed));
                }

            // Mask 0x182 re-reads expandedState on full invalidation, a new model or its own
            // change.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (groupInfo != null) {
                        // read groupInfo.expandedState
                        GroupInfoExpandedState = groupInfo.expandedState;
                    }
                    updateRegistration(1, GroupInfoExpandedState);


                    if (GroupInfoExpandedState != null) {
                        // read groupInfo.expandedState.get()
                        groupInfoExpandedState = GroupInfoExpandedState.get();
                    }


                    // read !groupInfo.expandedState.get()
                    groupInfoNotExpanded = !groupInfoExpandedState;
                }

            // Mask 0x184 re-reads canSave.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (groupInfo != null) {
                        // read groupInfo.canSave
                        GroupInfoCanSave = groupInfo.canSave;
                    }
                    updateRegistration(2, GroupInfoCanSave);


                    if (GroupInfoCanSave != null) {
                        // read groupInfo.canSave.get()
                        groupInfoCanSave = GroupInfoCanSave.get();
                    }
                }

            // Mask 0x188 re-reads avatarUrl.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (groupInfo != null) {
                        // read groupInfo.avatarUrl
                        GroupInfoAvatarUrl = groupInfo.avatarUrl;
                    }
                    updateRegistration(3, GroupInfoAvatarUrl);


                    if (GroupInfoAvatarUrl != null) {
                        // read groupInfo.avatarUrl.get()
                        groupInfoAvatarUrl = GroupInfoAvatarUrl.get();
                    }
                }

            // Mask 0x190 re-reads groupName.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (groupInfo != null) {
                        // read groupInfo.groupName
                        GroupInfoGroupName = groupInfo.groupName;
                    }
                    updateRegistration(4, GroupInfoGroupName);


                    if (GroupInfoGroupName != null) {
                        // read groupInfo.groupName.get()
                        groupInfoGroupName = GroupInfoGroupName.get();
                    }
                }

            // Mask 0x1a0 re-reads showPlaceholder.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (groupInfo != null) {
                        // read groupInfo.showPlaceholder
                        GroupInfoShowPlaceholder = groupInfo.showPlaceholder;
                    }
                    updateRegistration(5, GroupInfoShowPlaceholder);


                    if (GroupInfoShowPlaceholder != null) {
                        // read groupInfo.showPlaceholder.get()
                        groupInfoShowPlaceholder = GroupInfoShowPlaceholder.get();
                    }
                }

            // Mask 0x1c0 re-reads memberCount.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (groupInfo != null) {
                        // read groupInfo.memberCount
                        GroupInfoMemberCount = groupInfo.memberCount;
                    }
                    updateRegistration(6, GroupInfoMemberCount);


                    if (GroupInfoMemberCount != null) {
                        // read groupInfo.memberCount.get()
                        groupInfoMemberCount = (java.lang.String) GroupInfoMemberCount.get();
                    }


                    // read ("(") + (groupInfo.memberCount.get())
                    memberCountPrefix = ("(") + (groupInfoMemberCount);


                    // read ("(") + (groupInfo.memberCount.get()) + (")")
                    memberCountText = (memberCountPrefix) + (")");
                }
        }
        // Each update block uses the same mask as its read block, so views only change on passes
        // that computed fresh values. When expanded, searchInput is enabled and mboundView6 shows,
        // while addButton, mboundView5 and mboundView8 take the opposite value.
        if ((dirtyFlags & 0x182L) != 0) {
            this.searchInput.setEnabled(groupInfoExpandedState);
            ViewBindings.setVisibleOrHidden(this.addButton, groupInfoNotExpanded);
            ViewBindings.setVisibleOrHidden(this.mboundView5, groupInfoNotExpanded);
            ViewBindings.setVisibleOrHidden(this.mboundView6, groupInfoExpandedState);
            ViewBindings.setVisibleOrHidden(this.mboundView8, groupInfoNotExpanded);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The library's setText returns without touching the view when the new text equals the
            // current one. This keeps the cursor in place when the model echoes what the user
            // typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, groupInfoGroupName);
        }
        // Full invalidation only. These listeners depend on no model value, and click handlers
        // read this.groupInfo when clicked.
        if ((dirtyFlags & 0x100L) != 0) {
            // The before, on and after hooks are passed as null, so rebindCallback is the only
            // code the watcher notifies of edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rebindCallback);
            this.avatarImage.setOnClickListener(mCollapseCallback);
            this.addButton.setOnClickListener(mAdminActionCallback);
            this.mboundView6.setOnClickListener(mLoadRoomCallback);
            this.mboundView8.setOnClickListener(mMemberEmailsCallback);
            this.subtitleText.setOnClickListener(mEditToggleCallback);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The URL is null when the model or its avatarUrl field is missing; how loadImage
            // treats null is up to ViewBindings.
            ViewBindings.loadImage(this.avatarImage, groupInfoAvatarUrl);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // backButton follows showPlaceholder, which is false when the model is missing.
            ViewBindings.setVisible(this.backButton, groupInfoShowPlaceholder);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindings.setVisible(this.progressBar, groupInfoIsLoadingUnboxed);
            ViewBindings.setVisible(this.memberList, groupInfoNotLoading);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // subtitleText holds the edit-toggle callback and follows canSave.
            ViewBindings.setVisible(this.subtitleText, groupInfoCanSave);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // titleText receives the parenthesised count built in the read block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, memberCountText);
        }
    }
}
