/*
 * Binds a profile view model to an account screen. It pulls views out of the inflated layout by
 * index, watches five observable fields of the view model, and pushes their values into text and
 * image views. A new view model, an observable firing or a full invalidation each only sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and
 * refreshes just the views whose mask they hit. Two click listeners, built once in the
 * constructor, send icon and container taps back to the view model through onItemClicked.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.data.remote.model.auth.Division;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.model.user.UserLevelEntity;
import app.android.qluework.polisi110.profile.ProfileViewModel;
import app.android.qluework.polisi110.binding2.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own ClickListener.Callback, so the two listeners need nothing but this binding and a
 * source id.
 */
public class AccountDetailBinding extends AccountLayoutBinding implements ClickListener.Callback  {

    /**
     * No included sub-layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 14 to 18 of the bindings array, for the views that mapBindings
     * finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frameLayout, 14);
        sViewsWithIds.put(R.id.tv_my_account_title, 15);
        sViewsWithIds.put(R.id.tv_process, 16);
        sViewsWithIds.put(R.id.tv_wait, 17);
        sViewsWithIds.put(R.id.tv_done, 18);
    }
    // views
    @NonNull
    private final TextView usernameText2;
    @NonNull
    private final TextView levelText2;
    @NonNull
    private final TextView divisionText2;
    @NonNull
    private final TextView positionText2;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView nrpText2;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView emailText2;
    /**
     * Tap listener for the icon image; it reports source id 1, which onItemClicked turns into
     * openSettings.
     */
    private final View.OnClickListener mCallback80;
    /**
     * Tap listener for the container layout; source id 2 leads to openEula.
     */
    private final View.OnClickListener mCallback81;

