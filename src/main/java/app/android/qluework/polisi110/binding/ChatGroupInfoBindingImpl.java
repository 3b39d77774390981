/*
 * Binds a MemberItemViewModel's four observables to a member row: the avatar URL to the circle
 * image, name and levelName to the two texts, and isAdmin to the icon's visibility. setGroupInfo
 * and the per-field change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, re-registers and
 * reads only the observables whose bits are set, then writes only the matching views. Bits 0x10
 * (new model) and 0x20 (full rebind) are part of every mask, so either one refreshes all four
 * views.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.binding2.ViewBindings;

public class ChatGroupInfoBindingImpl extends ChatGroupInfoBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds all five views by their binding tags, so the
        // constructor clears the tag on every one of them.
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ChatGroupInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, indices 0 to 3, match the updateRegistration calls and the
        // onFieldChange cases.
        super(bindingComponent, root, 4
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag mapBindings used to find this view, leaving the view's tag free for other
        // code.
        this.avatar.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first pass it requests sees complete
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by the full-rebind bit, which
                // every mask in executeBindings includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, so the caller can tell this binding has no such
            // variable. A non-null value of the wrong type throws ClassCastException on the cast.
            if (22 == variableId) {
                setGroupInfo((app.android.qluework.polisi110.ui.chat.groupinfo.MemberItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setGroupInfo(@androidx.annotation.Nullable app.android.qluework.polisi110.ui.chat.groupinfo.MemberItemViewModel GroupInfo) {
        this.mGroupInfo = GroupInfo;
        synchronized(this) {
            // OR keeps pending field bits. 0x10 is in all four read masks (0x31, 0x32, 0x34,
            // 0x38), so a new model, or null, re-reads every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 avatar, 1 name, 2 levelName, 3
        // isAdmin. Returning true asks the library for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupInfoAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeGroupInfoName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeGroupInfoContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeGroupInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGroupInfoAvatar(androidx.databinding.ObservableField<java.lang.String> GroupInfoAvatar, int fieldId) {
        // fieldId 0 is what these observables report when set() is called. Only then is the
        // field's own bit raised; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupInfoName(androidx.databinding.ObservableField<java.lang.String> GroupInfoName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupInfoContent(androidx.databinding.ObservableField<java.lang.String> GroupInfoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroupInfoVisible(androidx.databinding.ObservableBoolean GroupInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String groupInfoContent = null;
        java.lang.String groupInfoAvatar = null;
        androidx.databinding.ObservableField<java.lang.String> groupInfoName = null;
        java.lang.String groupInfoNameString = null;
        androidx.databinding.ObservableField<java.lang.String> groupInfoAvatar1 = null;
        androidx.databinding.ObservableField<java.lang.String> groupInfoContent1 = null;
        boolean groupInfoVisible = false;
        androidx.databinding.ObservableBoolean groupInfoVisible1 = null;

        synchronized(this) {
            // Reading and clearing under one lock means a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all four blocks use the same model even if setGroupInfo runs meanwhile.
        app.android.qluework.polisi110.ui.chat.groupinfo.MemberItemViewModel groupInfo = mGroupInfo;
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: setting isAdmin fires slot 3, which raises 0x8. Since 0x8 & 0x31 is 0, this
            // block is skipped; only the 0x38 blocks run, so the icon alone is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (groupInfo != null) {
                        // read GroupInfo.avatar
                        groupInfoAvatar1 = groupInfo.avatar;
                    }
                    // Points slot 0 at the current model's observable. Passing null drops the old
                    // registration, so a replaced model's changes stop reaching this binding.
                    updateRegistration(0, groupInfoAvatar1);


                    if (groupInfoAvatar1 != null) {
                        // read GroupInfo.avatar.get()
                        groupInfoAvatar = groupInfoAvatar1.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (groupInfo != null) {
                        // read GroupInfo.name
                        groupInfoName = groupInfo.name;
                    }
                    updateRegistration(1, groupInfoName);


                    if (groupInfoName != null) {
                        // read GroupInfo.name.get()
                        groupInfoNameString = groupInfoName.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (groupInfo != null) {
                        // read GroupInfo.levelName
                        groupInfoContent1 = groupInfo.levelName;
                    }
                    updateRegistration(2, groupInfoContent1);


                    if (groupInfoContent1 != null) {
                        // read GroupInfo.levelName.get()
                        groupInfoContent = groupInfoContent1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (groupInfo != null) {
                        // read GroupInfo.isAdmin
                        groupInfoVisible1 = groupInfo.isAdmin;
                    }
                    updateRegistration(3, groupInfoVisible1);


                    if (groupInfoVisible1 != null) {
                        // read GroupInfo.isAdmin.get()
                        groupInfoVisible = groupInfoVisible1.get();
                    }
            }
        }
        // Uses the same mask as the read block, so a view is written only in a pass that actually
        // read its value. A null model sends null and false to the writers rather than skipping
        // them.
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindings.loadImage(this.avatar, groupInfoAvatar);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindings.setVisibleOrHidden(this.icon, groupInfoVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, groupInfoNameString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The text here comes from levelName, whatever the local variable is called.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, groupInfoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupInfo.avatar
        flag 1 (0x2L): groupInfo.name
        flag 2 (0x4L): groupInfo.levelName
        flag 3 (0x8L): groupInfo.isAdmin
        flag 4 (0x10L): groupInfo
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
