/*
 * Shows one tab of chat rooms, grouped or not according to its argument, with paging, search and
 * live refresh. The Android lifecycle sets the order of work. onCreateView binds the view model
 * and builds the loading dialog. onViewCreated creates the adapter and then subscribes it to the
 * view model's LiveData. onActivityCreated starts the first load. Later loads come from scrolling
 * (onMiddle), from a new comment event while the fragment is started, or from returning from a
 * chat room. Search text reaches the view model through ChatSearchQueryListener, which posts
 * delayed work to this fragment's handler.
 */
package app.android.qluework.polisi110.ui.chat.tab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.binding.ProgressRecyclerBinding;
import app.android.qluework.polisi110.common.EventBusUtils;
import app.android.qluework.polisi110.common.ScrollPositionListener;
import app.android.qluework.polisi110.common.ScrollPositionListener.ScrollCallback;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.chat.tab.adapter.ChatListAdapter;
import app.android.qluework.polisi110.ui.chat.tab.adapter.ChatListAdapter.OnChatClickListener;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ChatListFragment extends Fragment implements OnChatClickListener, Injectable, ScrollCallback {
    /**
     * Filled by ChatListFragmentMembersInjector.injectViewModelFactory. It must be set before
     * onCreateView, because setupViewModel passes it to ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ProgressRecyclerBinding binding;
    private ChatListAdapter adapter;
    /**
     * Id of the last received comment. onGetNewQiscusComment uses it to skip a refresh when the
     * same comment id arrives twice in a row.
     */
    private long lastCommentId = 0L;
    ChatListViewModel viewModel;

    private AlertDialog loadingDialog;

    /**
     * Package-visible so ChatSearchQueryListener can cancel and post its delayed searches here. It
     * runs work on the thread that constructed the fragment.
     */
    Handler handler = new Handler();

    /**
     * The flag is stored under "chat-list-type" and read back in setupViewModel. A fragment built
     * without these arguments fails there, because getArguments() then returns null.
     */
    public static ChatListFragment newInstance(Boolean isGrouped) {
        Bundle args = new Bundle();
        args.putBoolean("chat-list-type", isGrouped);
        ChatListFragment fragment = new ChatListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView and onViewCreated, so viewModel already has its group flag and
        // the observers are attached when the first page arrives.
        viewModel.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the chat room opened by onChatClicked (same request code) finishes
        // with result code -1. Any other result leaves the list as it is.
        if (requestCode == AppConstants.optionOne.intValue() && resultCode == -1) {
            viewModel.refresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ProgressRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        setupViewModel();
        setupLoadingDialog();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before observeViewModel, because every observer writes into it.
        setupRecyclerView();
        observeViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Subscribe
    public void onGetNewQiscusComment(QiscusCommentReceivedEvent event) {
        // Refreshes only for a comment id different from the previous event's. For example, ids 10
        // then 10 give one refresh, while 10 then 11 give two. The id is recorded either way.
        if (this.lastCommentId != event.getQiscusComment().getId()) {
            viewModel.refresh();
        }
        this.lastCommentId = event.getQiscusComment().getId();
    }

    @Override
    public void onChatClicked(QiscusChatRoom chatRoom) {
        // Started for a result so that onActivityResult can reload the list when the room closes.
        startActivityForResult(ChatRoomActivity.createIntent(getActivity(), chatRoom), AppConstants.optionOne.intValue());
    }

    @Override
    public void onTop() {
    }

    /**
     * setupRecyclerView registers the scroll listener with Edge.ONMIDDLE. Of the three edge
     * callbacks, only this one does anything: it asks the view model for the next page.
     */
    @Override
    public void onMiddle() {
        viewModel.loadNextPage();
    }

    @Override
    public void onBottom() {
    }

    private void observeViewModel() {
        // chats and searchResults both replace the adapter's whole list. Null values are skipped
        // so they never clear it.
        viewModel.getChats().observe(getViewLifecycleOwner(), (chats) -> {
            if (chats != null) {
                adapter.replaceChats(chats);
            }
        });
        // pagedChats goes through updateChats, which diffs against the current rows instead of
        // resetting them.
        viewModel.getPagedChats().observe(getViewLifecycleOwner(), (chats) -> {
            adapter.updateChats(chats);
        });
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), (chats) -> {
            if (chats != null) {
                adapter.replaceChats(chats);
            }
        });
        // This observer runs before searchResults is set in ChatListViewModel.search. The section
        // headers therefore have the new counts and keyword when replaceChats rebinds them.
        viewModel.getSearchQueryEvents().observe(getViewLifecycleOwner(), (keyword) -> {
            if (keyword != null) {
                adapter.setSearchSummary(viewModel.getSearchMatchCount(), viewModel.getMessageMatchCount(), keyword);
            }
        });
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), (loadingBoolean) -> {
            if (loadingBoolean) {
                loadingDialog.show();
            } else {
                loadingDialog.hide();
            }
        });

        viewModel.getTotalCount().observe(getViewLifecycleOwner(), (positions) -> {
            adapter.notifyItemInserted(0);
            adapter.notifyItemInserted(positions.intValue());
        });
    }

    private void setupLoadingDialog() {
        // The dialog is not cancelable, so in this code only the loading-state observer's hide()
        // call takes it away.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getLayoutInflater().inflate(R.layout.dialog_loading_chat, null));
        loadingDialog = builder.create();
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setCancelable(false);
    }

    private void setupRecyclerView() {
        this.adapter = new ChatListAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        // The recycler's layout manager is cast to LinearLayoutManager. Any other type in
        // fragment_chat makes this throw ClassCastException.
        this.binding.recyclerView.addOnScrollListener(new ScrollPositionListener((LinearLayoutManager) this.binding.recyclerView.getLayoutManager(), ScrollPositionListener.Edge.ONMIDDLE, this));
    }

    void setupViewModel() {
        // Scoped to this fragment, so each tab instance gets its own ChatListViewModel. The list
        // type from newInstance is pushed in before any refresh.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(ChatListViewModel.class);
        this.binding.setListModel(this.viewModel);
        viewModel.setGroupOnly(getArguments().getBoolean("chat-list-type"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat_tab, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem menuSearch = menu.findItem(R.id.menu_search);
        SearchView menuSearchView = (SearchView) menuSearch.getActionView();
        // The SearchView's inner text field and magnifier icon have no public accessor, so they
        // are found by framework id names resolved at run time. If a name does not resolve,
        // findViewById returns null and the following call throws.
        TextView textView = (TextView) menuSearchView.findViewById(menuSearchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        textView.setTextColor(-1);
        ((ImageView) menuSearchView.findViewById(menuSearchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null))).setVisibility(View.GONE);

        if (getActivity() != null) {
            menuSearchView.setMaxWidth(android.R.attr.width);
            // The menu is prepared again after recreation or invalidation. Restoring a non-empty
            // query and expanding the view keeps the visible text in step with the filtered list.
            if (!viewModel.getSearchQuery().isEmpty()) {
                menuSearchView.setQuery(viewModel.getSearchQuery(), false);
                menuSearchView.setIconified(false);
            }
            // Each time the menu is prepared, a new listener replaces the previous one.
            menuSearchView.setOnQueryTextListener(new ChatSearchQueryListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Comment events are received only between onStart and onStop, so comments that arrive
        // while the fragment is stopped trigger no refresh.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onStop() {
        EventBusUtils.unregisterSafely(this);
        super.onStop();
    }
}