    /**
     * Bit set of parts needing a rebind: 0x1 completeCount, 0x2 waitingCount, 0x4 avatar, 0x8
     * processCount, 0x10 user, 0x20 a new view model, 0x40 everything. It starts with all bits
     * set, but the constructor's invalidateAll replaces it with 0x40 before any binding runs.
     * Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1;

    public AccountDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots cover indices 0 to 18, the highest index used by the constructor and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private AccountDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observable slots, one per field handled in onFieldChange (0 to
        // 4). The view arguments must follow the parent constructor's parameter order, so
        // bindings[18] becomes tvDone and bindings[4] becomes completeCountText.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[6]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[5]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[3]
        );
        // Tags on the bound views are cleared once mapping is done, leaving each view's tag free.
        this.containerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.profileImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.usernameText2 = (TextView) bindings[10];
        this.usernameText2.setTag(null);
        this.levelText2 = (TextView) bindings[11];
        this.levelText2.setTag(null);
        this.divisionText2 = (TextView) bindings[12];
        this.divisionText2.setTag(null);
        this.positionText2 = (TextView) bindings[13];
        this.positionText2.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.nrpText2 = (TextView) bindings[8];
        this.nrpText2.setTag(null);
        this.emailText2 = (TextView) bindings[9];
        this.emailText2.setTag(null);
        this.completeCountText.setTag(null);
        this.processCountText.setTag(null);
        this.waitingCountText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback80 = new ClickListener(this, 1);
        mCallback81 = new ClickListener(this, 2);
        // Schedules the first full bind; no view shows model data until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x40 is part of every mask in executeBindings, so it alone
        // refreshes every view and attaches both listeners.
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // Only schedules the work; the views change when executeBindings next runs.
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
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // completeCount, 1 waitingCount, 2 avatar, 3 processCount, 4 user. The casts rely on that
        // pairing, and returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCompleteCount((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelWaitingCount((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelProcessCount((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelUser((ObservableField<User>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCompleteCount(ObservableField<String> ViewModelCompleteCount, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set; any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWaitingCount(ObservableField<String> ViewModelWaitingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProcessCount(ObservableField<String> ViewModelProcessCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a new value set on the user field raises 0x10; the User object itself is not observed,
     * so changes inside it raise no flag.
     */
    private boolean onChangeViewModelUser(ObservableField<User> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 22 is handled, the same id setViewModel notifies. Any other id
            // returns false, so the caller can tell it is not a variable of this layout.
            if (22 == variableId) {
                setViewModel((ProfileViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        // Bit 0x20 sits in every field mask, so a new view model, or null, re-reads all five
        // observables and re-registers listeners on the new ones.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear that variable 22 changed before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // views are being set adds fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCompleteCount = null;
        ObservableField<String> viewModelCompleteCount1 = null;
        String viewModelWaitingCount = null;
        ObservableField<String> viewModelWaitingCount1 = null;
        String viewModelAvatar = null;
        ObservableField<String> viewModelAvatar1 = null;
        String viewModelProcessCount = null;
        ObservableField<String> viewModelProcessCount1 = null;
        ObservableField<User> viewModelUser = null;
        User viewModelUserGet = null;
        UserLevelEntity viewModelUserLevelEntity = null;
        Division viewModelUserDivision = null;
        String viewModelUserUsername = null;
        String viewModelUserLevelCodeName = null;
        String viewModelUserDivisionName = null;
        String viewModelUserPosition = null;
        String viewModelUserName = null;
        String viewModelUserNrp = null;
        String viewModelUserEmail = null;
        // Reads the view model once into a local so a concurrent setViewModel cannot swap it
        // halfway through the pass.
        ProfileViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits; with none set nothing is read and every view update below is
        // skipped too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 = completeCount bit 0x1 + new view model 0x20 + full invalidation 0x40.
            // For example, setViewModel leaves flags at 0x20, which passes here and in each
            // sibling block.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.completeCount
                    viewModelCompleteCount1 = viewModel.completeCount;
                }
                // Registers a listener on the current field in slot 0, replacing the one from an
                // earlier view model; a null field leaves the slot without a listener.
                updateRegistration(0, viewModelCompleteCount1);


                if (viewModelCompleteCount1 != null) {
                    // read viewModel.completeCount.get()
                    viewModelCompleteCount = viewModelCompleteCount1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.waitingCount
                    viewModelWaitingCount1 = viewModel.waitingCount;
                }
                updateRegistration(1, viewModelWaitingCount1);


                if (viewModelWaitingCount1 != null) {
                    // read viewModel.waitingCount.get()
                    viewModelWaitingCount = viewModelWaitingCount1.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar1 = viewModel.avatar;
                }
                updateRegistration(2, viewModelAvatar1);


                if (viewModelAvatar1 != null) {
                    // read viewModel.avatar.get()
                    viewModelAvatar = viewModelAvatar1.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.processCount
                    viewModelProcessCount1 = viewModel.processCount;
                }
                updateRegistration(3, viewModelProcessCount1);


                if (viewModelProcessCount1 != null) {
                    // read viewModel.processCount.get()
                    viewModelProcessCount = viewModelProcessCount1.get();
                }
            }
            // With a null view model, field or User, every string in this block stays null and the
            // text views below receive null.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }
                updateRegistration(4, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    viewModelUserGet = viewModelUser.get();
                }


                // Each nested object gets its own null check, so a User with no level or division
                // still fills the other texts.
                if (viewModelUserGet != null) {
                    viewModelUserLevelEntity = viewModelUserGet.getUserLevelEntity();
                    viewModelUserEmail = viewModelUserGet.getEmail();
                    viewModelUserPosition = viewModelUserGet.getPosition();
                    viewModelUserDivision = viewModelUserGet.getDivision();
                    viewModelUserUsername = viewModelUserGet.getUsername();
                    viewModelUserName = viewModelUserGet.getName();
                    viewModelUserNrp = viewModelUserGet.getNrp();
                }


                if (viewModelUserLevelEntity != null) {
                    // read viewModel.user.get().userLevelEntity.codeName
                    viewModelUserLevelCodeName = viewModelUserLevelEntity.getCodeName();
                }


                if (viewModelUserDivision != null) {
                    // read viewModel.user.get().division.name
                    viewModelUserDivisionName = viewModelUserDivision.getName();
                }
            }
        }
        // Listeners are attached only on full invalidation (0x40), which the constructor triggers.
        // A new view model does not reattach them, because they read the current view model at
        // click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.containerLayout.setOnClickListener(mCallback81);
            this.iconImage.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The avatar string, null when absent, goes straight to ViewBindings.loadImage.
            ViewBindings.loadImage(this.profileImage, viewModelAvatar);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.usernameText2, viewModelUserUsername);
            // The level code name goes through ViewBindings.setLocalizedText instead of the plain
            // adapter used for the other texts.
            ViewBindings.setLocalizedText(this.levelText2, viewModelUserLevelCodeName);
            TextViewBindingAdapter.setText(this.divisionText2, viewModelUserDivisionName);
            TextViewBindingAdapter.setText(this.positionText2, viewModelUserPosition);
            TextViewBindingAdapter.setText(this.nameText, viewModelUserName);
            TextViewBindingAdapter.setText(this.nrpText2, viewModelUserNrp);
            TextViewBindingAdapter.setText(this.emailText2, viewModelUserEmail);
        }
        // Each view is written under the same mask its value was read under, so a local left null
        // for an unset bit never overwrites a view.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.completeCountText, viewModelCompleteCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.processCountText, viewModelProcessCount);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.waitingCountText, viewModelWaitingCount);
        }
    }

    // source 1: the icon image, source 2: the container layout
    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // sourceId is the number each ClickListener was built with in the constructor.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                ProfileViewModel viewModel = this.viewModel;
                // A tap before a view model is set, or after it is cleared, does nothing.
                if (viewModel != null) {
                    viewModel.openSettings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ProfileViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openEula();
                }
                break;
            }
        }
    }

}
