/*
 * Binds the comment screen's views to a CommentViewModel by watching three of its observables: the
 * comment text, the isEmpty flag and the isPosting flag. Each change sets a bit in mDirtyFlags,
 * and setViewModel and invalidateAll set bits too before they request a rebind. executeBindings
 * then reads those bits and updates only the views that depend on them. In each pass the input
 * field gets a watcher that forwards typing to the model, and the list, the empty view and a
 * background follow isEmpty. The progress bar and rootLayout's clickability follow isPosting, and
 * rootLayout's enabled state follows whether any text has been typed. A click on rootLayout comes
 * back through ClickListener to onItemClicked, which posts the comment.
 */
package app.android.qluework.polisi110.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding2.ViewBindings;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.ui.comment.CommentActivity;
import app.android.qluework.polisi110.ui.comment.CommentViewModel;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ClickListener.Callback so that mCallback1 can route rootLayout clicks back into
 * onItemClicked.
 */
public class CommentBinding extends CommentActivityBinding implements ClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that carry no binding tag to slots 7 to 14 of the 15-slot bindings array. The
     * tagged views fill slots 0 to 6.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.app_bar, 7);
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.srl_content, 9);
        viewIdMap.put(R.id.imageView6, 10);
        viewIdMap.put(R.id.textView7, 11);
        viewIdMap.put(R.id.textView13, 12);
        viewIdMap.put(R.id.line, 13);
        viewIdMap.put(R.id.iv_addMedia, 14);
    }
    // views
    private final CoordinatorLayout coordinatorRoot;
    /**
     * This layout gets the bg_task background when the list is empty and no background otherwise.
     */
    private final RelativeLayout mboundView1;
    /**
     * This view is shown only while isEmpty is true. It is the counterpart of recyclerView.
     */
    private final ScrollView mboundView2;
    // variables
    private CommentBinding.CommentTextWatcher mTextWatcher;
    // listeners
    private final View.OnClickListener mCallback1;

    // update flag
    private long mDirtyFlags = -1L;

    /**
     * Finds all 15 views in one walk of root and passes the resulting array to the private
     * constructor.
     */
    public CommentBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (0 = text, 1 = isEmpty, 2 = isPosting) that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[7]
                , (EditText) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (View) bindings[13]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[3]
                , (FrameLayout) bindings[5]
                , (SwipeRefreshLayout) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (Toolbar) bindings[8]
        );
        // Clears the layout tags that mapBindings used to locate the bound views, now that the
        // references are held.
        this.etCommentInput.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // mDirtyFlags starts at -1, but this call replaces it with 0x20 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It lies inside every mask that executeBindings
                // tests, so every bound view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Id 22 is the only variable this binding accepts. For any other id the method returns
            // false and changes nothing.
            if (22 == variableId) {
                setViewModel((CommentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable CommentActivity Activity) {
        // No dirty bit is set and no rebind is requested here, because executeBindings never reads
        // mActivity.
        this.mActivity = Activity;
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the model itself as replaced. The 0x30 mask makes the watcher get
            // rebound, and the 0x31, 0x32 and 0x34 masks make all three observables get re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is textField, 1 is isEmpty and
        // 2 is isPosting. An unknown slot returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTextField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLoadingFlag((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextField(ObservableField<java.lang.String> TextField, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the text bit 0x1. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableField<java.lang.Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        CommentViewModel viewModel = mViewModel;
        CommentBinding.CommentTextWatcher textWatcher;
        boolean listVisible;
        boolean hasText;
        boolean viewModelIsEmptyGet;
        Drawable viewModelIsEmptyAndroidGraphicsDrawableDrawable;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean1;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean;

        // 0x37 covers the text (0x1), isEmpty (0x2), isPosting (0x4), model (0x10) and
        // full-refresh (0x20) bits.
        if ((dirtyFlags & 0x37L) != 0) {
            // The watcher only depends on which model is bound, so only the 0x10 and 0x20 bits
            // cause it to be fetched again.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read textWatcher
                    textWatcher = getTextWatcher(viewModel);
            } else {
                textWatcher = null;
            }
            // listVisible starts as true and becomes false only when isEmpty is true or when the
            // isEmpty block is skipped.
            listVisible = true;
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<java.lang.String> textField = null;
                if (viewModel != null) {
                    // read viewModel.textField
                    textField = viewModel.textField;
                }
                    // Moves observer slot 0 onto the current text field. A null field drops the
                    // old registration, so a replaced model stops triggering rebinds.
                    updateRegistration(0, textField);

                // textFieldGet stays null when the model or the field is null, and null counts as
                // length 0. For example, "ok" has length 2, which is greater than 0, so hasText is
                // true, while "" or null gives false.
                java.lang.String textFieldGet = null;
                if (textField != null) {
                    // read viewModel.textField.get()
                    textFieldGet = textField.get();
                }
                    // read viewModel.textField.get().length() > 0
                    hasText = (textFieldGet != null ? textFieldGet.length() : 0) > 0;
            } else {
                hasText = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean isEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    isEmpty = viewModel.isEmpty;
                }
                    // Slot 1 now follows the current isEmpty observable. A null model leaves
                    // viewModelIsEmptyGet false, so the list is treated as non-empty.
                    updateRegistration(1, isEmpty);

                if (isEmpty != null) {
                    // read viewModel.isEmpty.get()
                    viewModelIsEmptyGet = isEmpty.get();
                } else {
                    viewModelIsEmptyGet = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= viewModelIsEmptyGet ? 0x80L : 0x40L;
                }
                // Example: when isEmpty is true, recyclerView is hidden, mboundView2 is shown and
                // mboundView1 gets bg_task. When it is false, the list shows, the empty view hides
                // and the background becomes null.
                if (viewModelIsEmptyGet) {
                    listVisible = false;
                }
                    // read viewModel.isEmpty.get() ? @drawable/bg_task : null
                    viewModelIsEmptyAndroidGraphicsDrawableDrawable = viewModelIsEmptyGet ? ViewDataBinding.getDrawableFromResource(this.mboundView1, R.drawable.bg_task) : null;
            } else {
                viewModelIsEmptyAndroidGraphicsDrawableDrawable = null;
                listVisible = false;
                viewModelIsEmptyGet = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.Boolean> loadingFlag1 = null;
                if (viewModel != null) {
                    // read viewModel.isPosting
                    loadingFlag1 = viewModel.isPosting;
                }
                    // Slot 2 follows isPosting. safeUnbox turns a null field or a null value into
                    // false. Example: while isPosting holds true the progress bar is visible and
                    // the second flag is false, so rootLayout is not clickable.
                    updateRegistration(2, loadingFlag1);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPosting.get())
                    androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean1 = ViewDataBinding.safeUnbox(loadingFlag1 != null ? loadingFlag1.get() : null);

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPosting.get())
                    androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean1));
            } else {
                androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean1 = false;
                androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean = false;
            }
        } else {
            // When none of the 0x37 bits is set, every value takes a default. None of the apply
            // blocks below runs, because each of their masks lies inside 0x37.
            textWatcher = null;
            viewModelIsEmptyAndroidGraphicsDrawableDrawable = null;
            androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean1 = false;
            listVisible = false;
            hasText = false;
            viewModelIsEmptyGet = false;
            androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean = false;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The adapter replaces any watcher it attached on an earlier pass, so rebinding does
            // not stack watchers. A null watcher just removes the old one.
            TextViewBindingAdapter.setTextWatcher(this.etCommentInput, null, textWatcher, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsEmptyAndroidGraphicsDrawableDrawable);
            ViewBindings.setVisible(this.mboundView2, viewModelIsEmptyGet);
            // This runs together with the mboundView2 update, so the list and the empty view
            // change visibility in the same pass.
            ViewBindings.setVisible(this.recyclerView, listVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindings.setVisible(this.progress, androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean1);
            // The click listener is always attached, and the third argument sets clickability.
            // rootLayout ignores clicks while a post is in progress.
            ViewBindingAdapter.setOnClick(this.rootLayout, this.mCallback1, androidxDatabindingViewDataBindingSafeUnboxLoadingFlagGetBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // rootLayout is enabled with full alpha only when the input holds at least one
            // character.
            ViewBindings.setEnabledWithAlpha(this.rootLayout, java.lang.Boolean.valueOf(hasText));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int position, View view){
        // localize variables for thread safety
        // viewModel
        CommentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read once into a local, so the null check and the call both use the same
        // model even if it is replaced in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Nothing happens when no model is bound.
            viewModel.postComment();
        }
    }
    @androidx.annotation.NonNull
    private CommentTextWatcher getTextWatcher(CommentViewModel value) {
        // One watcher instance is created lazily and rebound to each new model instead of being
        // created again on every pass.
        if (mTextWatcher == null) {
            mTextWatcher = new CommentTextWatcher();
        }
        return mTextWatcher.bind(value);
    }
    /**
     * Forwards text changes from the input field to whichever model bind last stored.
     */
    public static class CommentTextWatcher implements TextViewBindingAdapter.OnTextChanged {

        private CommentViewModel value;
        public CommentTextWatcher bind(CommentViewModel value) {
            this.value = value;
            // A null model makes bind return null, so executeBindings attaches no watcher.
            return (value == null) ? null : this;
        }
        /**
         * Passes all four text-change arguments to the bound model unchanged.
         */
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {

             // read value
             value.onTextChanged(s, start, before, count);
        }
    }
}
