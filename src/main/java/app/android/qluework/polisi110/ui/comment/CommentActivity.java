/*
 * Shows the comment thread of one report and lets the user post to it, with the report and
 * notification ids read from the intent extras that start() puts in. onCreate injects the
 * ViewModel factory and binds the layout. It then builds the ViewModel and its observers, fills
 * the list with placeholder rows, and hooks up paging and pull-to-refresh; onResume loads the
 * first page. Paging runs through canLoadMore and userScrolling, which CommentScrollListener
 * clears and this activity sets back. The ViewModel's lastCommentId cursor tells the comments
 * observer whether an empty result means no comments at all or only no further page.
 */
package app.android.qluework.polisi110.ui.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.CommentActivityBinding;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.reports.Comment;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends TrackingActivity{

    /**
     * Filled by CommentActivity_MembersInjector; it must be set before observeViewModel asks
     * ViewModelProviders for the ViewModel.
     */
    ViewModelProvider.Factory viewModelFactory;
    CommentViewModel viewModel;
    CommentActivityBinding binding;
    private CommentAdapter adapter;
    /**
     * Number of null rows shown as shimmer placeholders until the first page arrives.
     */
    private Integer placeholderCount = 5;
    /**
     * Cleared by CommentScrollListener when it asks for the next page and set back to true
     * whenever the comments LiveData emits, so scrolling does not request another page while one
     * is pending.
     */
    Boolean canLoadMore = true;
    /**
     * Set when the user starts a drag and cleared after a page request, so onScrolled calls caused
     * only by layout changes do not trigger loading.
     */
    Boolean userScrolling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before observeViewModel, which reads viewModelFactory.
        AndroidInjection.inject(this);
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_comment);
        binding.setActivity(this);
        setupToolbar();
        observeViewModel();
        scheduleLocationWork();
        setupSwipeRefresh();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> {
            UiUtils.hideKeyboard(this);
            finish();
        });
        bindAppBar(binding.appBarLayout, binding.recyclerView);
    }

    /**
     * Installs a fresh adapter, shows placeholder rows and attaches the paging scroll listener;
     * the adapter must exist before the first comments emission, which the observer hands straight
     * to it.
     */
    void scheduleLocationWork() {
        adapter = new CommentAdapter();
        binding.recyclerView.setAdapter(adapter);
        showPlaceholders();
        addScrollListener();
    }

    private void addScrollListener(){
        binding.recyclerView.addOnScrollListener(new CommentScrollListener(this));
    }


    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_comment, menu);
        // setOptionalIconsVisible is only reachable through the restricted MenuBuilder class,
        // hence the cast check and the lint suppression above.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the sort item by returning true; every other item goes to the superclass.
        return item.getItemId() == R.id.menu_sort || super.onOptionsItemSelected(item);

    }

    /**
     * Null entries are what CommentAdapter maps to view type 0, so five nulls give five shimmer
     * rows; since the new adapter's list is still null here, this list becomes the adapter's own
     * backing list.
     */
    void showPlaceholders() {
        List<Comment> placeholders = new ArrayList<>();
        for (int i = 0; i < placeholderCount; i++) {
            placeholders.add(null);
        }
        adapter.setComments(placeholders);
    }

    void setupSwipeRefresh() {
        binding.swipeLayout.setColorSchemeColors(getResources().getIntArray(R.array.intarr_swipe_refresh_layout));
        // Pull-to-refresh restarts from the first page; the spinner is stopped in the comments
        // observer.
        binding.swipeLayout.setOnRefreshListener(() -> viewModel.loadComments(true));
    }

    /**
     * Reads reportId and notifId from the extras set by start() and must run after injection.
     */
    void observeViewModel() {
        // activity scope
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CommentViewModel.class);
        viewModel.setReportId(getIntent().getStringExtra("reportId"));
        viewModel.markNotificationRead(getIntent().getStringExtra("notifId"));
        binding.setViewModel(viewModel);

        // Every emission ends a refresh and re-enables scroll paging, whatever the outcome.
        viewModel.getComments().observe(this, cmnts -> {
            binding.swipeLayout.setRefreshing(false);

            canLoadMore = true;

            // Null or empty means a later page came back with nothing. If no cursor is set yet,
            // the list is cleared and the empty state is shown.
            if (cmnts == null || cmnts.size() == 0){
                // A non-empty cursor means earlier pages are on screen, so a last adapter item
                // exists; flagging it with setNoNeedLoadMore makes getItemViewType stop rendering
                // it as a load-more row.
                if (!TextUtils.isEmpty(viewModel.lastCommentId.getValue())){
                    // no further page: the last item stops offering to load more
                    adapter.comments.get(adapter.getItemCount() - 1).setNoNeedLoadMore(true);
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);

                    viewModel.setEmpty(false);
                } else {
                    adapter.setComments(new ArrayList<>());
                    viewModel.setEmpty(true);
                }
            }else {
                // The adapter diffs this full list against what it shows, which also replaces the
                // placeholders.
                adapter.setComments(cmnts);

                viewModel.setEmpty(false);
            }

        });

        // Post Comment success
        viewModel.getPostCommentResult().observe(this, comment -> {
            // After a successful post the list reloads from the first page so the new comment
            // appears, and the input is emptied.
            scrollOffset = 0;
            viewModel.loadComments(true);
            binding.etCommentInput.setText(null);
        });
        viewModel.getErrorResponse().observe(this, this::showError);
        // Fired when a post starts, so the keyboard is hidden before the request returns.
        viewModel.getFinishEvent().observe(this, aVoid -> {
            UiUtils.hideKeyboard(this);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Each return to the screen reloads from the first page, including the first display after
        // onCreate.
        scrollOffset = 0;
        viewModel.loadComments(true);
    }

    // == Error handling

    private void showError(ApiResponse errorResponse) {
        // display error message
        List<Object> response = ErrorHandler.getErrorDisplayInfo(errorResponse.getError());

        // ErrorHandler's list holds the message first and, optionally, a resource id as text in
        // the second slot.
        String errorMessage = response.get(0).toString();
        if (response.size() == 1){
            showSnackbar(errorMessage, 0);
        } else {
            showSnackbar(errorMessage, Integer.parseInt(response.get(1).toString()));
        }

    }

    /**
     * A titleTextResource of 0 picks the snackbar without an image; showError passes 0 when the
     * error info has no second entry.
     */
    private void showSnackbar(String text, int titleTextResource) {
        ViewGroup contentView = findViewById(android.R.id.content);
        if (titleTextResource == 0) {
            CustomSnackbar.showWithoutImage(contentView, text);
        } else {
            CustomSnackbar.show(contentView, text, titleTextResource);
        }
    }

    /**
     * The extra keys must match those read in observeViewModel.
     */
    public static void start(Activity activity, String reportId, String notifId){
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("reportId", reportId);
        intent.putExtra("notifId", notifId);
        activity.startActivity(intent);
    }
}
