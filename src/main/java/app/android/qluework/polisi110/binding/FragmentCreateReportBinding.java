/*
 * Binds the create-report screen to a CreateReportFragment handler and a CreateReportViewModel.
 * Setters, observable callbacks and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then takes those bits, rewires the card listeners when the handler changed,
 * re-reads the four ObservableField<Boolean> flags on the view model, and updates backgrounds,
 * error colours and submit visibility. User input goes the other way: the submit click and two
 * text watchers call onItemClicked and onItemTextChanged, which forward to the current view model.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.chat.listener.TextWatchListener;
import app.android.qluework.polisi110.ui.createreport.CreateReportFragment;
import app.android.qluework.polisi110.ui.createreport.CreateReportViewModel;
import app.android.qluework.polisi110.binding2.ViewBindings;

/**
 * Implements both callbacks so this one object receives the source-numbered events from
 * ClickListener and TextWatchListener. The unchecked suppression covers the casts of observed
 * objects to ObservableField<Boolean>.
 */
@SuppressWarnings("unchecked")
public class FragmentCreateReportBinding extends CreateReportBinding implements ClickListener.Callback,
        TextWatchListener.Callback {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Views that have only an id get slots 15 to 40, while slots 0 to 14 hold the views with
     * binding tags. mapBindings fills one 41-element array from both sets.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.constraint, 18);
        sViewsWithIds.put(R.id.photos, 19);
        sViewsWithIds.put(R.id.textView2, 20);
        sViewsWithIds.put(R.id.textView4, 21);
        sViewsWithIds.put(R.id.fourth, 22);
        sViewsWithIds.put(R.id.iv_fourth, 23);
        sViewsWithIds.put(R.id.iv_play4, 24);
        sViewsWithIds.put(R.id.iv_first, 25);
        sViewsWithIds.put(R.id.iv_play, 26);
        sViewsWithIds.put(R.id.iv_second, 27);
        sViewsWithIds.put(R.id.iv_play2, 28);
        sViewsWithIds.put(R.id.iv_third, 29);
        sViewsWithIds.put(R.id.iv_play3, 30);
        sViewsWithIds.put(R.id.description, 31);
        sViewsWithIds.put(R.id.textView3, 32);
        sViewsWithIds.put(R.id.address, 33);
        sViewsWithIds.put(R.id.tv_process, 34);
        sViewsWithIds.put(R.id.label, 35);
        sViewsWithIds.put(R.id.textView8, 36);
        sViewsWithIds.put(R.id.imageView7, 37);
        sViewsWithIds.put(R.id.textView10, 38);
        sViewsWithIds.put(R.id.rv_labels, 39);
        sViewsWithIds.put(R.id.more, 40);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final ConstraintLayout labelContainer;
    @NonNull
    private final ConstraintLayout descriptionContainer;
    @NonNull
    private final ConstraintLayout placeContainer;
    // listeners
    private ThirdPanelClickListener thirdPanelClickListener;
    private AddMediaClickListener addMediaClickListener;
    private ToggleThirdPanelLongClickListener toggleThirdPanelLongClickListener;
    private ToggleFirstPanelLongClickListener toggleFirstPanelLongClickListener;
    private ToggleSecondPanelLongClickListener toggleSecondPanelLongClickListener;
    private ToggleFourthPanelLongClickListener toggleFourthPanelLongClickListener;
    private FirstPanelClickListener firstPanelClickListener;
    private SecondPanelClickListener secondPanelClickListener;
    // binding listeners
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final TextViewBindingAdapter.OnTextChanged descriptionTextWatcher;
    @NonNull
    private final TextViewBindingAdapter.OnTextChanged placeTextWatcher;
    // data binding
    private long dirtyFlags = -1L;
    public FragmentCreateReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 41, INCLUDES, sViewsWithIds));
    }
    private FragmentCreateReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The 4 is the number of observables this binding can watch: descriptionInvalid,
        // placeInvalid, labelInvalid and canSubmit, in registration slots 0 to 3.
        super(bindingComponent, view, 4
                , (CardView) bindings[33]
                , (AppBarLayout) bindings[15]
                , (Button) bindings[14]
                , (LinearLayout) bindings[18]
                , (CardView) bindings[31]
                , (EditText) bindings[10]
                , (EditText) bindings[7]
                , (CardView) bindings[2]
                , (FrameLayout) bindings[22]
                , (CardView) bindings[1]
                , (ImageView) bindings[37]
                , (ImageView) bindings[25]
                , (ImageView) bindings[23]
                , (ImageView) bindings[26]
                , (ImageView) bindings[28]
                , (ImageView) bindings[30]
                , (ImageView) bindings[24]
                , (ImageView) bindings[27]
                , (ImageView) bindings[29]
                , (CardView) bindings[35]
                , (Group) bindings[40]
                , (CardView) bindings[19]
                , (RecyclerView) bindings[39]
                , (ScrollView) bindings[17]
                , (CardView) bindings[3]
                , (TextView) bindings[38]
                , (TextView) bindings[6]
                , (TextView) bindings[20]
                , (TextView) bindings[32]
                , (TextView) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[36]
                , (TextView) bindings[12]
                , (CardView) bindings[4]
                , (Toolbar) bindings[16]
                , (TextView) bindings[34]
                , (View) bindings[13]
        );
        // Each view located through a binding tag has that tag cleared so the tag is free again.
        // Views found by id alone are not touched.
        this.submitButton.setTag(null);
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.cardTertiary.setTag(null);
        this.cardQuaternary.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelContainer = (ConstraintLayout) bindings[11];
        this.labelContainer.setTag(null);
        this.descriptionContainer = (ConstraintLayout) bindings[5];
        this.descriptionContainer.setTag(null);
        this.placeContainer = (ConstraintLayout) bindings[8];
        this.placeContainer.setTag(null);
        this.cardBody.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel6.setTag(null);
        this.textLabel8.setTag(null);
        this.cardActions.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new ClickListener(this, 3);
        descriptionTextWatcher = new TextWatchListener(this, 1);
        placeTextWatcher = new TextWatchListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit map: 0x1 descriptionInvalid, 0x2 placeInvalid, 0x4 labelInvalid, 0x8 canSubmit,
            // 0x10 handler, 0x20 viewModel, 0x40 full rebind. Setting 64 (0x40) matches every mask
            // in executeBindings, so everything is rebound.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // 20 is the handler variable id and 22 the viewModel id; any other id returns false.
        switch (variableId) {
            case 20:
                setHandler((CreateReportFragment) variable);
                break;
            case 22:
                setViewModel((CreateReportViewModel) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setHandler(@Nullable CreateReportFragment Handler) {
        // mHandler is inherited from CreateReportBinding. The 0x10 bit alone makes the next
        // executeBindings rewire only the card listeners, because 0x10 & 0x6f is 0.
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // binding id of the handler variable
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CreateReportViewModel ViewModel) {
        // The 0x20 bit makes every observable branch in executeBindings re-read and re-register,
        // since each of their masks contains 0x20.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // binding id of the viewModel variable
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 2 maps to labelInvalid and
        // slot 3 to canSubmit. In each handler only fieldId 0 sets a bit and returns true; any
        // other fieldId returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionInvalid((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangePlaceInvalid((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeLabelInvalid((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeCanSubmit((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeDescriptionInvalid(ObservableField<Boolean> DescriptionInvalid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePlaceInvalid(ObservableField<Boolean> PlaceInvalid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCanSubmit(ObservableField<Boolean> CanSubmit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLabelInvalid(ObservableField<Boolean> LabelInvalid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so anything that changes during the rest
        // of this method sets new bits for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateReportFragment handler = this.mHandler;
        CreateReportViewModel viewModel = this.mViewModel;
        // 0x50 selects a handler change or a full rebind. For example, after setHandler only 0x10
        // is set, so handlerDirtyFlags is 0x10 and the listener block runs, while the view-model
        // branches under 0x6f are skipped.
        long handlerDirtyFlags = dirtyFlags & 0x50L;
        ToggleFirstPanelLongClickListener handlerToggleFirstPanelLong = null;
        ToggleSecondPanelLongClickListener handlerToggleSecondPanelLong = null;
        ToggleFourthPanelLongClickListener handlerToggleFourthPanelLong = null;
        FirstPanelClickListener handlerFirstPanelClick = null;
        SecondPanelClickListener handlerSecondPanelClick = null;
        ThirdPanelClickListener handlerThirdPanelClick = null;
        AddMediaClickListener handlerAddMediaClick = null;
        ToggleThirdPanelLongClickListener handlerToggleThirdPanelLong = null;
        ObservableField<Boolean> viewModelDescriptionInvalid = null;
        Boolean viewModelDescriptionInvalidGet = null;
        ObservableField<Boolean> viewModelPlaceInvalid = null;
        Boolean viewModelPlaceInvalidGet = null;
        ObservableField<Boolean> viewModelLabelInvalid = null;
        Boolean viewModelLabelInvalidGet = null;
        ObservableField<Boolean> viewModelCanSubmit = null;
        Boolean viewModelCanSubmitGet = null;
        boolean viewModelCanSubmitUnboxed = false;

        // With a null handler, all eight locals stay null.
        if (handlerDirtyFlags != 0 && handler != null) {
            // listeners are created once and then pointed at the current handler
            if (this.toggleFirstPanelLongClickListener == null) {
                this.toggleFirstPanelLongClickListener = new ToggleFirstPanelLongClickListener();
            }
            handlerToggleFirstPanelLong = this.toggleFirstPanelLongClickListener.setFragment(handler);
            if (this.toggleSecondPanelLongClickListener == null) {
                this.toggleSecondPanelLongClickListener = new ToggleSecondPanelLongClickListener();
            }
            handlerToggleSecondPanelLong = this.toggleSecondPanelLongClickListener.setFragment(handler);
            if (this.toggleFourthPanelLongClickListener == null) {
                this.toggleFourthPanelLongClickListener = new ToggleFourthPanelLongClickListener();
            }
            handlerToggleFourthPanelLong = this.toggleFourthPanelLongClickListener.setFragment(handler);
            if (this.firstPanelClickListener == null) {
                this.firstPanelClickListener = new FirstPanelClickListener();
            }
            handlerFirstPanelClick = this.firstPanelClickListener.setFragment(handler);
            if (this.secondPanelClickListener == null) {
                this.secondPanelClickListener = new SecondPanelClickListener();
            }
            handlerSecondPanelClick = this.secondPanelClickListener.setFragment(handler);
            if (this.thirdPanelClickListener == null) {
                this.thirdPanelClickListener = new ThirdPanelClickListener();
            }
            handlerThirdPanelClick = this.thirdPanelClickListener.setFragment(handler);
            if (this.addMediaClickListener == null) {
                this.addMediaClickListener = new AddMediaClickListener();
            }
            handlerAddMediaClick = this.addMediaClickListener.setFragment(handler);
            if (this.toggleThirdPanelLongClickListener == null) {
                this.toggleThirdPanelLongClickListener = new ToggleThirdPanelLongClickListener();
            }
            handlerToggleThirdPanelLong = this.toggleThirdPanelLongClickListener.setFragment(handler);
        }

        // 0x6f covers every bit except the handler bit, so a handler-only change never touches the
        // view model's observables.
        if ((dirtyFlags & 0x6fL) != 0) {
            // Example: a descriptionInvalid change sets 0x1. Then 0x1 & 0x61 is non-zero, while
            // 0x62, 0x64 and 0x68 give 0, so only this branch re-reads.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descriptionInvalid
                    viewModelDescriptionInvalid = viewModel.descriptionInvalid;
                }
                // Registration runs even when the field is null, which drops any listener left in
                // slot 0 on an earlier view model's observable.
                updateRegistration(0, viewModelDescriptionInvalid);


                if (viewModelDescriptionInvalid != null) {
                    // read viewModel.descriptionInvalid.get()
                    viewModelDescriptionInvalidGet = viewModelDescriptionInvalid.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.placeInvalid
                    viewModelPlaceInvalid = viewModel.placeInvalid;
                }
                updateRegistration(1, viewModelPlaceInvalid);


                if (viewModelPlaceInvalid != null) {
                    // read viewModel.placeInvalid.get()
                    viewModelPlaceInvalidGet = viewModelPlaceInvalid.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.labelInvalid
                    viewModelLabelInvalid = viewModel.labelInvalid;
                }
                updateRegistration(2, viewModelLabelInvalid);


                if (viewModelLabelInvalid != null) {
                    // read viewModel.labelInvalid.get()
                    viewModelLabelInvalidGet = viewModelLabelInvalid.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.canSubmit;
                }
                updateRegistration(3, viewModelCanSubmit);


                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.get()
                    viewModelCanSubmitGet = viewModelCanSubmit.get();
                }


                // safeUnbox turns a null Boolean, from a missing view model or an unset field,
                // into false.
                viewModelCanSubmitUnboxed = ViewDataBinding.safeUnbox(viewModelCanSubmitGet);
            }
        }

        // The submit button and the divider share one visibility value taken from canSubmit.
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindings.setVisible(this.submitButton, viewModelCanSubmitUnboxed);
            ViewBindings.setVisible(this.divider, viewModelCanSubmitUnboxed);
        }
        // Only a full rebind (0x40) attaches the submit click and the two text watchers, because
        // those listener objects are fixed at construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            // Only the on-text-changed slot is filled; the before, after and attribute-changed
            // slots are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, placeTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, descriptionTextWatcher, null, null);
        }
        // This runs even when the handler is null, in which case each card's click and long-click
        // listeners are set to null and earlier ones are removed.
        if (handlerDirtyFlags != 0) {
            this.cardTertiary.setOnClickListener(handlerFirstPanelClick);
            this.cardTertiary.setOnLongClickListener(handlerToggleFirstPanelLong);
            this.cardQuaternary.setOnClickListener(handlerAddMediaClick);
            this.cardQuaternary.setOnLongClickListener(handlerToggleFourthPanelLong);
            this.cardBody.setOnClickListener(handlerSecondPanelClick);
            this.cardBody.setOnLongClickListener(handlerToggleSecondPanelLong);
            this.cardActions.setOnClickListener(handlerThirdPanelClick);
            this.cardActions.setOnLongClickListener(handlerToggleThirdPanelLong);
        }
        // Each invalid flag drives both its container's corner background and its label's error
        // text colour. A null flag is passed through as null.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindings.setCornerBackground(this.labelContainer, viewModelLabelInvalidGet);
            ViewBindings.setErrorTextColor(this.textLabel8, viewModelLabelInvalidGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindings.setCornerBackground(this.descriptionContainer, viewModelDescriptionInvalidGet);
            ViewBindings.setErrorTextColor(this.textLabel2, viewModelDescriptionInvalidGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindings.setCornerBackground(this.placeContainer, viewModelPlaceInvalidGet);
            ViewBindings.setErrorTextColor(this.textLabel6, viewModelPlaceInvalidGet);
        }
    }
    @Override
    public final void onItemClicked(int sourceId , View view) {
        // viewModel
        CreateReportViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }
    @Override
    public final void onItemTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel
        CreateReportViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setDescription(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPlace(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Attached to cardActions and forwards taps to onThirdPanelClick. setFragment stores the
     * fragment and returns this, or null when given null, so its result can be set straight on a
     * view. executeBindings attaches it only after a non-null fragment.
     */
    public static class ThirdPanelClickListener implements View.OnClickListener{
        private CreateReportFragment value;
        public ThirdPanelClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onThirdPanelClick(arg0); 
        }
    }
    /**
     * Attached to cardQuaternary for taps, which it forwards to the fragment's onAddMediaClick.
     */
    public static class AddMediaClickListener implements View.OnClickListener{
        private CreateReportFragment value;
        public AddMediaClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onAddMediaClick(arg0); 
        }
    }
    /**
     * Attached to cardTertiary for taps, which it forwards to onFirstPanelClick.
     */
    public static class FirstPanelClickListener implements View.OnClickListener{
        private CreateReportFragment value;
        public FirstPanelClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onFirstPanelClick(arg0); 
        }
    }
    /**
     * Attached to cardBody for taps, which it forwards to onSecondPanelClick.
     */
    public static class SecondPanelClickListener implements View.OnClickListener{
        private CreateReportFragment value;
        public SecondPanelClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onSecondPanelClick(arg0); 
        }
    }
    /**
     * Long-press listener for cardTertiary. It returns toggleFirstPanel's result to Android, where
     * true marks the long click as consumed.
     */
    public static class ToggleFirstPanelLongClickListener implements View.OnLongClickListener{
        private CreateReportFragment value;
        public ToggleFirstPanelLongClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
             return this.value.toggleFirstPanel(arg0); 
        }
    }
    /**
     * Long-press listener for cardBody, returning toggleSecondPanel's result.
     */
    public static class ToggleSecondPanelLongClickListener implements View.OnLongClickListener{
        private CreateReportFragment value;
        public ToggleSecondPanelLongClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
             return this.value.toggleSecondPanel(arg0); 
        }
    }
    /**
     * Long-press listener for cardActions, returning toggleThirdPanel's result.
     */
    public static class ToggleThirdPanelLongClickListener implements View.OnLongClickListener{
        private CreateReportFragment value;
        public ToggleThirdPanelLongClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
             return this.value.toggleThirdPanel(arg0); 
        }
    }
    /**
     * Long-press listener for cardQuaternary, returning toggleFourthPanel's result.
     */
    public static class ToggleFourthPanelLongClickListener implements View.OnLongClickListener{
        private CreateReportFragment value;
        public ToggleFourthPanelLongClickListener setFragment(CreateReportFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) {
             return this.value.toggleFourthPanel(arg0); 
        }
    }
}
