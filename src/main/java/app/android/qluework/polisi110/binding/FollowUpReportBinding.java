/*
 * Binds a follow-up report screen to a FollowUpViewModel. The model variable and five of its
 * ObservableBoolean fields each own a bit in mDirtyFlags, and a change to either one sets that bit
 * and schedules a rebind. executeBindings then takes and clears the bits, re-reads only the
 * observables whose bits are set, and re-registers them so later changes are heard. It pushes the
 * values to submitButton, container, descriptionEdit, audioCard, closeIcon, titleText and
 * cameraButton. Clicks on submitButton and container come back through onItemClicked into the
 * model, and typing in descriptionEdit reaches the model through one cached FollowUpTextListener.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpViewModel;

public class FollowUpReportBinding extends ReportFollowUpBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 26 of the bindings
     * array; slots 0 to 7 are left for the root and the views that do have expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lbl_shareMedia, 8);
        sViewsWithIds.put(R.id.tv_history, 9);
        sViewsWithIds.put(R.id.tv_fuInfo, 10);
        sViewsWithIds.put(R.id.sb_followUp, 11);
        sViewsWithIds.put(R.id.ic_process, 12);
        sViewsWithIds.put(R.id.tv_process, 13);
        sViewsWithIds.put(R.id.gl_left, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.iv_report, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.gl_validation, 18);
        sViewsWithIds.put(R.id.pager_indicator, 19);
        sViewsWithIds.put(R.id.lbl_desc, 20);
        sViewsWithIds.put(R.id.gl_top, 21);
        sViewsWithIds.put(R.id.gl_bottom, 22);
        sViewsWithIds.put(R.id.gl_right, 23);
        sViewsWithIds.put(R.id.iv_logo, 24);
        sViewsWithIds.put(R.id.textview1, 25);
        sViewsWithIds.put(R.id.btn_cancel, 26);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // cached text listener, re-targeted on every rebind
    private app.android.qluework.polisi110.binding.FollowUpReportBinding.FollowUpTextListener mFollowUpListener;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 follow observable slots 0 to 4 (enableMedia, showSubmit,
     * isMinLength, flag, isDescriptionEmpty), 0x100 is the followUpModel variable and 0x200 a full
     * rebind; it starts as all ones and invalidateAll in the constructor replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mAcceptClick;
    private final View.OnClickListener mCancelClick;

    public FollowUpReportBinding(DataBindingComponent bindingComponent, View root) {
        // The layout holds 27 views, so mapBindings fills a 27-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FollowUpReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots that updateRegistration may use, matching slots
        // 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (app.android.qluework.polisi110.utils.view.CustomEditText) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (app.android.qluework.polisi110.utils.view.circlepageindicator.CirclePageIndicator) bindings[19]
                , (android.widget.SeekBar) bindings[11]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[17]
        );
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.descriptionEdit.setTag(null);
        this.audioCard.setTag(null);
        this.closeIcon.setTag(null);
        this.cameraButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mAcceptClick = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 2);
        // The ids 2 and 1 given here are the sourceId values onItemClicked switches on: 2 submits
        // the report, 1 calls onAddMediaClicked.
        mCancelClick = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x200 alone already makes every mask tested in
            // executeBindings match.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by an observable change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 22 is handled; any other id returns false so the caller can tell the
            // variable was not taken, and a value of the wrong type for id 22 throws
            // ClassCastException.
            if (22 == variableId) {
                setFollowUpModel((FollowUpViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setFollowUpModel(FollowUpViewModel FollowUpModel) {
        this.followUpModel = FollowUpModel;
        synchronized (this) {
            // 0x100 is in every mask in executeBindings except the listener block, so a new model
            // makes all five observables be re-read and re-registered against the new model's
            // fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setIssue(Issue Issue) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // here never reads issue.
        this.issue = Issue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFollowUpFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeFollowUpStatus((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeFollowUpLabel((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeFollowUpDate((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFollowUpUser((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFollowUpFlag(ObservableBoolean FollowUpFlag, int fieldId) {
        // fieldId 0 is what an ObservableBoolean reports when its value is set, so only that marks
        // bit 0x1; returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowUpStatus(ObservableBoolean FollowUpStatus, int fieldId) {
        // Same rule as slot 0, for slot 1 and bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowUpLabel(ObservableBoolean FollowUpLabel, int fieldId) {
        // Same rule, for slot 2 and bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowUpDate(ObservableBoolean FollowUpDate, int fieldId) {
        // Same rule, for slot 3 and bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFollowUpUser(ObservableBoolean FollowUpUser, int fieldId) {
        // Same rule, for slot 4 and bit 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving while views are
            // updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FollowUpViewModel followUpModel = this.followUpModel;
        boolean followUpModelShowSubmit;
        boolean followUpModelIsMinLength;
        boolean followUpModelFlag;
        FollowUpTextListener followUpModelTextListener;
        boolean followUpModelIsDescriptionEmpty;
        boolean followUpModelEnableMediaNot;

        // 0x31f is the union of every bit this block reads; when none is set, all derived values
        // fall back to false and the listener to null.
        if ((dirtyFlags & 0x31fL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean followUpModelEnableMedia = null;
                if (followUpModel != null) {
                    // read followUpModel.enableMedia
                    followUpModelEnableMedia = followUpModel.enableMedia;
                }
                // updateRegistration moves slot 0's listener to the current field, or drops it
                // when the model or field is null, so a replaced model stops driving these views.
                updateRegistration(0, followUpModelEnableMedia);
                // read !followUpModel.enableMedia, true while it is not set
                followUpModelEnableMediaNot = followUpModelEnableMedia == null || !followUpModelEnableMedia.get();
            } else {
                followUpModelEnableMediaNot = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean followUpModelShowSubmitField = null;
                if (followUpModel != null) {
                    // read followUpModel.showSubmit
                    followUpModelShowSubmitField = followUpModel.showSubmit;
                }
                updateRegistration(1, followUpModelShowSubmitField);
                // A null model or field yields false, and that false is what setVisible receives.
                followUpModelShowSubmit = followUpModelShowSubmitField != null && followUpModelShowSubmitField.get();
            } else {
                followUpModelShowSubmit = false;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean followUpModelIsMinLengthField = null;
                if (followUpModel != null) {
                    // read followUpModel.isMinLength
                    followUpModelIsMinLengthField = followUpModel.isMinLength;
                }
                updateRegistration(2, followUpModelIsMinLengthField);
                followUpModelIsMinLength = followUpModelIsMinLengthField != null && followUpModelIsMinLengthField.get();
            } else {
                followUpModelIsMinLength = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableBoolean followUpModelFlagField = null;
                if (followUpModel != null) {
                    // read followUpModel.flag
                    followUpModelFlagField = followUpModel.flag;
                }
                updateRegistration(3, followUpModelFlagField);
                followUpModelFlag = followUpModelFlagField != null && followUpModelFlagField.get();
            } else {
                followUpModelFlag = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableBoolean followUpModelIsDescriptionEmptyField = null;
                if (followUpModel != null) {
                    // read followUpModel.isDescriptionEmpty
                    followUpModelIsDescriptionEmptyField = followUpModel.isDescriptionEmpty;
                }
                updateRegistration(4, followUpModelIsDescriptionEmptyField);
                followUpModelIsDescriptionEmpty = followUpModelIsDescriptionEmptyField != null && followUpModelIsDescriptionEmptyField.get();
            } else {
                followUpModelIsDescriptionEmpty = false;
            }
            // The listener is only re-targeted when the model itself changed or on a full rebind;
            // a null model leaves followUpModelTextListener null.
            if ((dirtyFlags & 0x300L) != 0 && followUpModel != null) {
                FollowUpTextListener listener = mFollowUpListener;
                if (listener == null) {
                    // One FollowUpTextListener is kept for the life of the binding and only its
                    // model is swapped, so no new watcher object is made on each rebind.
                    listener = new FollowUpTextListener();
                    mFollowUpListener = listener;
                }
                // setValue returns this for a non-null model, and this branch has already ruled
                // out null.
                followUpModelTextListener = listener.setValue(followUpModel);
            } else {
                followUpModelTextListener = null;
            }
        } else {
            followUpModelTextListener = null;
            followUpModelIsDescriptionEmpty = false;
            followUpModelShowSubmit = false;
            followUpModelFlag = false;
            followUpModelIsMinLength = false;
            followUpModelEnableMediaNot = false;
        }

        // Example: a showSubmit change sets 0x2 alone, so only 0x302 matches and only
        // submitButton's visibility is updated. The masks 0x301, 0x304, 0x308 and 0x310 all miss.
        if ((dirtyFlags & 0x302L) != 0) {
            ViewBindings.setVisible(this.submitButton, followUpModelShowSubmit);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The click listeners and the length watcher do not depend on model data, so they are
            // set only on a full rebind.
            this.submitButton.setOnClickListener(mAcceptClick);
            this.container.setOnClickListener(mCancelClick);
            ViewBindings.setReportLengthWatcher(this.descriptionEdit, true);
        }
        // One flag drives three views: the visibility of container and audioCard, and the
        // expanded state of descriptionEdit.
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindings.setVisible(this.container, followUpModelIsDescriptionEmpty);
            ViewBindings.setExpanded(this.descriptionEdit, followUpModelIsDescriptionEmpty);
            ViewBindings.setVisible(this.audioCard, followUpModelIsDescriptionEmpty);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Only the on-change callback is passed; the before-change, after-change and
            // inverse-binding slots are null.
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, followUpModelTextListener, null, null);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Example: with no model, followUpModelEnableMediaNot is true because null counts as
            // not set, so closeIcon gets Boolean.TRUE; once enableMedia becomes true, bit 0x1
            // leads here again and it gets FALSE.
            ViewBindings.setIconTint(this.closeIcon, Boolean.valueOf(followUpModelEnableMediaNot));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // isMinLength is boxed for setValidationHint and is false when the model or its field
            // is null.
            ViewBindings.setValidationHint(this.titleText, Boolean.valueOf(followUpModelIsMinLength));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // cameraButton follows flag alone, through bit 0x8 or a model or full rebind.
            ViewBindings.setVisible(this.cameraButton, followUpModelFlag);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View callbackArg_0) {
        // followUpModel != null
        boolean followUpModelJavaLangObjectNull = false;
        // followUpModel
        app.android.qluework.polisi110.ui.detailreport.followup.FollowUpViewModel followUpModel = this.followUpModel;

        // sourceId matches the id each ClickListener was built with; any other id does nothing,
        // and with no model set the click is ignored.
        switch(sourceId) {
            case 2: {
                followUpModelJavaLangObjectNull = (followUpModel) != (null);
                if (followUpModelJavaLangObjectNull) {
                    followUpModel.submitReport();
                }
                break;
            }
            case 1: {
                followUpModelJavaLangObjectNull = (followUpModel) != (null);
                if (followUpModelJavaLangObjectNull) {
                    followUpModel.onAddMediaClicked();
                }
                break;
            }
        }
    }

    public static class FollowUpTextListener implements TextViewBindingAdapter.OnTextChanged {
        private app.android.qluework.polisi110.ui.detailreport.followup.FollowUpViewModel value;
        public app.android.qluework.polisi110.binding.FollowUpReportBinding.FollowUpTextListener setValue(app.android.qluework.polisi110.ui.detailreport.followup.FollowUpViewModel value) {
            this.value = value;
            // Returns null for a null model so the text-watcher adapter is handed no callback
            // rather than one with nothing to call.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            // Relies on setValue having stored a model, which executeBindings does before passing
            // this listener to descriptionEdit.
            this.value.onDescriptionChanged(s, start, before, count);
        }
    }
}
