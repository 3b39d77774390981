/*
 * Binds a DetailContactViewModel to the contact screen. Seven observables feed the avatar image,
 * five detail texts and the edit button's visibility, and two click listeners send avatar and edit
 * taps back to the model. Model swaps and observable changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the object's lock,
 * re-registers and reads the observables whose bits are set, then writes just the matching views.
 * Bits 0x80 (new model) and 0x100 (full rebind) appear in every field mask; the listeners are
 * attached only on 0x100.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;

/**
 * Implements the click callback itself, so both listeners report to this binding, which forwards
 * each tap to the model that is current at click time.
 */
public class DetailContactBindingImpl extends DetailContactBinding implements app.android.qluework.polisi110.chat.listener.ClickListener.Callback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These eleven ids fill indices 8 to 18, which are views the binding never writes. Indices
        // 0 to 7 come from binding tags and are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.bg_top, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_task, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.tv_position, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.tv_division, 15);
        sViewsWithIds.put(R.id.line3, 16);
        sViewsWithIds.put(R.id.tv_email, 17);
        sViewsWithIds.put(R.id.line4, 18);
    }
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Built once in the constructor and kept for the binding's lifetime, so each full rebind
     * reattaches the same objects.
     */
    private final android.view.View.OnClickListener onEditClickListener;

    private final android.view.View.OnClickListener onAvatarClickListener;
    public DetailContactBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 19 slots, indices 0 to 18; the highest, 18, is line4 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DetailContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, 0 to 6, match the onFieldChange cases and the updateRegistration
        // calls.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the eight views mapBindings found by tag, indices 0 to 7.
        this.editButton.setTag(null);
        this.avatar.setTag(null);
        // Index 0 is the layout's root view, cast here to CoordinatorLayout. A root of another
        // type would throw ClassCastException.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.divisionText.setTag(null);
        this.emailText.setTag(null);
        this.nameText.setTag(null);
        this.positionText.setTag(null);
        this.levelText.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 are the sourceId values onItemClicked branches on. Both listeners are
        // created before invalidateAll, so the full-rebind pass has listeners to attach.
        this.onEditClickListener = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 2);
        this.onAvatarClickListener = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x100. Every field mask includes that bit, so the
                // next pass rereads every observable and also reattaches the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and true again after any
            // setter call or observed change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Other ids return false, so the caller knows this binding lacks that variable. A
            // value of the wrong type throws ClassCastException on the cast.
            if (22 == variableId) {
                setDetailContact((app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDetailContact(@androidx.annotation.Nullable app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel DetailContact) {
        this.mDetailContact = DetailContact;
        synchronized(this) {
            // 0x80 is in all seven field masks but not in the listener mask 0x100. A model swap
            // therefore refreshes every view without touching the listeners, which read
            // mDetailContact at click time anyway.
            mDirtyFlags |= 0x80L;
        }
        // Notifies this binding's property-change observers under the same variable id that
        // setVariable accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration order: 0 follow, 1 position, 2 email, 3 title, 4
        // avatar, 5 level, 6 division. Each handler raises bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailContactFollow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDetailContactPosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailContactEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailContactTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetailContactAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailContactLevel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDetailContactDivision((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailContactFollow(androidx.databinding.ObservableBoolean DetailContactFollow, int fieldId) {
        // Only a whole-value change, fieldId 0 as sent by set(), marks the field dirty; any other
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailContactPosition(androidx.databinding.ObservableField<java.lang.String> DetailContactPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailContactEmail(androidx.databinding.ObservableField<java.lang.String> DetailContactEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailContactTitle(androidx.databinding.ObservableField<java.lang.String> DetailContactTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailContactAvatar(androidx.databinding.ObservableField<java.lang.String> DetailContactAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailContactLevel(androidx.databinding.ObservableField<java.lang.String> DetailContactLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailContactDivision(androidx.databinding.ObservableField<java.lang.String> DetailContactDivision, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String detailContactPositionString = null;
        androidx.databinding.ObservableField<java.lang.String> detailContactPosition = null;
        java.lang.String detailContactEmailString = null;
        androidx.databinding.ObservableField<java.lang.String> detailContactEmail = null;
        java.lang.String detailContactTitleString = null;
        androidx.databinding.ObservableField<java.lang.String> detailContactTitle = null;
        java.lang.String detailContactAvatarString = null;
        androidx.databinding.ObservableField<java.lang.String> detailContactAvatar = null;
        java.lang.String detailContactLevelString = null;
        androidx.databinding.ObservableField<java.lang.String> detailContactLevel = null;
        java.lang.String detailContactDivisionString = null;
        androidx.databinding.ObservableField<java.lang.String> detailContactDivision = null;
        androidx.databinding.ObservableBoolean detailContactFollow = null;
        boolean detailContactFollowBoolean = false;

        synchronized(this) {
            // Taking and clearing in one locked step means a change that lands mid-pass sets new
            // bits and schedules another pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below sees the same model instance.
        app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel detailContact = mDetailContact;
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 and 0x100, for example 0x181 = 0x100 |
            // 0x80 | 0x1. If email.set(...) raises 0x4, only the 0x184 blocks run, re-registering
            // email and rewriting emailText.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (detailContact != null) {
                        // read DetailContact.follow
                        detailContactFollow = detailContact.follow;
                    }
                    // A null model leaves this null, which removes the old registration, so the
                    // previous model's follow can no longer trigger rebinds.
                    updateRegistration(0, detailContactFollow);


                    // Stays false when the model or the field is null, so the edit button is then
                    // bound with false.
                    if (detailContactFollow != null) {
                        // read DetailContact.follow.get()
                        detailContactFollowBoolean = detailContactFollow.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (detailContact != null) {
                        // read DetailContact.position
                        detailContactPosition = detailContact.position;
                    }
                    updateRegistration(1, detailContactPosition);


                    if (detailContactPosition != null) {
                        // read DetailContact.position.get()
                        detailContactPositionString = detailContactPosition.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (detailContact != null) {
                        // read DetailContact.email
                        detailContactEmail = detailContact.email;
                    }
                    updateRegistration(2, detailContactEmail);


                    if (detailContactEmail != null) {
                        // read DetailContact.email.get()
                        detailContactEmailString = detailContactEmail.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (detailContact != null) {
                        // read DetailContact.title
                        detailContactTitle = detailContact.title;
                    }
                    updateRegistration(3, detailContactTitle);


                    // The title string is what nameText shows below.
                    if (detailContactTitle != null) {
                        // read DetailContact.title.get()
                        detailContactTitleString = detailContactTitle.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (detailContact != null) {
                        // read DetailContact.avatar
                        detailContactAvatar = detailContact.avatar;
                    }
                    updateRegistration(4, detailContactAvatar);


                    if (detailContactAvatar != null) {
                        // read DetailContact.avatar.get()
                        detailContactAvatarString = detailContactAvatar.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (detailContact != null) {
                        // read DetailContact.level
                        detailContactLevel = detailContact.level;
                    }
                    updateRegistration(5, detailContactLevel);


                    if (detailContactLevel != null) {
                        // read DetailContact.level.get()
                        detailContactLevelString = detailContactLevel.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (detailContact != null) {
                        // read DetailContact.division
                        detailContactDivision = detailContact.division;
                    }
                    updateRegistration(6, detailContactDivision);


                    if (detailContactDivision != null) {
                        // read DetailContact.division.get()
                        detailContactDivisionString = detailContactDivision.get();
                    }
            }
        }
        // Read and write blocks share masks, so a view is written only in a pass that read its
        // value. Unread locals stay null or false and are then never used.
        if ((dirtyFlags & 0x181L) != 0) {

            // ViewBindings.setVisible receives the follow value, so the edit button's visibility
            // tracks follow, and is false when the model or field is absent.
            ViewBindings.setVisible(this.editButton, detailContactFollowBoolean);
        }
        // Runs only on the full-rebind bit. The listeners are final and never change, so attaching
        // them after construction or invalidateAll is enough.
        if ((dirtyFlags & 0x100L) != 0) {

            this.editButton.setOnClickListener(this.onEditClickListener);
            this.avatar.setOnClickListener(this.onAvatarClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Runs after the listener block, so a full rebind attaches the avatar listener and
            // loads the image in the same pass.
            ViewBindings.loadImage(this.avatar, detailContactAvatarString);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.divisionText, detailContactDivisionString);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, detailContactEmailString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailContactTitleString);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, detailContactPositionString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, detailContactLevelString);
        }
    }
    // 1: avatar clicked, 2: edit button clicked
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // Source 2 calls createChatRoom and source 1 calls publishAvatar; any other id does
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel detailContact = mDetailContact;
                // The model is read at click time, so a tap before setDetailContact, or after the
                // model is set to null, is dropped.
                boolean detailContactJavaLangObjectNull = (detailContact) != (null);
                if (detailContactJavaLangObjectNull) {
                    detailContact.createChatRoom();
                }
            }
        } else {
            app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactViewModel detailContact = mDetailContact;
            boolean detailContactJavaLangObjectNull = (detailContact) != (null);
            if (detailContactJavaLangObjectNull) {
                detailContact.publishAvatar();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailContact.follow
        flag 1 (0x2L): detailContact.position
        flag 2 (0x4L): detailContact.email
        flag 3 (0x8L): detailContact.title
        flag 4 (0x10L): detailContact.avatar
        flag 5 (0x20L): detailContact.level
        flag 6 (0x40L): detailContact.division
        flag 7 (0x80L): detailContact
        flag 8 (0x100L): all bindings
    flag mapping end*/
}
