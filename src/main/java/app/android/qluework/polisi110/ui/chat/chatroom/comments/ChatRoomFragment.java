/*
 * Shows one chat room's messages in a reversed list and relays user actions between that list,
 * ChatRoomViewModel and the Qiscus services. onCreateView binds the layout and gives the view
 * model the room passed in by newInstance. onActivityCreated then creates the typing timer,
 * connects each view-model LiveData to a handler here, and builds the adapter before asking for
 * the first 20 comments. The handlers push comments and read and delivered ids into
 * CommentAdapter, and Qiscus bus events are forwarded to the view model while the fragment is
 * registered. Results from the pickers and the photo confirmation screen come back through
 * onActivityResult and are sent as files or captioned photos.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChatRoomFragmentBinding;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.EventBusUtils;
import app.android.qluework.polisi110.common.PermissionUtils;
import app.android.qluework.polisi110.common.ScrollPositionListener;
import app.android.qluework.polisi110.data.remote.model.chat.FileDownloadedData;
import app.android.qluework.polisi110.data.remote.model.chat.UserTypingData;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomActivity;
import app.android.qluework.polisi110.ui.media.MediaActivity;
import app.android.qluework.polisi110.utils.qiscus.page.QiscusSendPhotoConfirmationActivity;

import com.qiscus.jupuk.JupukBuilder;
import com.qiscus.sdk.chat.core.data.local.QiscusCacheManager;
import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.model.QiscusPhoto;
import com.qiscus.sdk.chat.core.data.remote.QiscusPusherApi;
import com.qiscus.sdk.chat.core.event.QiscusClearCommentsEvent;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;
import com.qiscus.sdk.chat.core.event.QiscusCommentResendEvent;
import com.qiscus.sdk.chat.core.event.QiscusMqttStatusEvent;
import com.qiscus.sdk.chat.core.util.QiscusFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ChatRoomFragment extends Fragment implements Injectable,
        ScrollPositionListener.ScrollCallback,
        PermissionUtils.PermissionCallbacks {

    /**
     * Only read in initViewModel, where it builds ChatRoomViewModel; nothing in this class assigns
     * it.
     */
    ViewModelProvider.Factory viewModelFactory;

    private ChatRoomFragmentBinding binding;
    /**
     * Package-private, like adapter, because CommentClickHandler reads both directly.
     */
    ChatRoomViewModel viewModel;
    CommentAdapter adapter;
    /**
     * Posted on the root view by startTyping and created in onActivityCreated, so startTyping
     * depends on that step having run.
     */
    private Runnable typingStopRunnable;
    private boolean isTyping;
    /**
     * Set only when the host activity implements TypingListener; otherwise it stays null and
     * typing events from other users are dropped.
     */
    protected TypingListener typingListener;

    /**
     * The room is stored under chat_room_data, the key initViewModel reads back; a fragment
     * created any other way has null arguments and throws there.
     */
    public static ChatRoomFragment newInstance(QiscusChatRoom qiscusChatRoom) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        args.putParcelable("chat_room_data", qiscusChatRoom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once three seconds pass without another startTyping call, and publishes that typing has
     * stopped.
     */
    private void initTypingRunnable() {
        this.typingStopRunnable = () -> {
            this.isTyping = false;
            publishTyping(false);
        };
    }

    /**
     * Asks for older history only when the progress bar is gone and the list is not empty. Because
     * the adapter orders comments newest first, the last index holds the oldest comment, which the
     * reversed layout draws at the top. A load is requested if that comment is still unsent (id
     * -1) or points to an earlier one (commentBeforeId above 0); a sent comment with
     * commentBeforeId 0 loads nothing.
     */
    private void loadMoreComments() {
        if (binding.progressBar.getVisibility() == View.GONE && adapter.getItemCount() > 0) {
            QiscusComment firstComment = adapter.getDiffer().get(adapter.getItemCount() - 1);
            if (firstComment.getId() == -1 || firstComment.getCommentBeforeId() > 0) {
                viewModel.loadOlderComments(firstComment);
            }
        }
    }

    /**
     * Sends a read mark for the newest comment with state 2 or more, as returned by
     * findPendingComment; if there is no such comment, nothing is sent. Runs after comments are
     * set, on resume, and when the view is destroyed.
     */
    private void markLastAsRead() {
        QiscusComment lastRead = adapter.findPendingComment();
        if (lastRead != null) {
            QiscusPusherApi.getInstance().markAsRead(viewModel.getChatRoom().getId(), lastRead.getId());
        }
    }

    /**
     * LiveData delivers values only once this fragment is started, so the adapter built afterwards
     * in setupRecyclerView already exists when the first handler runs. getComments and
     * getCommentsResult both feed setComments.
     */
    private void observeViewModel() {
        viewModel.getComments().observe(this, this::setComments);
        viewModel.getNewComment().observe(this, this::onNewComment);
        viewModel.getOlderComments().observe(this, this::appendComments);
        viewModel.getLoadedComments().observe(this, this::onCommentsLoaded);
        viewModel.getCommentsResult().observe(this, this::setComments);
        viewModel.getAddedComment().observe(this, this::addComment);
        viewModel.getOpenMediaPickerEvent().observe(this, c -> openMediaPicker());
        viewModel.getOpenImagePickerEvent().observe(this, c -> openImagePicker());
        viewModel.getUserTyping().observe(this, this::onUserTyping);
        viewModel.getStartTypingEvent().observe(this, c-> startTyping());

        viewModel.getReadReceipt().observe(this, this::onReadReceipt);
        viewModel.getLastReadId().observe(this, this::setLastReadId);
        viewModel.getLastDeliveredId().observe(this, this::setDeliveredId);

        viewModel.getCommentSent().observe(this, this::onCommentSent);
        viewModel.getUpdatedComment().observe(this, this::onCommentUpdated);

        viewModel.getRefreshEvent().observe(this, aVoid -> refreshComments());
        viewModel.getDeletedComment().observe(this, this::onCommentDeleted);
        // Assumes the host is ChatRoomActivity; any other host makes this cast throw.
        viewModel.getChatRoomUpdate().observe(this, room -> ((ChatRoomActivity) getActivity()).updateRoom(room));

        viewModel.getToastMessage().observe(this, this::showToast);

    }

    /**
     * Without storage permission this only asks for it, with request code 0, and opens nothing;
     * onPermissionsGranted does nothing, so the picker opens only on a later call. With permission
     * it opens a document picker limited to one item and hides the options panel.
     */
    private void openImagePicker() {
        if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.storagePermissions)) {
            PermissionUtils.requestWithRationale(
                    this,
                    getResources().getString(R.string.qlue_permission_request_title),
                    0,
                    PermissionUtils.storagePermissions
            );
        } else {
            JupukBuilder picker = new JupukBuilder();
            picker.setMaxCount(1);
            picker.setColorPrimary(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            picker.setColorPrimaryDark(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
            picker.setColorAccent(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            picker.pickDoc(this);
            binding.optionsPanel.setVisibility(View.GONE);
        }
    }

    private void openMediaPicker() {
        // Needs every permission in allPermissions, not only storage.
        if (!PermissionUtils.hasPermissions(getActivity(), PermissionUtils.allPermissions)) {
            PermissionUtils.requestWithRationale(
                    this,
                    getResources().getString(R.string.qlue_permission_request_title),
                    0,
                    PermissionUtils.allPermissions
            );
        } else {
            // Request code 3 here is the code onActivityResult matches to read the picked file.
            MediaActivity.launchFromFragment(this, 3, 3, getString(R.string.chat));
            binding.optionsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * ScrollPositionListener calls this at the ONTOP edge, which in the reversed layout is where
     * the oldest loaded comment sits.
     */
    @Override
    public void onTop() {
        loadMoreComments();
    }

    public void refreshComments() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMiddle() {

    }

    @Override
    public void onBottom() {

    }


    /**
     * Reverse layout puts adapter position 0, the newest comment, at the bottom, so scrolling to 0
     * shows the latest message. The adapter has to exist before loadComments(20), because the
     * results are fed into it.
     */
    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setReverseLayout(true);
        binding.messageList.setLayoutManager(layoutManager);
        binding.messageList.setHasFixedSize(true);

        binding.messageList.addOnScrollListener(new ScrollPositionListener(layoutManager, ScrollPositionListener.Edge.ONTOP, this));
        adapter = new CommentAdapter(getActivity());
        binding.messageList.setAdapter(adapter);
        adapter.setListener(new CommentClickHandler(this));
        viewModel.loadComments(20);
    }

    /**
     * Bus handlers like this one receive events only between onStart and onDestroy, while
     * EventBusUtils has this fragment registered.
     */
    @Subscribe
    public void handleClearCommentsEvent(QiscusClearCommentsEvent event) {
        viewModel.clearComments(event);
    }

    @Subscribe
    public void handleRetryCommentEvent(QiscusCommentResendEvent resendEvent) {
        viewModel.resendComment(resendEvent);
    }

    /**
     * Called from onCreateView after inflation, because binding.setViewModel needs the binding to
     * exist.
     */
    void initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ChatRoomViewModel.class);

        binding.setViewModel(viewModel);

        viewModel.setChatRoom((QiscusChatRoom) getArguments().getParcelable("chat_room_data"));
    }


    /**
     * Publishes typing true on every call and restarts a 3000 ms timer, so the stop message goes
     * out only after three quiet seconds. For example, calls at 0 ms and 2000 ms send the stop at
     * 5000 ms.
     */
    public void startTyping() {
        this.isTyping = true;
        publishTyping(true);
        binding.getRoot().removeCallbacks(typingStopRunnable);
        binding.getRoot().postDelayed(typingStopRunnable, 3000);
    }


    /**
     * The order matters: the stop runnable must exist before a typing event arrives, and the
     * observers are registered before setupRecyclerView triggers the first load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTypingRunnable();
        observeViewModel();
        setupRecyclerView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -1 is handled, and other request codes are ignored. Code 3 matches
        // openMediaPicker, code 4 matches the confirmation screen started below, and code 234
        // carries a SELECTED_DOCS list.
        if (requestCode == 3 && resultCode == -1) {
            try {
                // The picked file arrives as Files under AppConstants.firstValue, is copied
                // through QiscusFileUtil.from, and becomes the only photo sent to the confirmation
                // screen. Any exception here, including one from a null intent, ends in the
                // read-picture toast.
                Files result = data.getParcelableExtra(AppConstants.firstValue);
                File photoFile = QiscusFileUtil.from(Uri.fromFile(new File(result.getFile())));
                List<QiscusPhoto> photos = new ArrayList<>();
                photos.add(new QiscusPhoto(photoFile));
                startActivityForResult(
                        QiscusSendPhotoConfirmationActivity.generateIntent(getActivity(), viewModel.getChatRoom(), photos), 4
                );

            } catch (Exception e) {
                showToast(getString(R.string.qiscus_chat_error_failed_read_picture));
                e.printStackTrace();
            }

        } else if (requestCode == 234 && resultCode == -1) {
            if (data == null) {
                showToast(getString(R.string.qiscus_chat_error_failed_open_file));
                return;
            }

            // Only the first selected path is sent, which fits the picker's maximum count of one;
            // an empty list sends nothing.
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            if (docPaths.size() > 0) {
                viewModel.sendFile(new File(docPaths.get(0)));

            }
        } else if (requestCode == 4 && resultCode == -1) {
            if (data == null) {
                showToast(getString(R.string.qiscus_chat_error_failed_open_picture));
                return;
            }
            // Captions are looked up by each photo's absolute path, so a photo with no entry is
            // sent with a null caption.
            Map captions = (Map) data.getSerializableExtra("captions");
            List photos = data.getParcelableArrayListExtra("qiscus_photos");
            if (photos != null) {

                for (QiscusPhoto photo : (List<QiscusPhoto>) photos) {

                    viewModel.sendPhoto(photo.getPhotoFile(), (String) captions.get(photo.getPhotoFile().getAbsolutePath()));
                }

            } else {
                showToast(getString(R.string.qiscus_chat_error_failed_read_picture));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof TypingListener) {
            this.typingListener = (TypingListener) getActivity();
        }
    }

    /**
     * Marks the host's data as changed before passing the event on; the host must be
     * ChatRoomActivity.
     */
    @Subscribe
    public void onCommentReceivedEvent(QiscusCommentReceivedEvent event) {
        ((ChatRoomActivity) getActivity()).setDataChanged(true);
        viewModel.onCommentReceived(event);
    }

    public void onFileDownloaded(FileDownloadedData data) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_room, container, false);
        initViewModel();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        markLastAsRead();
    }

    /**
     * Gives the current adapter to the view model on every status change; any status other than
     * CONNECTED is reported as disconnected.
     */
    @Subscribe
    public void onMqttEvent(QiscusMqttStatusEvent event) {
        viewModel.setAdapter(adapter);
        viewModel.setMqttConnected(event == QiscusMqttStatusEvent.CONNECTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks this room inactive in the Qiscus cache; onResume marks it active again.
        QiscusCacheManager.getInstance().setLastChatActivity(false, viewModel.getChatRoom().getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // While resumed, the cache records this room as the active chat, and the read mark is sent
        // again.
        QiscusCacheManager.getInstance().setLastChatActivity(true, viewModel.getChatRoom().getId());
        markLastAsRead();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration happens here, but unregistration happens only in onDestroy, so bus events
        // still reach this fragment while it is stopped.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregisterSafely(this);
    }


    private void publishTyping(boolean typing) {
        QiscusPusherApi.getInstance().publishTyping(viewModel.getChatRoom().getId(), typing);
    }

    /**
     * Always scrolls to position 0, the bottom, so a comment added locally is shown even if the
     * user had scrolled up.
     */
    public void addComment(QiscusComment comment) {


        adapter.addOrUpdateComment(comment);

        binding.messageList.scrollToPosition(0);
    }

    /**
     * Merges the list into the adapter instead of replacing it. An empty result shows inputBar and
     * hides the message list, and any other result does the opposite.
     */
    public void setComments(List<QiscusComment> comments) {
        adapter.addComments(comments);
        if (comments.size() == 0) {
            binding.inputBar.setVisibility(View.VISIBLE);
            binding.messageList.setVisibility(View.GONE);
        } else {
            binding.inputBar.setVisibility(View.GONE);
            binding.messageList.setVisibility(View.VISIBLE);
        }
        markLastAsRead();
    }

    public void onReadReceipt(long commentId) {
    }

    public void appendComments(List<QiscusComment> comments) {
        adapter.addComments(comments);
    }

    /**
     * Keeps the reader's place: it jumps to the newest comment only when the first visible
     * position is 2 or less. If the user is scrolled up to position 10, for example, the list does
     * not move.
     */
    public void onNewComment(QiscusComment comment) {

        adapter.addOrUpdateComment(comment);

        if (((LinearLayoutManager) binding.messageList.getLayoutManager()).findFirstVisibleItemPosition() <= 2) {
            binding.messageList.scrollToPosition(0);
        }

    }

    /**
     * Replaces or inserts the sent comment, matched through the adapter's indexOf, and marks the
     * host's data as changed.
     */
    public void onCommentSent(QiscusComment comment) {
        ((ChatRoomActivity) getActivity()).setDataChanged(true);
        adapter.addOrUpdateComment(comment);
    }

    public void onCommentsLoaded(List<QiscusComment> comments) {
    }

    /**
     * This setter and setDeliveredId each move one threshold, and the adapter then recomputes the
     * read and delivered states.
     */
    public void setLastReadId(long lastReadId) {
        adapter.setLastReadId(lastReadId);
    }

    public void setDeliveredId(long lastDeliveredId) {
        adapter.setLastDeliveredId(lastDeliveredId);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An updated comment is taken out of the list rather than replaced.
     */
    public void onCommentUpdated(QiscusComment comment) {
        adapter.removeComment(comment);
    }

    public void onCommentDeleted(QiscusComment comment) {
    }

    /**
     * Passes the other user's email and typing flag to the host; with no TypingListener host it
     * does nothing.
     */
    public void onUserTyping(UserTypingData data) {
        if (typingListener != null) {
            typingListener.onTyping(data.getEmail(), data.isTyping());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils reports back through onPermissionsGranted or onPermissionsDenied; a
        // denial shows its settings dialog listing the denied permissions.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionUtils.showSettingsDialog(this, getString(R.string.qiscus_permission_message),
                R.string.qiscus_grant,
                R.string.qiscus_denny,
                perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * The host activity implements this to show who is typing; onAttach picks it up.
     */
    public interface TypingListener {
        void onTyping(String userEmail, boolean typing);
    }

}
