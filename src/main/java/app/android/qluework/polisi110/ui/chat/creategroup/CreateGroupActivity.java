/*
 * Lets the user name a new group and review its picked members before CreateGroupViewModel creates
 * it. onCreate injects the factory, binds the layout, hands the intent's photo and members to the
 * view model, then connects the name field and the observers. The view model owns all state; the
 * activity relays input and reacts to its LiveData. Every edit of the name reaches the view model,
 * and the member strip's remove callback drops a member by position.
 */
package app.android.qluework.polisi110.ui.chat.creategroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.CreateGroupBaseBinding;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.ui.chat.addgroup.SelectedContactAdapter;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Last step of a new group: its name and members. Once the group exists its room opens and the
 * member picker gets RESULT_OK without data, which closes it. Going back instead hands the picker
 * the typed name and the photo under "group-name-req-key" and "group-photo-req-key", so they are
 * kept for the next try.
 */
public class CreateGroupActivity extends AppCompatActivity {

    /**
     * Set by AndroidInjection.inject in onCreate; it stays null until then.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private CreateGroupBaseBinding binding;
    private CreateGroupViewModel viewModel;
    private SelectedContactAdapter adapter;

    /**
     * Opened for a result, so the caller hears back in onActivityResult. groupName may be null,
     * which leaves the field empty.
     */
    public static void start(Activity activity, ArrayList<User> users, int requestCode, String groupName) {
        Intent intent = new Intent(activity, CreateGroupActivity.class);
        intent.putParcelableArrayListExtra("key-recent-member-group", users);
        intent.putExtra("group-name-req-key", groupName);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but it also carries the chosen group photo.
     */
    public static void startWithPhoto(Activity activity, ArrayList<User> users, int requestCode, Files groupPhoto, String groupName) {
        Intent intent = new Intent(activity, CreateGroupActivity.class);
        intent.putParcelableArrayListExtra("key-recent-member-group", users);
        intent.putExtra("group-name-req-key", groupName);
        intent.putExtra("group-photo-req-key", groupPhoto);
        activity.startActivityForResult(intent, requestCode);
    }

    private void setupGroupName() {
        binding.etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.setGroupName(s.toString());
            }
        });
        // Restored after the watcher is attached, so setText also passes the name through
        // afterTextChanged to the view model.
        String groupName = getIntent().getStringExtra("group-name-req-key");
        if (groupName != null) {
            binding.etGroupName.setText(groupName);
        }
    }

    private void observeViewModel() {
        // The adapter's list is replaced on every change of the members.
        viewModel.getMembers().observe(this, users -> adapter.updateUsers(users));
        viewModel.getGroupCreated().observe(this, room -> {
            // The room opens before this screen finishes.
            startActivity(ChatRoomActivity.createIntent(this, room));
            setResult(RESULT_OK);
            finish();
        });
        // The snackbar attaches to the content root.
        viewModel.getErrorMessage().observe(this, message -> CustomSnackbar.showWithoutImage((ViewGroup) findViewById(android.R.id.content), message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills viewModelFactory, which the ViewModelProviders call below needs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateGroupViewModel.class);
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here.
        getSupportActionBar().setTitle(R.string.lbl_new_group);
        // The navigation arrow goes through onBackPressed, so it also returns the name and the
        // photo.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        adapter = new SelectedContactAdapter(position -> viewModel.removeMember(position));
        binding.memberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.memberList.setAdapter(adapter);

        // The extra is null when the intent has none; start never puts a photo.
        viewModel.setGroupPhoto(getIntent().getParcelableExtra("group-photo-req-key"));
        // Set before the observers are attached; LiveData still delivers the current value to them
        // once the activity starts.
        viewModel.setMembers(getIntent().getParcelableArrayListExtra("key-recent-member-group"));
        setupGroupName();
        observeViewModel();
    }

    @Override
    public void onBackPressed() {
        // Going back still returns RESULT_OK, but with data, so the picker can tell it apart from
        // success; the photo may be null.
        Intent data = new Intent();
        data.putExtra("group-name-req-key", viewModel.groupNameText.get());
        data.putExtra("group-photo-req-key", viewModel.getGroupPhoto());
        setResult(RESULT_OK, data);
        // super.onBackPressed finishes the activity, after setResult, so the result is delivered.
        super.onBackPressed();
    }
}
