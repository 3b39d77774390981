/*
 * Shows one report: the static starters put post_id, notification_id and optional position or
 * to_comment extras on the intent, and onCreate injects, inflates, builds the view model and
 * subscribes to its events. initViewModel starts loading, and each report the view model publishes
 * reaches showIssue, which sets the status bar, builds a three-page progress pager and only then
 * requests the map, so onMapReady can read the loaded report. Follow-up results arrive through
 * onActivityResult and go to the view model. Back and the toolbar's up arrow both go through
 * returnToParent, which sets the position and latest report as the result.
 */
package app.android.qluework.polisi110.ui.detailreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.DetailReportBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.ui.comment.CommentActivity;
import app.android.qluework.polisi110.ui.detailreport.adapter.ReportPagerAdapter;
import app.android.qluework.polisi110.ui.detailreport.followup.FollowUpActivity;
import app.android.qluework.polisi110.ui.login.LoginActivity;
import app.android.qluework.polisi110.utils.view.CardShadowTransformer;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.AndroidInjection;

import java.util.List;

public class DetailReportActivity extends TrackingActivity implements OnMapReadyCallback {
    DetailReportBinding binding;
    DetailReportViewModel viewModel;

    /**
     * Set by DetailReportMembersInjector during AndroidInjection.inject, so it must be filled
     * before initViewModel asks the provider for the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Kept from onMapReady; it stays null until the map fragment reports ready.
     */
    private GoogleMap googleMap;

    /**
     * Stores the position under "position", the key returnToParent reads back with a default of 0.
     */
    public static void startForResult(Fragment fragment,
                                      String postId,
                                      Integer position,
                                      String notificationId,
                                      int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DetailReportActivity.class);
        intent.putExtra("post_id", postId);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("position", position);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The view model acts only on the follow-up request code and ignores any other request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * No position extra is set, so returnToParent reports position 0.
     */
    public static void startFromNotification(Context context,
                                             String postId,
                                             String notificationId) {
        Intent intent = new Intent(context, DetailReportActivity.class);
        intent.putExtra("post_id", postId);
        intent.putExtra("notification_id", notificationId);
        context.startActivity(intent);
    }

    public static void startToComment(Context context,
                                      String postId,
                                      String notificationId) {
        Intent intent = new Intent(context, DetailReportActivity.class);
        intent.putExtra("post_id", postId);
        intent.putExtra("notification_id", notificationId);
        // initViewModel tests only that this key exists, not its value.
        intent.putExtra("to_comment", true);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Going through returnToParent ensures the caller receives the result before the screen
        // goes away.
        returnToParent();
    }

