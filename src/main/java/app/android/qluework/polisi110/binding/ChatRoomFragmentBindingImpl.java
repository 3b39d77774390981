/*
 * Binds the chat room layout to a ChatRoomViewModel: five observable fields on the view model
 * drive the visibility of four views and the text of messageInput, and seven click listeners
 * forward taps to the view model's handlers. All pending work is one bit mask in mDirtyFlags.
 * setViewModel, the field-change callbacks and invalidateAll set bits in it and request a rebind.
 * executeBindings then takes and clears the mask under the lock and refreshes only the views whose
 * bits are set. The click listeners and the ChatTextWatcher read the view model when an event
 * arrives, not when the binding pass runs.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

/**
 * Implements ClickListener.Callback so that the seven listeners built in the constructor can hand
 * every tap back to onItemClicked together with their own number.
 */
public class ChatRoomFragmentBindingImpl extends ChatRoomFragmentBinding implements app.android.qluework.polisi110.chat.listener.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of untagged views to slots 13 to 26 of the array that mapBindings
        // fills; mapBindings finds the slots below 13 without this table, and the constructor
        // casts each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 13);
        sViewsWithIds.put(R.id.textView8, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.imageView5, 16);
        sViewsWithIds.put(R.id.textView7, 17);
        sViewsWithIds.put(R.id.imageView51, 18);
        sViewsWithIds.put(R.id.textView72, 19);
        sViewsWithIds.put(R.id.iv_imageVideo, 20);
        sViewsWithIds.put(R.id.tv_imageVideo, 21);
        sViewsWithIds.put(R.id.imageView521, 22);
        sViewsWithIds.put(R.id.textView723, 23);
        sViewsWithIds.put(R.id.imageView52s1, 24);
        sViewsWithIds.put(R.id.textView72s3, 25);
        sViewsWithIds.put(R.id.field_message_container, 26);
    }
    // views
    @NonNull
    private final RelativeLayout mRootLayout;
    @NonNull
    private final View.OnClickListener mClickListener6;
    @NonNull
    private final View.OnClickListener mClickListener2;
    @NonNull
    private final View.OnClickListener mClickListener5;
    @NonNull
    private final View.OnClickListener mClickListener1;
    @NonNull
    private final View.OnClickListener mClickListener4;
    @NonNull
    private final View.OnClickListener mClickListener7;
    @NonNull
    private final View.OnClickListener mClickListener3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mTextWatcher = new ChatInputWatcher(this);

	/**
	 * The single ChatTextWatcher, created on the first pass that has a view model and re-pointed
	 * at each later view model through setValue.
	 */
	private ChatTextWatcher mCallback;
    // property dirty flags
    private long mDirtyFlags = -1L;

    public ChatRoomFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one past the highest slot index, 26, used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ChatRoomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, slots 0 to 4, which updateRegistration and
        // onFieldChange use to identify each field.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            );
        // Clearing each tag after mapBindings has located its view leaves that view's tag unused
        // by the binding.
        this.attachButton.setTag(null);
        this.cameraButton.setTag(null);
        this.inputBar.setTag(null);
        this.messageInput.setTag(null);
        this.optionsPanel.setTag(null);
        this.replyPanel.setTag(null);
        this.mediaPanel.setTag(null);
        this.footerPanel.setTag(null);
        this.headerPanel.setTag(null);
        this.sendPanel.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener6 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 6);
        mClickListener2 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 2);
        mClickListener5 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 5);
        mClickListener1 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        mClickListener4 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 4);
        mClickListener7 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 7);
        mClickListener3 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 3);
        // Schedules the first full pass, which attaches the listeners and reads the view model if
        // one is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than ORed in. 0x40 on its own matches every mask in
            // executeBindings, including the listener-only check, so the whole binding is redone.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has been recorded that executeBindings has not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 22 is the only variable id this binding accepts; any other id returns false, telling
            // the caller that the variable does not belong to this layout.
            if (22 == variableId) {
                setViewModel((app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel ViewModel) {
        // 0x20 is in every field mask but not the listener-only check. A new view model therefore
        // re-reads and re-registers all five fields, while the listeners stay attached and read
        // this.viewModel at click time.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Announces a change to variable 22 to observers of this binding; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is loading,
        // 1 text, 2 enabled, 3 flag and 4 visible. Returning true tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report
        // when set; other ids change nothing. Each handler sets one bit, and that bit selects one
        // read block and one view update in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a field change that arrives during
            // the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextGet = null;
        java.lang.Boolean viewModelEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
        java.lang.Boolean viewModelFlagGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGet = false;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        ChatRoomFragmentBindingImpl.ChatTextWatcher viewModelInspectMessageInputCallback = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        boolean viewModelVisibleGet = false;

        // 0x7f covers bits 0 to 6. Example: when loading changes, the mask is 0x1, so only 0x61
        // matches below; loading is re-read, and only inputBar's visibility is updated.
        if ((dirtyFlags & 0x7fL) != 0) {

                // The block runs only on a new view model (0x20) or a full pass (0x40), and only
                // with a non-null view model; otherwise the callback stays null, and
                // setTextWatcher below installs no before-text callback.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                    // the watcher instance is created once and reused
                    ChatRoomFragmentBindingImpl.ChatTextWatcher chatTextWatcherInspectMessageInput = mCallback;
                    if (chatTextWatcherInspectMessageInput == null) {
                        chatTextWatcherInspectMessageInput = new ChatRoomFragmentBindingImpl.ChatTextWatcher();
                        mCallback = chatTextWatcherInspectMessageInput;
                    }
                    viewModelInspectMessageInputCallback = chatTextWatcherInspectMessageInput.setValue(viewModel);
                }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Registering slot 0 routes later changes of this field to case 0 of
                    // onFieldChange; with no view model, null is registered, which drops the
                    // listener on any earlier loading field.
                    updateRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    updateRegistration(1, viewModelText);

                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a missing or unset enabled field
            // passes false to setVisible instead of throwing on unboxing.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(2, viewModelEnabled);

                    if (viewModelEnabled != null) {
                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled.get();
                    }

                    // read safeUnbox(viewModel.enabled.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGet);
            }
            // The same null-to-false unboxing as for enabled applies here before the value reaches
            // progressBar.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.flag;
                    }
                    updateRegistration(3, viewModelFlag);

                    if (viewModelFlag != null) {
                        // read viewModel.flag.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }

                    // read safeUnbox(viewModel.flag.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlagGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    updateRegistration(4, viewModelVisible);

                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }
            }
        }
        // Only invalidateAll sets 0x40, so the listeners are attached on the constructor's pass
        // and on later explicit full rebinds, never on field changes.
        if ((dirtyFlags & 0x40L) != 0) {
                this.attachButton.setOnClickListener(mClickListener6);
                this.cameraButton.setOnClickListener(mClickListener7);
                this.replyPanel.setOnClickListener(mClickListener5);
                this.mediaPanel.setOnClickListener(mClickListener4);
                this.footerPanel.setOnClickListener(mClickListener2);
                this.headerPanel.setOnClickListener(mClickListener3);
                this.sendPanel.setOnClickListener(mClickListener1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                // Each view update uses the same mask as the block that computed its value, so it
                // never runs with the false or null default left by a skipped read.
                app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.inputBar, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, viewModelTextGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // The watcher is refreshed only when the view model changes or on a full pass; it
                // wraps the current view model, and mTextWatcher is passed as the text-change
                // listener.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, viewModelInspectMessageInputCallback, null, null, mTextWatcher);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.optionsPanel, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelFlagGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                app.android.qluework.polisi110.binding2.ViewBindings.setVisible(this.messageList, viewModelVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceView, View view) {
	    // this.viewModel is read once, so the null check and the call use the same reference. A click
	    // while no view model is set is ignored.
	    app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel viewModel = this.viewModel;
		boolean viewModelJavaLangObjectNull = false;



		// Each case matches the number given to one listener in the constructor; for example, 6
		// belongs to attachButton and calls onAttachClick. Any other number does nothing.
		switch(sourceView) {
		    case 6: {
			    // viewModel != null
			    viewModelJavaLangObjectNull = (viewModel) != (null);
			    if (viewModelJavaLangObjectNull) {
			    viewModel.onAttachClick();
			    }
			    break;
		    }
		    case 2: {
			    // viewModel != null
			    viewModelJavaLangObjectNull = (viewModel) != (null);
			    if (viewModelJavaLangObjectNull) {
			    viewModel.onFooterClick();
			    }
			    break;
		    }
		    case 5: {
			    // viewModel != null
			    viewModelJavaLangObjectNull = (viewModel) != (null);
			    if (viewModelJavaLangObjectNull) {
			    viewModel.onReplyClick();
			    }
			    break;
		    }
		    case 1: {
			    // viewModel != null
			    viewModelJavaLangObjectNull = (viewModel) != (null);
			    if (viewModelJavaLangObjectNull) {
			    viewModel.onSendClick();
			    }
			    break;
		    }
		    case 4: {
			    // viewModel != null
			    viewModelJavaLangObjectNull = (viewModel) != (null);
			    if (viewModelJavaLangObjectNull) {
			    viewModel.onMediaClick();
			    }
			    break;
		    }
		    case 7: {
			    // viewModel != null
			    viewModelJavaLangObjectNull = (viewModel) != (null);
			    if (viewModelJavaLangObjectNull) {
			    viewModel.onCameraClick();
			    }
			    break;
		    }
		    case 3: {
			    // viewModel != null
			    viewModelJavaLangObjectNull = (viewModel) != (null);
			    if (viewModelJavaLangObjectNull) {
			    viewModel.onHeaderClick();
			    }
			    break;
		    }
		}
    }
    /**
     * Forwards messageInput's before-text-changed events to the view model's inspectMessageInput;
     * a single instance is reused and re-pointed through setValue.
     */
    public static class ChatTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged {
        private app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel value;
        public ChatRoomFragmentBindingImpl.ChatTextWatcher setValue(app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel value) {
            this.value = value;
            // Returns null for a null view model, so a caller never receives a watcher whose
            // target is null.
            return ((value == null) ? null : this);
        }
        @Override
        public void beforeTextChanged(java.lang.CharSequence text, int start, int count, int after) {
            // Calls whichever view model the most recent setValue stored.
            this.value.inspectMessageInput(text, start, count, after);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.flag
        flag 4 (0x10L): viewModel.visible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
