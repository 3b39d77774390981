/*
 * Screen for composing a report: the user attaches up to four media files and picks a label, the
 * view model keeps the files in its mediaFiles array, and it handles the label loading, location
 * lookup and submission. Slots 0 to 2 are cards kept INVISIBLE while empty, and slot 3 is an
 * add-media frame that stays on screen. New files fill the first hidden card, and removing a file
 * shifts the later ones up a slot. The toggle methods put one slot at a time into a grey state,
 * tracked by the panelOpen flags. A tap on a flagged slot removes its file, and a tap on an
 * unflagged slot opens the media viewer. Results from the media picker, label picker and viewer
 * arrive through onActivityResult, and LiveData events from the view model drive the dialogs,
 * snackbars and location fallback.
 */
package app.android.qluework.polisi110.ui.createreport;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.CreateReportBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.ui.label.LabelActivity;
import app.android.qluework.polisi110.ui.label.LabelAdapter.OnLabelClickListener;
import app.android.qluework.polisi110.ui.main.MainActivity;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.ui.viewmedia.ViewMediaActivity;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;
import app.android.qluework.polisi110.utils.view.GridSpacingItemDecoration;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateReportFragment extends Fragment implements Injectable, OnLabelClickListener {

    private CreateReportBinding binding;
    private CreateReportViewModel viewModel;
    /**
     * The saved default app bar animator, and one built to hold elevation at 0; the scroll
     * listener swaps between them.
     */
    private StateListAnimator defaultElevationAnimator, zeroElevationAnimator;
    /**
     * Drives the four-column label grid, not the media slots; it is created in setupRecyclerView.
     */
    private LabelAdapter mediaAdapter;
    /**
     * Built in showLoadingDialog during onCreateView, then shown and dismissed by the loading
     * LiveData.
     */
    private AlertDialog loadingDialog;

    /**
     * CreateReportFragment_MembersInjector must set this before onCreateView uses it to build the
     * view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Set by CreateReportFragment_MembersInjector; it is read only when the view model reports a
     * location error.
     */
    FusedLocationProviderClient fusedLocationClient;

    /**
     * Holds the null placeholders until labels arrive; the empty-label event replaces it rather
     * than clearing it.
     */
    private List<Label> labelList;
    /**
     * The number of null placeholder cells, matching the four grid columns and the four-label cap.
     */
    private Integer placeholderCount;

    /**
     * Each flag marks a slot shown in the grey empty state by its toggle method. Opening one slot
     * through its toggle first closes any other slot that is open.
     */
    Boolean firstPanelOpen = false;
    Boolean secondPanelOpen = false;
    Boolean thirdPanelOpen = false;
    Boolean fourthPanelOpen = false;

    public CreateReportFragment() {
        labelList = new ArrayList<>();
        placeholderCount = 4;
    }

    /**
     * Used before the viewer's returned list is put back into the slots in its new order.
     */
    private void clearAllSlots() {
        clearFirstSlot();
        clearSecondSlot();
        clearThirdSlot();
        clearFourthSlot();
    }

    /**
     * Hiding the card marks slot 0 as free, because addMediaToSlot picks the first INVISIBLE card.
     */
    private void clearFirstSlot() {
        viewModel.mediaFiles[0] = null;
        firstPanelOpen = false;
        binding.cardTertiary.setVisibility(View.INVISIBLE);
    }

    /**
     * Slot 3 is never hidden. Its image goes back to the wrap-sized blue add-media icon on a
     * dashed frame, and the overlay is removed.
     */
    private void clearFourthSlot() {
        viewModel.mediaFiles[3] = null;
        fourthPanelOpen = false;
        ViewGroup.LayoutParams params = binding.imageView3.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.imageView3.requestLayout();
        binding.imageView3.setImageResource(R.drawable.ic_add_media);
        binding.frameContainer.setBackgroundResource(R.drawable.frame_dash_blue);
        binding.imageView7.setVisibility(View.GONE);
    }

    /**
     * As with slot 0, the INVISIBLE state marks the slot as free for addMediaToSlot.
     */
    private void clearSecondSlot() {
        viewModel.mediaFiles[1] = null;
        secondPanelOpen = false;
        binding.cardBody.setVisibility(View.INVISIBLE);
    }

    private void clearThirdSlot() {
        viewModel.mediaFiles[2] = null;
        thirdPanelOpen = false;
        binding.cardActions.setVisibility(View.INVISIBLE);
    }

    @SuppressLint("MissingPermission")
    private void observeViewModel() {

        // Shows at most four labels; with more, it reveals fieldGroup, whose views open the full
        // label picker. Example: 6 labels shows the first 4 plus the group, while 3 labels shows
        // all 3 and leaves the group unchanged.
        viewModel.getLabels().observe(getViewLifecycleOwner(), label -> {
            int labelSize = label.size();
            if (labelSize > 4) {
                int maxListSize = 4;
                mediaAdapter.setLabels(label.subList(0, maxListSize));
                binding.fieldGroup.setVisibility(View.VISIBLE);
            } else {
                mediaAdapter.setLabels(label.subList(0, labelSize));
            }
        });

        // With no labels, the grid gets one Label with id "-1" in place of the placeholders.
        viewModel.getLabelEmptyEvent().observe(this, event -> {
            labelList = new ArrayList<>();
            Label label = new Label();
            label.setId("-1");
            labelList.add(label);
            mediaAdapter.setLabels(labelList);
        });

        // Once the view model reports a connection, the user confirms in a dialog before anything
        // is sent.
        viewModel.getConnectedEvent().observe(this, event -> showSendReportDialog());

        // The view model could not supply a location. The code retries from the fused client's
        // last fix when GPS is on, then from the stored last location, and otherwise tells the
        // user.
        viewModel.getLocationErrorEvent().observe(this, event -> {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // A null last fix ends here with no message; the report is submitted only when a
                // location is found.
                fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
                    if (location != null) {
                        viewModel.location = location;
                        viewModel.submitReport();
                    }
                });
            } else {
                // Without GPS, fall back to the last stored location
                if (Preferences.getLastLocation() != null ) {
                    viewModel.restoreLastLocation();
                    viewModel.submitReport();
                } else {
                    // An icon resource of 0 makes showSnackbar use the variant without an image.
                    showSnackbar(getString(R.string.loc_desc), 0);
                }
            }
        });

        // loadingDialog already exists here, because showLoadingDialog runs in onCreateView before
        // onViewCreated attaches these observers.
        viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        });

        viewModel.getPostSuccessEvent().observe(this, event -> {
            showSnackbar(getString(R.string.success_report), R.drawable.circle_solid_white_four);
            ((MainActivity) getActivity()).setToCreateReport(null);
        });

        // Failed post responses become a message and an optional icon in showApiError.
        viewModel.getPostResponse().observe(getViewLifecycleOwner(), this::showApiError);

        viewModel.getNoNetworkEvent().observe(this, event -> showNoInternetError());

        // Both error messages and success messages appear as snackbars. A success message also
        // calls MainActivity's setToCreateReport with null, the same as a successful post.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> showSnackbar(message, 0));

        viewModel.getSuccessMessage().observe(getViewLifecycleOwner(),  message -> {
            showSnackbar(message, R.drawable.circle_solid_white_four);
            ((MainActivity) getActivity()).setToCreateReport(null);
        });
    }

    private void showSendReportDialog() {
        // The dialog cannot be cancelled by tapping outside it, so one of its two buttons must
        // close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_send_report, null);
        Button btnSend = view.findViewById(R.id.btn_send);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

        // The current window attributes are copied first, so that only the width and height
        // change; the width comes from AppConstants.dialogWidth.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = AppConstants.dialogWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        btnSend.setOnClickListener(v -> {
            dialog.dismiss();
            // addMediaToSlot fills slot 0 first and removals shift files up, so a null here means
            // no file is attached. Sending then stops with a snackbar instead of loading the
            // company posts.
            if (viewModel.mediaFiles[0] != null) {
                viewModel.loadCompanyPostProtect();
            } else {
                showSnackbar(getString(R.string.media_mandatory), 0);
            }
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void setupScrollElevation() {
        // The listener flattens the app bar while the scroll view is at the top, and restores the
        // default elevation once the user scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (binding.scrollView.getScrollY() == 0) {
                    binding.appBar.setStateListAnimator(zeroElevationAnimator);
                } else {
                    binding.appBar.setStateListAnimator(defaultElevationAnimator);
                }
            });
        }
    }

    private void fillLabelPlaceholders() {
        // Adds placeholderCount null entries so the grid shows four empty cells until the labels
        // LiveData delivers. mediaAdapter must exist first, so this runs after setupRecyclerView.
        for (int i = 0; i < placeholderCount; i++) {
            labelList.add(null);
        }
        mediaAdapter.setLabels(labelList);
    }

    private void showNoInternetError() {
        showSnackbar(getString(R.string.no_inet), R.drawable.ic_snackbar_no_inet);
    }

    private void setupToolbarElevation() {
        // An empty state array matches every view state, so the built animator drives elevation to
        // 0 in all states. Below Lollipop no animators are set up, but the toolbar still becomes
        // the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            defaultElevationAnimator = binding.appBar.getStateListAnimator();
            zeroElevationAnimator = new StateListAnimator();
            ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(getView(), "elevation", 0);
            zeroElevationAnimator.addState(new int[] { }, elevationAnimator);
            binding.appBar.setStateListAnimator(zeroElevationAnimator);
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
    }

    /**
     * If slot 3 is in its grey state, the tap removes its file; otherwise it opens the viewer at
     * index 3.
     */
    public void onFourthSlotTap(){
        if (fourthPanelOpen) {
            clearFourthSlot();
        } else {
            openMediaViewer(3);
        }
    }

    /**
     * Only builds the dialog and makes it non-cancellable; the loading observer decides when it is
     * visible.
     */
    public void showLoadingDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_loading, null));
        loadingDialog = builder.create();
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
    }

    void setupRecyclerView() {
        mediaAdapter = new LabelAdapter(this);
        // The four columns match the cap of four labels applied in observeViewModel.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getActivity(), R.dimen.label_list_spacing, 0));
        binding.recyclerView.setAdapter(mediaAdapter);
    }

    void initUserTracking() {
        viewModel.observeLabels();
        viewModel.loadLabels();
        // A successful remote config fetch needs nothing more. On failure, the exception is sent
        // to Crashlytics with the profile's id as the user_id key.
        viewModel.remoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), task -> {
            if (task.isSuccessful()) {
                return;
            }
            FirebaseCrashlytics.getInstance().setCustomKey("user_id", Preferences.getProfile().getId());
            FirebaseCrashlytics.getInstance().recordException(task.getException());
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The media picker returns one file. It is rejected with a snackbar if the view model
        // reports a duplicate; otherwise it goes into the first free slot.
        if (requestCode == AppConstants.optionOne && resultCode == Activity.RESULT_OK) {
            Files mediaFile = data.getParcelableExtra(AppConstants.firstValue);
            if (viewModel.isNotDuplicate(mediaFile)) {
                addMediaToSlot(mediaFile);
            } else {
                showSnackbar(getString(R.string.just_one_media), 0);
            }
        } else if (requestCode == AppConstants.optionTwo && resultCode == Activity.RESULT_OK) {
            // The label picker result is capped by limitLabels, and entry 0 is marked selected,
            // with its id passed to the view model. Setting the adapter again makes the grid
            // rebind every cell.
            mediaAdapter.setLabels(viewModel.limitLabels(data.getParcelableArrayListExtra(AppConstants.firstValue)));
            mediaAdapter.setSelectedPosition(0);
            mediaAdapter.notifyItemChanged(0);
            binding.recyclerView.setAdapter(mediaAdapter);
            viewModel.setLabelId(mediaAdapter.getSelectedId());
        } else if (requestCode == AppConstants.optionThree && resultCode == Activity.RESULT_OK) {
            // The media viewer returns the full new order of files, so all slots are emptied and
            // refilled from the first one.
            List<Files> mediaFiles = data.getParcelableArrayListExtra(AppConstants.firstValue);
            clearAllSlots();
            for (Files media : mediaFiles) {
                addMediaToSlot(media);
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Lets menu items show their icons in the overflow menu; MenuBuilder is a restricted
        // AppCompat class, which is why the lint warning is suppressed.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        inflater.inflate(R.menu.menu_create_report, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the binding and view model must exist before the toolbar, the label
        // click handlers and the loading dialog are set up.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_report, container, false);
        binding.setHandler(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateReportViewModel.class);
        binding.setViewModel(viewModel);
        setupToolbarElevation();
        setHasOptionsMenu(true);
        setupScrollElevation();
        setLabel(binding.getRoot());
        showLoadingDialog();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The draft item is reported as handled; every other item goes to the default handling.
        if (item.getItemId() == R.id.menu_draft) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeViewModel attaches observers before setupRecyclerView creates mediaAdapter. This
        // works because LiveData delivers only once the lifecycle is STARTED, which comes after
        // onViewCreated.
        initUserTracking();
        observeViewModel();
        setupRecyclerView();
        fillLabelPlaceholders();
    }

    public void setLabel(View rootView) {
        // Every view referenced by fieldGroup opens LabelActivity for the optionTwo result. The
        // root view is passed in because the binding's root has not yet been returned from
        // onCreateView.
        int[] validIds = binding.fieldGroup.getReferencedIds();
        for (int id : validIds) {
            rootView.findViewById(id).setOnClickListener(itemView -> LabelActivity.start(this, AppConstants.optionTwo));
        }
    }

    /**
     * Works only while slot 0's card is visible. Opening the slot first closes any other open
     * slot, which reloads that slot's file, and then shows slot 0 as grey. Closing reloads slot
     * 0's own file. The result is always true.
     */
    public boolean toggleFirstPanel(View view) {
        if (binding.cardTertiary.getVisibility() == View.VISIBLE) {
            if (!firstPanelOpen) {
                if (secondPanelOpen) {
                    toggleSecondPanel(null);
                }
                if (thirdPanelOpen) {
                    toggleThirdPanel(null);
                }
                if (fourthPanelOpen) {
                    toggleFourthPanel(null);
                }
                showEmptySlot(binding.imageView2, binding.imageView4, binding.cardTertiary);
            } else {
                Files media = viewModel.mediaFiles[0];
                showFilledSlot(binding.imageView2, binding.imageView4, binding.cardTertiary, media);
            }
            firstPanelOpen = !firstPanelOpen;
        }
        return true;
    }

    /**
     * Slot 3's frame never hides, so this checks for a stored file rather than visibility.
     * Otherwise it behaves like the other toggles.
     */
    public boolean toggleFourthPanel(View view) {
        if (viewModel.mediaFiles[3] != null) {
            if (!fourthPanelOpen) {
                if (firstPanelOpen) {
                    toggleFirstPanel(null);
                }
                if (secondPanelOpen) {
                    toggleSecondPanel(null);
                }
                if (thirdPanelOpen) {
                    toggleThirdPanel(null);
                }
                showEmptySlot(binding.imageView3, binding.imageView7, binding.frameContainer);
            } else {
                Files media = viewModel.mediaFiles[3];
                showFilledSlot(binding.imageView3, binding.imageView7, binding.frameContainer, media);
            }
            fourthPanelOpen = !fourthPanelOpen;
        }
        return true;
    }

    public boolean toggleSecondPanel(View view) {
        if (binding.cardBody.getVisibility() == View.VISIBLE) {
            if (!secondPanelOpen) {
                if (firstPanelOpen) {
                    toggleFirstPanel(null);
                }
                if (thirdPanelOpen) {
                    toggleThirdPanel(null);
                }
                if (fourthPanelOpen) {
                    toggleFourthPanel(null);
                }
                showEmptySlot(binding.imageView8, binding.imageView5, binding.cardBody);
            } else {
                Files media = viewModel.mediaFiles[1];
                showFilledSlot(binding.imageView8, binding.imageView5, binding.cardBody, media);
            }
            secondPanelOpen = !secondPanelOpen;
        }
        return true;
    }

    public boolean toggleThirdPanel(View view) {
        if (binding.cardBody.getVisibility() == View.VISIBLE) {
            if (!thirdPanelOpen) {
                if (firstPanelOpen) {
                    toggleFirstPanel(null);
                }
                if (secondPanelOpen) {
                    toggleSecondPanel(null);
                }
                if (fourthPanelOpen) {
                    toggleFourthPanel(null);
                }
                showEmptySlot(binding.imageView9, binding.imageView6, binding.cardActions);
            } else {
                Files media = viewModel.mediaFiles[2];
                showFilledSlot(binding.imageView9, binding.imageView6, binding.cardActions, media);
            }
            thirdPanelOpen = !thirdPanelOpen;
        }
        return true;
    }

    /**
     * When slot 3 is empty, the media picker opens for one file under optionOne; when it is full,
     * the tap is handled like a tap on slot 3.
     */
    public void onAddMediaClick(View view){
        if (viewModel.mediaFiles[3] == null) {
            MediaActivity.launchFromFragment(this, 1, AppConstants.optionOne, getString(R.string.report_media));
        } else {
            onFourthSlotTap();
        }
    }

    public void onThirdPanelClick(View view){
        // In the grey state, the tap removes slot 2's file: slot 3's file moves up into it and
        // slot 3 is reset, or slot 2 is cleared if slot 3 is empty. Outside that state, the viewer
        // opens at index 2.
        if (binding.cardActions.getVisibility() == View.VISIBLE) {
            if (thirdPanelOpen) {
                if (viewModel.mediaFiles[3] != null) {
                    viewModel.mediaFiles[2] = viewModel.mediaFiles[3];
                    showFilledSlot(binding.imageView9, binding.imageView6, binding.cardActions, viewModel.mediaFiles[2]);
                    clearFourthSlot();
                } else {
                    clearThirdSlot();
                }
                thirdPanelOpen = false;
            } else {
                openMediaViewer(2);
            }
        }
    }

    /**
     * In the grey state, the tap removes slot 0's file and shifts later files up. Example:
     * [A,B,C,D] becomes slot 0 = B, then the second-slot removal gives [B,C,D,null].
     * [A,B,null,null] becomes [B,null,null,null], and [A,null,null,null] becomes all empty.
     */
    public void onFirstPanelClick(View view) {
        if (binding.cardTertiary.getVisibility() == View.VISIBLE) {
            if (firstPanelOpen) {
                // Removing a slot shifts the following media one slot up
                if (viewModel.mediaFiles[2] != null || viewModel.mediaFiles[3] != null) {
                    viewModel.mediaFiles[0] = viewModel.mediaFiles[1];
                    showFilledSlot(binding.imageView2, binding.imageView4, binding.cardTertiary, viewModel.mediaFiles[0]);
                    // The flag is forced on so that onSecondPanelClick takes its removal path and
                    // shifts slots 2 and 3 up. It is reset afterwards because slot 1 ends up
                    // filled and not grey.
                    secondPanelOpen = true;
                    onSecondPanelClick(null);
                    secondPanelOpen = false;
                } else if (viewModel.mediaFiles[1] != null) {
                    viewModel.mediaFiles[0] = viewModel.mediaFiles[1];
                    showFilledSlot(binding.imageView2, binding.imageView4, binding.cardTertiary, viewModel.mediaFiles[0]);
                    clearSecondSlot();
                } else {
                    clearFirstSlot();
                }
                firstPanelOpen = false;
            } else {
                openMediaViewer(0);
            }
        }
    }

    /**
     * Follows the same shift rule as onFirstPanelClick, starting from slot 1. When slot 3 is
     * filled, the third slot's removal path is run with a forced flag, which moves slot 3's file
     * into slot 2.
     */
    public void onSecondPanelClick(View view){
        if (binding.cardBody.getVisibility() == View.VISIBLE) {
            if (secondPanelOpen) {
                if (viewModel.mediaFiles[3] != null) {
                    viewModel.mediaFiles[1] = viewModel.mediaFiles[2];
                    showFilledSlot(binding.imageView8, binding.imageView5, binding.cardBody, viewModel.mediaFiles[1]);
                    thirdPanelOpen = true;
                    onThirdPanelClick(null);
                    thirdPanelOpen = false;
                } else if (viewModel.mediaFiles[2] != null) {
                    viewModel.mediaFiles[1] = viewModel.mediaFiles[2];
                    showFilledSlot(binding.imageView8, binding.imageView5, binding.cardBody, viewModel.mediaFiles[1]);
                    clearThirdSlot();
                } else {
                    clearSecondSlot();
                }
                secondPanelOpen = false;
            } else {
                openMediaViewer(1);
            }
        }
    }

    private void showApiError(ApiResponse apiResponse) {
        // ErrorHandler returns the message first and, optionally, an icon resource id as a second
        // entry. Example: a one-entry list shows the message without an icon, while a two-entry
        // list parses the id from its string form.
        List<Object> display = ErrorHandler.getErrorDisplayInfo(apiResponse.getError());
        String errorMessage = display.get(0).toString();
        
        if (display.size() == 1) {
            showSnackbar(errorMessage, 0);
        }  else {
            int iconRes = Integer.parseInt(display.get(1).toString());
            showSnackbar(errorMessage, iconRes);
        }
    }

    private void openMediaViewer(int mediaPosition) {
        // The list is copied from mediaFiles, including null entries for empty slots, so the
        // viewer receives the slot positions as they are and mediaPosition picks the file to show
        // first.
        List<Files> mediaList = new ArrayList<>(Arrays.asList(viewModel.mediaFiles));
        if (mediaList.size() > 0) {
            ViewMediaActivity.startForResult(this, mediaList, mediaPosition);
        }
    }

    /**
     * An iconRes of 0 means the snackbar has no image; any other value is passed on as a drawable
     * resource. The snackbar attaches to the activity's content view.
     */
    private void showSnackbar(String message, int iconRes) {
        ViewGroup container = getActivity().findViewById(android.R.id.content);
        if (iconRes == 0) {
            CustomSnackbar.showWithoutImage(container, message);
        } else {
            CustomSnackbar.show(container, message, iconRes);
        }
    }

    /**
     * Stretches the image to fill its frame, loads the file with rounded corners and makes the
     * frame visible. The overlay shows for every type except "image". This does not write
     * mediaFiles; the callers do that.
     */
    private void showFilledSlot(ImageView imageView, ImageView overlayView, FrameLayout frameLayout, Files media) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.requestLayout();

        if (media.getType().equals("image")) {
            overlayView.setVisibility(View.GONE);
        } else {
            overlayView.setVisibility(View.VISIBLE);
        }

        GlideImageLoader.load(getContext(), media.getFile(), imageView, R.dimen.image_corner_radius);
        frameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only changes the look: wrap-sized grey add icon, grey frame, no overlay. The slot's entry in
     * mediaFiles is kept, so closing the slot can reload the file.
     */
    private void showEmptySlot(ImageView imageView, ImageView overlayView, FrameLayout frameLayout) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.requestLayout();

        imageView.setImageResource(R.drawable.ic_add_media_grey);
        frameLayout.setBackgroundResource(R.drawable.frame_grey_solid);
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(Integer position) {
        mediaAdapter.notifyItemChanged(mediaAdapter.getSelectedPosition());
        mediaAdapter.setSelectedPosition(position);
        mediaAdapter.notifyItemChanged(mediaAdapter.getSelectedPosition());
        viewModel.setLabelId(mediaAdapter.getSelectedId());
    }

    // Puts the file into the first empty slot, the fourth slot otherwise
    private void addMediaToSlot(Files mediaFile) {
        int slot = 0;

        // Example: if slots 0 and 1 are showing and slot 2 is hidden, the file goes to slot 2. If
        // all three cards are showing, the file replaces whatever is in slot 3.
        if (binding.cardTertiary.getVisibility() == View.INVISIBLE) {
            slot = 0;
            showFilledSlot(binding.imageView2, binding.imageView4, binding.cardTertiary, mediaFile);
        } else if (binding.cardBody.getVisibility() == View.INVISIBLE) {
            slot = 1;
            showFilledSlot(binding.imageView8, binding.imageView5, binding.cardBody, mediaFile);
        } else if (binding.cardActions.getVisibility() == View.INVISIBLE) {
            slot = 2;
            showFilledSlot(binding.imageView9, binding.imageView6, binding.cardActions, mediaFile);
        } else {
            slot = 3;
            showFilledSlot(binding.imageView3, binding.imageView7, binding.frameContainer, mediaFile);
        }

        // The array write matches the card just filled, so mediaFiles stays in step with what is
        // on screen.
        viewModel.mediaFiles[slot] = mediaFile;
    }
}
