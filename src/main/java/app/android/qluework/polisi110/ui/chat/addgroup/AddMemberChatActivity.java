/*
 * Screen for picking contacts, used both to start a new group chat and to add members to an
 * existing room. The request code (1 from startFromFragment, 2 from startWithMembers, -1 if
 * absent) goes to AddGroupViewModel, which drives the rest through LiveData: member list,
 * selection count, search keyword, empty state and navigation. The helper listener classes in this
 * package reach back into this activity's package-private binding, viewModel and searchHandler
 * fields. Picked users go on to CreateGroupActivity, or the screen finishes with RESULT_OK once
 * members are added.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AddGroupBaseBinding;
import app.android.qluework.polisi110.scroll.EndlessScrollListener;
import app.android.qluework.polisi110.scroll.HideOnScrollListener;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.ui.chat.creategroup.CreateGroupActivity;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import java.util.ArrayList;
import java.util.List;

public class AddMemberChatActivity extends AppCompatActivity {

  ViewModelProvider.Factory viewModelFactory;
  AddGroupBaseBinding binding;
  /**
   * Shared with SearchQueryListener, which posts its delayed searches here so that it can cancel
   * them.
   */
  Handler searchHandler = new Handler();
  private Animation showAnimation;
  private Animation hideAnimation;
  private View emptyView;
  /**
   * Both scroll listeners are attached in onResume and removed in onStop.
   */
  private HideOnScrollListener scrollListener = new ToolbarScrollListener(this);
  private EndlessScrollListener reloadListener = new MemberListRefreshListener(this);
  private MemberSelectAdapter memberAdapter;
  private SelectedContactAdapter selectedAdapter;
  private ViewGroup rootView;
  AddGroupViewModel viewModel;

  /**
   * Runs each time the show-name-dialog event fires. When the screen was launched by
   * startFromFragment, neither extra was put, so both values reach initialize as null.
   */
  private void loadIntentData() {
    List<User> contactDataList = getIntent().getParcelableArrayListExtra("key-recent-member-group");
    QiscusChatRoom chatRoom = getIntent().getParcelableExtra("chat_room_data");
    viewModel.initialize(contactDataList, chatRoom);
  }

  private void hideContainer() {
    binding.buttonAction.startAnimation(hideAnimation);
  }

  private void showEmptyView() {
    // Adds the empty-state layout to frameLayout but keeps root_empty_data hidden until the view
    // model reports an empty list. It must exist before the show-content and show-empty observers
    // look it up.
    emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data, null);
    binding.frameLayout.addView(emptyView);
    binding.getRoot().findViewById(R.id.root_empty_data).setVisibility(View.GONE);
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void initViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddGroupViewModel.class);
    binding.setViewModel(viewModel);
    // This is set before setupMemberList calls refresh, so the request code is already in place
    // when the first load starts.
    viewModel.setRequestCode(getIntent().getIntExtra("add-new-member-req-key", -1));
  }

  private void initAnimations() {
    showAnimation = AnimationUtils.loadAnimation(this, R.anim.simple_grow);
    // The button is made visible as the grow animation starts and set GONE once the hide animation
    // ends, so it takes no space while hidden.
    showAnimation.setAnimationListener(new ShowOnStartListener(this));
    hideAnimation = AnimationUtils.loadAnimation(this, R.anim.simple_hide_grow);
    hideAnimation.setAnimationListener(new HideOnEndListener(this));
  }

  private void setupMemberList() {
    // Tapping a member row toggles that position's selection in the view model; tapping a chip in
    // the horizontal strip removes that selected user.
    memberAdapter = new MemberSelectAdapter(position -> viewModel.toggleSelection(position));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(memberAdapter);
    viewModel.refresh();
    setupSelectedList();
  }

  private void setupSelectedList() {
    selectedAdapter = new SelectedContactAdapter(position -> viewModel.removeSelected(position));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    binding.secondaryRecyclerView.setLayoutManager(layoutManager);
    binding.secondaryRecyclerView.setAdapter(selectedAdapter);
  }

  private void showContainer() {
    binding.buttonAction.startAnimation(showAnimation);
  }

  private void observeViewModel() {
    viewModel.getShowNameDialogEvent().observe(this, unused -> loadIntentData());
    viewModel.getContactList().observe(this, members -> memberAdapter.setMembers(members));
    viewModel.getSelectedCountText().observe(this, text -> binding.toolbar.setTitle(text));
    viewModel.getShowContentEvent().observe(this, aVoid -> binding.getRoot().findViewById(R.id.root_empty_data).setVisibility(View.GONE));
    viewModel.getShowEmptyEvent().observe(this, aVoid -> binding.getRoot().findViewById(R.id.root_empty_data).setVisibility(View.VISIBLE));
    // The selected count becomes the adapter's maxSelectable, which stops new picks once the count
    // reaches 19.
    viewModel.getSelectedCount().observe(this, count -> memberAdapter.setMaxSelectable(count));
    viewModel.getEnableSubmitEvent().observe(this, aVoid -> showContainer());
    viewModel.getDisableSubmitEvent().observe(this, aBoolean -> hideContainer());
    viewModel.getSelectedUsersLiveData().observe(this, users -> selectedAdapter.updateUsers(users));
    // Only the single row whose selection changed is rebound.
    viewModel.getChangedPosition().observe(this, integer -> memberAdapter.notifyItemChanged(integer));
    viewModel.getKeyword().observe(this, s -> memberAdapter.setSearchKeyword(s));
    viewModel.getMemberAddedEvent().observe(this, aVoid -> {
      setResult(RESULT_OK);
      finish();
    });
    // Navigation carries the users, the active request code and the group name; the add-member
    // flow also passes the group photo.
    viewModel.getCreateGroupUsers()
        .observe(this, users -> CreateGroupActivity.start(this, users, viewModel.getActiveRequestCode(), viewModel.getGroupName()));
    viewModel.getAddMemberUsers()
        .observe(this, users -> CreateGroupActivity.startWithPhoto(this, users, viewModel.getActiveRequestCode(), viewModel.getGroupPhoto(),
            viewModel.getGroupName()));
    // Resets the endless-scroll listener's state whenever the view model clears the list.
    viewModel.getClearListEvent().observe(this, aVoid -> reloadListener.reset());
    viewModel.getSnackbarWithImage().observe(this, data -> CustomSnackbar.show(rootView, data.getMessage(), data.getImage()));
    viewModel.getSnackbarMessage().observe(this, data -> CustomSnackbar.showWithoutImage(rootView, data.getMessage()));
    viewModel.getMaxSelectionEvent()
        .observe(this, aVoid -> Toast.makeText(AddMemberChatActivity.this, getString(R.string.has_full_member), Toast.LENGTH_SHORT).show());
    // Any error event closes the screen.
    viewModel.getErrorEvent().observe(this, aVoid -> finish());
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The view model sees every activity result first; the activity itself does not inspect the
    // codes.
    viewModel.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so viewModelFactory is ready for initViewModel.
    dagger.android.AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_add_member_chat);
    initViewModel();
    setupToolbar();
    initAnimations();
    setupMemberList();
    showEmptyView();
    observeViewModel();
    rootView = findViewById(android.R.id.content);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_chat_tab, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The home arrow behaves like the back button.
        super.onBackPressed();
        return true;
      case R.id.menu_search:
        // The item is consumed here; the search itself is wired through the action view in
        // setupSearchView.
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    // Runs whenever the menu is prepared, reapplying the text color and installing a fresh query
    // listener on the action view.
    setupSearchView(menu.findItem(R.id.menu_search));
    return true;
  }

  @Override protected void onResume() {
    super.onResume();
    // Removing before adding keeps each listener registered only once, even when onResume runs
    // again after onPause without an onStop in between.
    binding.recyclerView.removeOnScrollListener(scrollListener);
    binding.recyclerView.removeOnScrollListener(reloadListener);
    binding.recyclerView.addOnScrollListener(scrollListener);
    binding.recyclerView.addOnScrollListener(reloadListener);
  }

  @Override public void onStop() {
    binding.recyclerView.removeOnScrollListener(scrollListener);
    binding.recyclerView.removeOnScrollListener(reloadListener);
    super.onStop();
  }

  public static void startFromFragment(Fragment fragment) {
    Intent intent = new Intent(fragment.getContext(), AddMemberChatActivity.class);
    intent.putExtra("add-new-member-req-key", 1);
    // The request code 1 matches the extra, so onActivityResult and the view model see the same
    // value.
    fragment.startActivityForResult(intent, 1);
  }

  public static void startWithMembers(AppCompatActivity activity, ArrayList<User> users, QiscusChatRoom chatRoom) {
    Intent intent = new Intent(activity, AddMemberChatActivity.class);
    intent.putExtra("chat_room_data", chatRoom);
    intent.putExtra("add-new-member-req-key", 2);
    // The existing members and the room travel as extras and are read back in loadIntentData.
    intent.putParcelableArrayListExtra("key-recent-member-group", users);
    activity.startActivityForResult(intent, 2);
  }

  private void setupSearchView(MenuItem searchItem) {
    SearchView searchView = (SearchView) searchItem.getActionView();
    // Looks up the platform search text field by resource name so that its text can be colored
    // white.
    int searchSrcTextId =
        searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
    ((TextView) searchView.findViewById(searchSrcTextId)).setTextColor(Color.WHITE);
    // a resource id used as a very large pixel value, so the search view is not width-limited
    searchView.setMaxWidth(android.R.attr.width);
    // A new listener is installed on each call; it forwards debounced text to viewModel.search.
    searchView.setOnQueryTextListener(new SearchQueryListener(this));
  }
}
