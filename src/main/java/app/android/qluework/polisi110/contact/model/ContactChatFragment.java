/*
 * Runs the contact list screen: it binds the fragment_contact_chat layout to a
 * ContactChatViewModel, feeds the model's user list into a ContactAdapter, and turns scrolling and
 * search typing into model calls. Setup follows the lifecycle order. onCreateView inflates the
 * binding and creates the model, onViewCreated builds the adapter and then starts observing, and
 * onActivityCreated issues the first refresh. LoadMoreListener and SearchQueryListener reach back
 * through the package-visible viewModel and handler fields. Row taps open the contact detail
 * screen or the add-member screen.
 */
package app.android.qluework.polisi110.contact.model;

import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.RefreshListBinding;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.ui.chat.addgroup.AddMemberChatActivity;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactActivity;
import app.android.qluework.polisi110.scroll.EndlessScrollListener;

import javax.inject.Inject;

public class ContactChatFragment extends Fragment implements Injectable, ContactAdapter.ContactItemListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    ContactChatViewModel viewModel;
    private ContactAdapter adapter;
    private RefreshListBinding binding;
    /**
     * Created with the fragment, before viewModel exists. This works because the listener reads
     * fragment.viewModel only when a scroll asks for more.
     */
    private EndlessScrollListener loadMoreListener = new LoadMoreListener(this);

    /**
     * Shared with SearchQueryListener, which queues delayed searches here and cancels all pending
     * ones on each keystroke.
     */
    Handler handler = new Handler();

    /**
     * Must run before observeViewModel, since the users observer calls into the adapter.
     */
    private void setupRecyclerView() {

        adapter = new ContactAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(loadMoreListener);
    }

    private void observeViewModel() {

        // Observers follow the view's lifecycle. A null list is ignored, but an empty one
        // still reaches the adapter.
        viewModel.getUsers().observe(getViewLifecycleOwner(), contacts -> {
            if (contacts != null) {
                adapter.updateUsers(contacts, viewModel.getKeyword());
            }
        });

        viewModel.getMessage().observe(getViewLifecycleOwner(), message -> {
            binding.setTitle(message);
        });

        // The scroll listener is reset each time the model fires its reset event, which refresh
        // does.
        viewModel.getResetEvent().observe(getViewLifecycleOwner(), aVoid -> loadMoreListener.reset());
    }


    /**
     * The binding must already be inflated, because the model is also set as the layout's state.
     */
    void initViewModel() {

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactChatViewModel.class);

        binding.setState(viewModel);

    }

    @Override
    public void onNewGroupClick() {
        AddMemberChatActivity.startFromFragment(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat_tab, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RefreshListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_contact_chat, container, false);
        initViewModel();
        return binding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView mSearchView = (SearchView) item.getActionView();
        // The inner text field and the magnifier icon are platform views, looked up by resource
        // name at run time.
        int searchSrcTextId = mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        TextView searchTextView = (TextView) mSearchView.findViewById(searchSrcTextId);
        searchTextView.setTextColor(Color.WHITE);

        int searchIconId = mSearchView.getContext().getResources()
                .getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchIcon = (ImageView) mSearchView.findViewById(searchIconId);
        searchIcon.setVisibility(View.GONE);

        if (getActivity() != null) {

            mSearchView.setMaxWidth(android.R.attr.width);

            // Puts the current keyword back into the field without submitting it, so the search
            // box matches the list after the menu is rebuilt.
            if (!viewModel.getKeyword().isEmpty()) {
                mSearchView.setQuery(viewModel.getKeyword(), false);
                mSearchView.setIconified(false);
            }

            mSearchView.setOnQueryTextListener(new SearchQueryListener(this));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Removing the listener first keeps it from being registered twice, since
        // setupRecyclerView has already added it.
        binding.recyclerView.removeOnScrollListener(loadMoreListener);
        binding.recyclerView.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, so load-more cannot fire while the screen is stopped.
        binding.recyclerView.removeOnScrollListener(loadMoreListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        observeViewModel();
    }

    @Override
    public void onContactClick(User user, View ivAvatar) {
        DetailContactActivity.start(this, user, ivAvatar);
    }
}
