/*
 * Drives the group-info screen from GroupInfoViewModel events. onCreate binds the layout, sends
 * every edit of the name field to onRoomNameChanged, and attaches MemberAdapter before observing.
 * Events then decide what opens next: the photo picker, the leave dialog, AddMemberChatActivity or
 * a contact's detail. A photo picked by MediaActivity goes to onFileSelected, and a return from
 * adding members reloads the room. A finished update sets the result for the caller, and
 * dismissEvent finishes the screen.
 */
package app.android.qluework.polisi110.ui.chat.groupinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChatGroupInfoBinding;
import app.android.qluework.polisi110.binding.GroupInfoBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.ui.chat.addgroup.AddMemberChatActivity;
import app.android.qluework.polisi110.ui.chat.detailcontact.DetailContactActivity;
import app.android.qluework.polisi110.ui.chat.groupinfo.leave.LeaveGroupDialogFragment;
import app.android.qluework.polisi110.ui.media.MediaActivity;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A group's info: photo, name and members. In edit mode the photo can be changed and members
 * removed, and saving updates the room; members are added through AddMemberChatActivity and a
 * member opens as a contact. The room screen gets RESULT_OK with the updated room, or with
 * "LeaveRoom" from LeaveGroupDialogFragment.
 */
public class GroupInfoActivity extends AppCompatActivity {

    /**
     * Filled by AndroidInjection before super.onCreate and used once to get the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private GroupInfoBinding binding;
    private GroupInfoViewModel viewModel;
    /**
     * An inner class, so its clicks can reach viewModel and showMember directly.
     */
    private final MemberAdapter adapter = new MemberAdapter();

    public static void start(Activity activity, QiscusChatRoom chatRoom) {
        Intent intent = new Intent(activity, GroupInfoActivity.class);
        intent.putExtra("chat_room_data", chatRoom);
        // The caller tells this screen's result apart by optionOne, and reads the room back under
        // the same "chat_room_data" key.
        activity.startActivityForResult(intent, AppConstants.optionOne);
    }

    private void openPhotoPicker() {
        // Uses optionThree as the request code, which is the one onActivityResult treats as a
        // photo result.
        MediaActivity.launch(this, 2, AppConstants.optionThree, getString(R.string.lbl_change_photo));
    }

    private void showMember(User member, View avatarView) {
        // The member's company data is loaded before the contact opens; on failure a toast shows
        // and no screen opens.
        viewModel.loadUserCompany(member, new GroupInfoViewModel.UserCompanyCallback() {
            @Override
            public void onUserLoaded(User user) {
                DetailContactActivity.start(GroupInfoActivity.this, user, avatarView);
            }

            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(GroupInfoActivity.this, ErrorHandler.getErrorMessage(throwable), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void observeViewModel() {
        viewModel.members.observe(this, adapter::setMembers);
        viewModel.expandedChangeEvent.observe(this, adapter::setEditMode);
        viewModel.collapseEvent.observe(this, aVoid -> openPhotoPicker());
        viewModel.getAdminActionEvent().observe(this, aVoid -> openPhotoPicker());
        // Leaving takes two steps: the member action asks the view model for the room id, and
        // roomIdEvent then opens the dialog with it.
        viewModel.getMemberActionEvent().observe(this, aVoid -> viewModel.emitRoomId());
        viewModel.roomIdEvent.observe(this, roomId -> LeaveGroupDialogFragment.newInstance(roomId).show(getSupportFragmentManager(), "leave-group"));
        // The users are copied into an ArrayList for the starter, and the current room goes with
        // them.
        viewModel.memberEmailsEvent.observe(this, users -> AddMemberChatActivity.startWithMembers(this, new ArrayList<>(users), viewModel.getRoom()));
        // Sets the result without finishing, so a later update replaces the data and the last one
        // reaches the caller.
        viewModel.getUpdateDoneEvent().observe(this, aVoid -> {
            Intent data = new Intent();
            data.putExtra("chat_room_data", viewModel.getRoom());
            setResult(RESULT_OK, data);
        });
        viewModel.getDismissEvent().observe(this, aVoid -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_group);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(GroupInfoViewModel.class);
        binding.setGroupInfo(viewModel);
        binding.backButton.setOnClickListener(view -> onBackPressed());
        // skipInitialValue drops the text the field holds when subscribed, so only real edits
        // count as renames.
        RxTextView.textChanges(binding.searchInput).skipInitialValue().subscribe(name -> viewModel.onRoomNameChanged(name.toString()));

        binding.memberList.setLayoutManager(new LinearLayoutManager(this));
        binding.memberList.setAdapter(adapter);
        observeViewModel();

        // The view model outlives a recreation, so the room is only set on a fresh start; setting
        // it again would overwrite edits in progress.
        if (savedInstanceState == null) {
            viewModel.setRoom(getIntent().getParcelableExtra("chat_room_data"));
        }
    }

    /**
     * A new photo (MediaActivity, type 2) is kept until saving; members added in
     * AddMemberChatActivity load again from the room, which is handed back as after a save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or add-member screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == AppConstants.optionThree && data != null) {
            Files file = data.getParcelableExtra(AppConstants.firstValue);
            viewModel.onFileSelected(file);
        } else if (requestCode == AppConstants.optionTwo) {
            viewModel.refreshRoom(true);
        }
    }

    /**
     * Rows of the member list without its last entry, the "-99" add-member placeholder, so row
     * positions are memberList's. In edit mode every member but the user (row 0) shows a remove
     * button.
     */
    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberViewHolder> {
        private final List<User> members = new ArrayList<>();
        private boolean editMode = false;

        /**
         * Keeps its own copy, so the view model's list is never changed by the adapter.
         */
        void setMembers(List<User> users) {
            members.clear();
            // The guard keeps subList(0, -1) from throwing on an empty list; 4 entries give 3
            // rows.
            if (!users.isEmpty()) {
                members.addAll(users.subList(0, users.size() - 1));
            }
            notifyDataSetChanged();
        }

        void setEditMode(boolean editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
        }

        @Override
        public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChatGroupInfoBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_member_group, parent, false);
            return new MemberViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(MemberViewHolder holder, int position) {
            User member = members.get(position);
            // Row 0 never gets a remove button; in edit mode row 2 shows one.
            holder.binding.setGroupInfo(new MemberItemViewModel(member, editMode && position != 0));
            holder.binding.executePendingBindings();
            // The position is read at click time, not at bind time, because removals shift rows
            // without rebinding them.
            holder.binding.icon.setOnClickListener(v -> viewModel.removeMember(holder.getAdapterPosition()));
            // The member is the one bound to this row, and its avatar view is the shared element
            // for the contact screen.
            holder.itemView.setOnClickListener(v -> showMember(member, holder.binding.avatar));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }

        class MemberViewHolder extends RecyclerView.ViewHolder {
            final ChatGroupInfoBinding binding;

            MemberViewHolder(ChatGroupInfoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
