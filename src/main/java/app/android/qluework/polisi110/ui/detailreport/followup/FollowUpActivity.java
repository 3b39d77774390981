/*
 * Screen for posting a follow-up progress update on an issue passed in the launching intent. It
 * shows the issue's current status, collects a description and media, and returns the created
 * progress to the caller. The activity renders state and reacts to events from FollowUpViewModel:
 * media capture goes through MediaActivity and comes back via onActivityResult into the view
 * model, new files become pages of an in-class pager, and a submit may first fetch the device's
 * last location. onCreate must build the loading dialog and the view model before initViews, which
 * reads the view model's issue.
 */
package app.android.qluework.polisi110.ui.detailreport.followup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.binding.ReportFollowUpBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class FollowUpActivity extends TrackingActivity {

    /**
     * This field and fusedLocationClient are package-private so FollowUpInjector can assign them
     * during AndroidInjection.inject in onCreate.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * binding and viewModel are also read by FocusTouchListener, so they stay package-private.
     */
    ReportFollowUpBinding binding;
    FollowUpViewModel viewModel;
    private AlertDialog loadingDialog;
    FusedLocationProviderClient fusedLocationClient;
    private MediaPagerAdapter pagerAdapter;

    private void hideKeyboard() {
        InputMethodManager methman = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focusedView = getCurrentFocus();
        // With no focused view, a new unattached View is used so the call still has a receiver.
        if (focusedView == null) {
            focusedView = new View(this);
        }
        methman.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    private void initViews() {
        updateStatus();
        setupPager();
        // The listener passes a null view to contentlick, which does not read it.
        binding.descriptionEdit.setKeyImeChangeListener((keyCode, event) -> contentlick(null));
        binding.descriptionEdit.setOnTouchListener(new FocusTouchListener(this));
    }

    private void updateStatus() {
        Drawable check;
        // Styling follows the issue's current progress type. processStatus shows green with the
        // done text and sets isSubmitting, waitStatus shows orange with the process text, and any
        // other type shows red with the wait text. The issue and its progress must be non-null
        // here.
        if (viewModel.getIssueLiveData().getValue().getProgress().getType().equals(AppConstants.processStatus)) {
            binding.photoView.setImageResource(R.drawable.circle_solid_green);
            binding.statusText.setText(R.string.done);
            check = ContextCompat.getDrawable(this, R.drawable.ic_step_done);
            viewModel.isSubmitting.set(true);
        } else if (viewModel.getIssueLiveData().getValue().getProgress().getType().equals(AppConstants.waitStatus)) {
            binding.photoView.setImageResource(R.drawable.circle_large_solid_orange);
            binding.statusText.setText(R.string.process);
            check = ContextCompat.getDrawable(this, R.drawable.ic_step_process);
        } else {
            binding.photoView.setImageResource(R.drawable.circle_solid_red);
            binding.statusText.setText(R.string.wait);
            check = ContextCompat.getDrawable(this, R.drawable.ic_step_wait);
        }
        binding.dateText.setCompoundDrawablesWithIntrinsicBounds(null, null, check, null);
    }

    private void setupPager() {
        pagerAdapter = new MediaPagerAdapter(this);
        binding.mediaPager.setAdapter(pagerAdapter);
        binding.pageIndicator.setViewPager(binding.mediaPager);
    }

    public void contentlick(View view) {
        // Marking the description empty turns off FocusTouchListener's scroll handling.
        viewModel.isDescriptionEmpty.set(true);
        hideKeyboard();
    }

    public void finish(View view) {
        // Back and the close action both return RESULT_CANCELED with the original intent.
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    /**
     * Only builds the non-cancelable, transparent-backed loading dialog. The loading observer in
     * scheduleLocationWork shows and dismisses it, so the dialog must exist before that runs.
     */
    public void requestLocationSettings() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_loading, null));
        loadingDialog = builder.create();
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
    }

    @SuppressLint("MissingPermission")
    void scheduleLocationWork() {
        // Creates the view model, hands it the issue from the "issue" extra, binds both to the
        // layout, and subscribes this activity to each view-model event.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FollowUpViewModel.class);
        viewModel.setIssue((Issue) getIntent().getParcelableExtra("issue"));
        binding.setFollowUpModel(viewModel);
        binding.setIssue(viewModel.getIssueLiveData().getValue());
        viewModel.getCameraEvent().observe(this,
                v -> MediaActivity.launch(FollowUpActivity.this,
                        1, AppConstants.optionOne, getString(R.string.report_media)));
        viewModel.getFilesEvent().observe(this, file -> {
            // addFile appends to the list before setting the files value, so the last index
            // already points at the new page.
            List<Files> files = viewModel.getFileList().getValue();
            addMedia(file);
            binding.mediaPager.setCurrentItem(files.size() - 1);
        });
        viewModel.getOneMediaEvent().observe(this, v -> showMessage(getString(R.string.just_one_media), 0));
        viewModel.getPhotosValidationEvent().observe(this, v -> showMessage(getString(R.string.photos_validation), 0));
        // When the view model lacks a location, the last known one is stored and lastRequestTime
        // is reset to zero so the rapid-tap guard does not reject the immediate second
        // submitReport call.
        viewModel.getLocationEvent().observe(this, v -> fusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
                    viewModel.getLocationLiveData().setValue(location);
                    viewModel.lastRequestTime = 0;
                    viewModel.submitReport();
                }
        ));

        viewModel.getLoadingEvent().observe(this, show -> {
            if (show) {
                loadingDialog.show();
            } else {
                loadingDialog.dismiss();
            }
        });

        // A posted progress ends the screen: it is returned under AppConstants.firstValue with
        // RESULT_OK.
        viewModel.getProgressLiveData().observe(this, progress -> {
            Intent intent = getIntent();
            intent.putExtra(AppConstants.firstValue, progress);
            setResult(RESULT_OK, intent);
            finish();
        });
        viewModel.getResponseEvent().observe(this, response -> showError(response));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful media result for request code optionOne is handled; the chosen file
        // goes through addFile, which checks for duplicates and the media limit.
        if (requestCode == AppConstants.optionOne && resultCode == RESULT_OK) {
            Files file = data.getParcelableExtra(AppConstants.firstValue);
            viewModel.addFile(file);
        }
    }

    @Override
    public void onBackPressed() {
        finish(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        binding = (ReportFollowUpBinding) DataBindingUtil.setContentView(this, R.layout.activity_follow_up);
        requestLocationSettings();
        scheduleLocationWork();
        initViews();
    }

    public static void start(Activity activity, Issue issue, Float sb_position) {
        Intent starter = new Intent(activity, FollowUpActivity.class);
        starter.putExtra("issue", issue);
        starter.putExtra("sb_position", sb_position);
        // Launched for result with optionOne as the request code; the caller receives RESULT_OK
        // with the progress or RESULT_CANCELED.
        activity.startActivityForResult(starter, AppConstants.optionOne);
    }

    private void addMedia(Files mediaFile) {
        ViewGroup root = (ViewGroup) View.inflate(this, R.layout.item_image, null);
        ImageView imageView = root.findViewById(R.id.image_view);
        ImageView moviePlay = root.findViewById(R.id.iv_play);
        // Each media item is inflated into its own page view with a thumbnail; any type other than
        // "image" gets a play button that switches the page to video playback.
        GlideImageLoader.loadImage(this, mediaFile.getFile(),
                imageView, R.dimen.image_corner_radius);
        // Adding media clears isSubmitting, which updateStatus sets for issues in processStatus.
        viewModel.isSubmitting.set(false);
        if (!mediaFile.getType().equals("image")) {
            moviePlay.setVisibility(View.VISIBLE);
        } else {
            moviePlay.setVisibility(View.GONE);
        }

        moviePlay.setOnClickListener(v -> playVideo(root, mediaFile));
        pagerAdapter.addGroup(root);
    }

    private void showError(ApiResponse response) {
        // ErrorHandler returns the message first and, optionally, an integer second entry. With
        // one entry the snackbar has no image; otherwise the parsed second value is passed to
        // CustomSnackbar.show.
        List<Object> error = ErrorHandler.getErrorDisplayInfo(response.getError());
        String message = error.get(0).toString();
        if (error.size() == 1) {
            showMessage(message, 0);
        } else {
            showMessage(message, Integer.parseInt(error.get(1).toString()));
        }
    }

    private void playVideo(ViewGroup root, Files mediaFile) {
        ImageView imageView = root.findViewById(R.id.image_view);
        ImageView moviePlay = root.findViewById(R.id.iv_play);
        VideoView videoView = root.findViewById(R.id.vv_file);
        // Playback hides the thumbnail and play button; the completion listener restores them and
        // hides the video again, so the page can be replayed.
        videoView.setVisibility(View.VISIBLE);
        moviePlay.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        videoView.setVideoPath(mediaFile.getFile());
        videoView.start();
        videoView.setOnCompletionListener(
                player -> {
                    imageView.setVisibility(View.VISIBLE);
                    moviePlay.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                }
        );
    }

    private void showMessage(String message, int error) {
        ViewGroup contentView = findViewById(android.R.id.content);
        if (error == 0) {
            CustomSnackbar.showWithoutImage(contentView, message);
        } else {
            CustomSnackbar.show(contentView, message, error);
        }
    }

    /**
     * Pager over prebuilt page views: the object for each position is the view itself, which is
     * why isViewFromObject compares identity. destroyItem removes the view from the container but
     * keeps it in groups, so the same view is re-added when the page comes back.
     */
    private class MediaPagerAdapter extends PagerAdapter {
        List<ViewGroup> groups = new ArrayList<>();
        Context context;

        public MediaPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(groups.get(position));
            return groups.get(position);
        }

        public void addGroup(ViewGroup group) {
            groups.add(group);
            // Without this notification the ViewPager would not learn of the new page count.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(groups.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