    /**
     * The result carries the current issue field, which includes any progress added by a finished
     * follow-up, so the calling list can update that row.
     */
    private void returnToParent() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        upIntent.putExtra("position", getIntent().getIntExtra("position", 0));
        upIntent.putExtra("report", viewModel.issue.get());
        setResult(RESULT_OK, upIntent);
        // Rebuild the back stack when the parent is not already below this screen
        if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initViewModel because the view model provider needs the injected
        // factory.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_report);
        // Runs after the binding exists because it attaches the view model to the binding.
        initViewModel();
        setupToolbar();
        observeViewModel();
    }

    /**
     * Wires each view-model event to an action on this screen. The follow-up event hides the
     * header and footer and passes the status bar's vertical position to FollowUpActivity;
     * onResume shows both views again when the user returns.
     */
    private void observeViewModel() {
        viewModel.getLoginEvent().observe(this, avoid -> LoginActivity.start(this));
        viewModel.getCommentEvent().observe(this, avoid -> openComments());
        viewModel.getIssueLiveData().observe(this, this::showIssue);
        viewModel.getFollowUpEvent().observe(this, avoid -> {
            binding.headerView.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.GONE);
            // Reads the report from the live data, which onMapReady also uses.
            FollowUpActivity.start(this, viewModel.getIssueLiveData().getValue(), binding.audioPlayerSeekBar.getY());
        });
        viewModel.getFinishEvent().observe(this, avoid -> finish());
        viewModel.getFollowUpSuccessEvent().observe(this, avoid -> showFollowUpSuccess());
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // The toolbar's navigation icon takes the same path as the back button.
        binding.toolbar.setNavigationOnClickListener(view -> returnToParent());
        bindAppBar(binding.appBarLayout, binding.contentLayout);
    }

    private void openComments() {
        // The post id is passed for both arguments.
        CommentActivity.start(this,
                getIntent().getStringExtra("post_id"),
                getIntent().getStringExtra("post_id"));
    }

    private void showFollowUpSuccess() {
        // The snackbar is attached to the window's content root, so it shows over the whole
        // layout.
        CustomSnackbar.showWithoutImage((ViewGroup) this.findViewById(android.R.id.content),
                getString(R.string.success_followup));
    }

    /**
     * Order matters: the view model is bound to the layout, the report load starts, the
     * notification is marked read, and a comment screen is requested when the to_comment extra
     * exists.
     */
    void initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailReportViewModel.class);
        binding.setDetailReport(viewModel);
        viewModel.loadReport(getIntent().getStringExtra("post_id"));
        viewModel.markNotificationRead(getIntent().getStringExtra("notification_id"));
        viewModel.requestComment(getIntent().hasExtra("to_comment"));
    }

    /**
     * MenuBuilder belongs to the library's restricted API, hence the lint suppression; making
     * optional icons visible shows item icons in the overflow menu too.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report_detail, menu);
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_comment) {
            openComments();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Restores the header and footer that the follow-up event hid before launching
     * FollowUpActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.headerView.setVisibility(View.VISIBLE);
        binding.footerView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs for each report the view model publishes, including the re-emission after a cancelled
     * follow-up, which resets the status bar. Any exception while drawing the report, such as a
     * missing progress, is sent to Crashlytics tagged with the report id, and the screen closes.
     */
    private void showIssue(Issue issue) {
        try {
            updateProgressBar(issue.getProgress());
            setupProgressPager(issue.getProgresses());
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().setCustomKey("report_id", getIntent().getStringExtra("post_id"));
            FirebaseCrashlytics.getInstance().recordException(e);
            finish();
        }
    }

    /**
     * Maps the current status onto the three-step bar used by ProgressSeekBarListener: complete to
     * 2, processing to 1, any other type to 0.
     */
    private void updateProgressBar(Progress progress) {
        if (progress.getType().equals(AppConstants.completeStatus)) {
            binding.audioPlayerSeekBar.setProgress(2);
        } else if (progress.getType().equals(AppConstants.processStatus)) {
            binding.audioPlayerSeekBar.setProgress(1);
        } else {
            binding.audioPlayerSeekBar.setProgress(0);
        }
    }

    private void setupProgressPager(List<Progress> progresses) {
        float widthDp = 1f;
        ReportPagerAdapter adapter = new ReportPagerAdapter(getSupportFragmentManager(), widthDp);
        // Always three pages; steps that have no progress yet get an empty page
        for (int i = 0; i < 3; i++) {
            // The page index is also the fragment's position, which picks its step icon. Example:
            // with two progresses, pages 0 and 1 show them and page 2 gets null and shows the
            // placeholder.
            adapter.addPage(ProgressFollowUpFragment.newInstance((progresses.size() > i) ? progresses.get(i) : null, i), ProgressFollowUpFragment.TAG);
        }

        CardShadowTransformer transformer = new CardShadowTransformer(binding.viewPager, adapter);
        transformer.setScaled(true);

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPageTransformer(false, transformer);
        // A limit of three keeps all three pages alive, so swiping never rebuilds them.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.carouselIndicators.setViewPager(binding.viewPager);
    }

    /**
     * Places a marker at the loaded report's coordinates, zoom 15, with all gestures and the map
     * toolbar off, so the map is a fixed preview; a tap opens MapsActivity with the same report.
     */
    @Override
    public void onMapReady(GoogleMap gMap) {
        this.googleMap = gMap;
        LatLng latLng = new LatLng(viewModel.getIssueLiveData().getValue().getLat(),
                viewModel.getIssueLiveData().getValue().getLng());

        googleMap.addMarker(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker)));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        gMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        googleMap.setOnMapClickListener(__ -> MapsActivity.start(this, viewModel.getIssueLiveData().getValue()));
    }
}
