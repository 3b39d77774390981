/*
 * Keeps the comment state of one room and publishes each change as LiveData or single events for
 * the fragment to observe. fetchComments runs the API call on an io thread, switches to the main
 * thread and appends each page to the shared loaded list, so that list is only touched on the main
 * thread. Sends, resends and deletes also deliver their results on the main thread. setChatRoom
 * must run before any load, send or event handler, since each of them reads chatRoom's id. Failed
 * sends wait in failedComments until a resend event replays them, and onCleared drops every
 * pending request.
 */
package app.android.qluework.polisi110.ui.chat.chatroom.comments;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.model.chat.UserTypingData;

import com.qiscus.sdk.chat.core.data.model.QiscusChatRoom;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;
import com.qiscus.sdk.chat.core.data.remote.QiscusPusherApi;
import com.qiscus.sdk.chat.core.event.QiscusClearCommentsEvent;
import com.qiscus.sdk.chat.core.event.QiscusCommentReceivedEvent;
import com.qiscus.sdk.chat.core.event.QiscusCommentResendEvent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments of one room: pages of them from the Qiscus API, comments sent and deleted here and
 * comments that arrive from the others. Event bus handlers call in on the posting thread, so what
 * they publish goes through the main thread first.
 */
public class ChatRoomViewModel extends ViewModel {
    // Bound by ChatRoomFragmentBindingImpl: loading shows the input bar (the empty room's panel), enabled the
    // attachment options, flag the progress bar and visible the message list; the first two follow
    // whether the room has comments (showComments). text is the message input;
    // ChatInputWatcher writes the typed text back under the name messageText, the same field.
    public final ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * Setting text to "" also clears messageText, because both names point at this one object.
     */
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableField<String> messageText = text;
    /**
     * Attachment panel open state: onAttachClick toggles it, while openMediaPicker and
     * onFooterClick close it.
     */
    public final ObservableField<Boolean> enabled = new ObservableField<>(false);
    /**
     * True while a page request is running; a result or showError sets it back to false.
     */
    public final ObservableField<Boolean> flag = new ObservableField<>(false);
    /**
     * showComments always sets visible to the opposite of loading.
     */
    public final ObservableBoolean visible = new ObservableBoolean(true);

    /**
     * First page from loadComments; olderComments gets each later page, loadedComments the whole
     * loaded list, and commentsResult a replacement list after a reconnect or a clear.
     */
    private final MutableLiveData<List<QiscusComment>> comments = new MutableLiveData<>();
    private final MutableLiveData<List<QiscusComment>> olderComments = new MutableLiveData<>();
    private final MutableLiveData<List<QiscusComment>> loadedComments = new MutableLiveData<>();
    private final MutableLiveData<List<QiscusComment>> commentsResult = new MutableLiveData<>();
    /**
     * Comments from others go to newComment; the user's own go to addedComment before sending (or
     * again after a failed delete), and the server's copy goes to commentSent.
     */
    private final MutableLiveData<QiscusComment> newComment = new MutableLiveData<>();
    private final MutableLiveData<QiscusComment> addedComment = new MutableLiveData<>();
    private final MutableLiveData<QiscusComment> commentSent = new MutableLiveData<>();
    private final MutableLiveData<QiscusComment> updatedComment = new MutableLiveData<>();
    private final MutableLiveData<QiscusComment> deletedComment = new MutableLiveData<>();
    private final MutableLiveData<UserTypingData> userTyping = new MutableLiveData<>();
    private final MutableLiveData<Long> readReceipt = new MutableLiveData<>();
    private final MutableLiveData<Long> lastReadId = new MutableLiveData<>();
    private final MutableLiveData<Long> lastDeliveredId = new MutableLiveData<>();
    /**
     * Server copy of the room from refreshRoom.
     */
    private final MutableLiveData<QiscusChatRoom> chatRoomUpdate = new MutableLiveData<>();
    private final SingleLiveEvent<String> toastMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openMediaPickerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> openImagePickerEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> startTypingEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();

    /**
     * Every request is added here so that onCleared can unsubscribe them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Event bus handlers post through this so that LiveData setValue runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every comment loaded so far, each once (see appendComments).
     */
    private final List<QiscusComment> loaded = new ArrayList<>();
    /**
     * Comments whose sending failed, with the attached file or null for text, kept for
     * resendComment.
     */
    private final Map<QiscusComment, File> failedComments = new LinkedHashMap<>();
    /**
     * Null until setChatRoom runs; refreshRoom replaces it with the server's copy.
     */
    private QiscusChatRoom chatRoom;
    /**
     * Only its item count is read, to size the refetch after a reconnect.
     */
    private CommentAdapter adapter;
    /**
     * Last connection state seen, so only a change from disconnected to connected triggers a
     * refetch.
     */
    private boolean mqttConnected = false;
    /**
     * True from the first keystroke until stopTyping, so startTypingEvent fires once per burst of
     * typing.
     */
    private boolean typing = false;

    /**
     * Adds to comments those of newComments it does not hold yet. CommentListAppender runs it on
     * every page loaded.
     */
    static void appendComments(List<QiscusComment> comments, List<QiscusComment> newComments) {
        // Relies on QiscusComment equality and keeps the existing order; comments [a, b] with
        // newComments [b, c] become [a, b, c]. Each check is a linear scan of comments.
        for (QiscusComment comment : newComments) {
            if (!comments.contains(comment)) {
                comments.add(comment);
            }
        }
    }

    /**
     * Up to limit comments older than messageId (the newest when messageId is 0), newest first,
     * delivered on the main thread.
     */
    private Observable<List<QiscusComment>> fetchComments(int limit, long messageId) {
        // messageId 0 asks for the newest page. The appender is applied after observeOn, so it
        // runs on the main thread along with every other use of loaded.
        Observable<List<QiscusComment>> request = QiscusApi.getInstance()
                .getPreviousMessagesById(chatRoom.getId(), limit, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new CommentListAppender(loaded));
        return request;
    }

    /**
     * Stops the progress bar; the toast goes through a SingleLiveEvent, so it shows once and not
     * again after a rotation.
     */
    private void showError(Throwable throwable) {
        flag.set(false);
        throwable.printStackTrace();
        toastMessage.setValue(ErrorHandler.getErrorMessage(throwable));
    }

    /**
     * Runs independently of the comment request; a failure here is only printed and chatRoom keeps
     * its old value.
     */
    private void refreshRoom() {
        subscriptions.add(QiscusApi.getInstance().getChatRoomInfo(chatRoom.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(room -> {
                    chatRoom = room;
                    chatRoomUpdate.setValue(room);
                }, Throwable::printStackTrace));
    }

    /**
     * A text comment has no file. A comment that fails is marked failed (state -1) and kept for
     * resendComment.
     */
    private void send(QiscusComment comment, File file) {
        // Hides the empty-room panel right away, before the server has answered.
        showComments(true);
        // The progress callback given for a file upload does nothing.
        Observable<QiscusComment> request = file == null
                ? QiscusApi.getInstance().sendMessage(comment)
                : QiscusApi.getInstance().sendFileMessage(comment, file, total -> {
                });
        subscriptions.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentSent::setValue, throwable -> {
                    throwable.printStackTrace();
                    comment.setState(-1);
                    failedComments.put(comment, file);
                    refreshEvent.call();
                }));
    }

    private void sendAttachment(File file, String caption) {
        // Builds the comment from the local path and file name, so the row can show before the
        // upload ends.
        QiscusComment comment = QiscusComment.generateFileAttachmentMessage(chatRoom.getId(), file.getPath(), caption, file.getName());
        addedComment.setValue(comment);
        send(comment, file);
    }

    /**
     * Called from onSendClick, which is the only place typing goes back to false.
     */
    private void stopTyping() {
        typing = false;
        QiscusPusherApi.getInstance().publishTyping(chatRoom.getId(), false);
    }

    private void showComments(boolean any) {
        loading.set(!any);
        visible.set(any);
    }

    /**
     * Closes the attachment panel before the picker opens.
     */
    private void openMediaPicker() {
        enabled.set(false);
        openMediaPickerEvent.call();
    }

    public void setChatRoom(QiscusChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public QiscusChatRoom getChatRoom() {
        return chatRoom;
    }

    public void setAdapter(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * On a reconnect the comments on screen are loaded again, so those that came meanwhile show.
     */
    public void setMqttConnected(boolean connected) {
        // Example: connected becomes true after a drop while 35 rows are shown, so the 35 newest
        // comments are fetched and replace the list through commentsResult. Without an adapter, or
        // with an empty one, nothing is fetched.
        if (connected && !mqttConnected && adapter != null && adapter.getItemCount() > 0) {
            subscriptions.add(fetchComments(adapter.getItemCount(), 0)
                    .subscribe(commentsResult::setValue, this::showError));
        }
        // Stored in every case, so a disconnect arms the next reconnect.
        mqttConnected = connected;
    }

    public void loadComments(int limit) {
        flag.set(true);
        subscriptions.add(fetchComments(limit, 0).subscribe(list -> {
            flag.set(false);
            // An empty first page keeps the empty-room panel shown.
            showComments(!list.isEmpty());
            comments.setValue(list);
            // Publishes the shared list itself, with the page already appended to it.
            loadedComments.setValue(loaded);
        }, this::showError));
        // Starts at the same time as the page request, without waiting for it.
        refreshRoom();
    }

    public void loadOlderComments(QiscusComment comment) {
        flag.set(true);
        // Pages of 20 start before the given comment's id, so they hold comments older than it.
        subscriptions.add(fetchComments(20, comment.getId()).subscribe(list -> {
            flag.set(false);
            olderComments.setValue(list);
        }, this::showError));
    }

    public void clearComments(QiscusClearCommentsEvent event) {
        mainHandler.post(() -> {
            // Emptying loaded lets later pages fill it from scratch; the screen gets an empty
            // list.
            loaded.clear();
            showComments(false);
            commentsResult.setValue(new ArrayList<>());
        });
    }

    public void resendComment(QiscusCommentResendEvent event) {
        mainHandler.post(() -> {
            // The loop works on a copy, so a send that fails again can put its comment back into
            // failedComments without changing the map being iterated; insertion order keeps the
            // original sending order.
            Map<QiscusComment, File> resend = new LinkedHashMap<>(failedComments);
            failedComments.clear();
            for (Map.Entry<QiscusComment, File> entry : resend.entrySet()) {
                // Shows the comment as pending again before the retry.
                entry.getKey().setState(QiscusComment.STATE_SENDING);
                send(entry.getKey(), entry.getValue());
            }
            refreshEvent.call();
        });
    }

    /**
     * Only comments of this room from someone else; the user's own come back through
     * commentSent. The room is open, so they are read at once.
     */
    public void onCommentReceived(QiscusCommentReceivedEvent event) {
        QiscusComment comment = event.getQiscusComment();
        // Filters by room id, because the bus delivers comments of every room. markAsRead runs on
        // the posting thread; only the LiveData update is posted.
        if (comment.getRoomId() == chatRoom.getId() && !comment.isMyComment()) {
            QiscusPusherApi.getInstance().markAsRead(chatRoom.getId(), comment.getId());
            mainHandler.post(() -> {
                showComments(true);
                newComment.setValue(comment);
            });
        }
    }

    /**
     * The comment leaves the list at once (updatedComment) and comes back if the server keeps it.
     */
    public void deleteComment(QiscusComment comment) {
        // Removes the row at once, before the server answers.
        updatedComment.setValue(comment);
        subscriptions.add(QiscusApi.getInstance().deleteComments(Collections.singletonList(comment.getUniqueId()), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    // Emits each comment the server reports as deleted.
                    for (QiscusComment deletedOne : deleted) {
                        deletedComment.setValue(deletedOne);
                    }
                }, throwable -> {
                    // On failure the comment is added back to the list and the error is shown.
                    addedComment.setValue(comment);
                    showError(throwable);
                }));
    }

    public void sendPhoto(File file, String caption) {
        sendAttachment(file, caption);
    }

    public void sendFile(File file) {
        // A plain file carries an empty caption.
        sendAttachment(file, "");
    }

    public void onSendClick() {
        String message = messageText.get();
        // Blank or whitespace-only input is ignored; "  hi " is sent as "hi".
        if (message == null || message.trim().isEmpty()) {
            return;
        }
        QiscusComment comment = QiscusComment.generateMessage(chatRoom.getId(), message.trim());
        // Clearing comes before stopTyping; the clear reaches the watcher with after 0, so it does
        // not start typing again.
        text.set("");
        stopTyping();
        // The row shows before the request starts.
        addedComment.setValue(comment);
        send(comment, null);
    }

    /**
     * Text watcher of the message input: the first character typed starts typing. Clearing the
     * input after a send adds none.
     */
    public void inspectMessageInput(CharSequence text, int start, int count, int after) {
        // after is the number of characters inserted; only the first insertion while typing is
        // false fires the event.
        if (after > 0 && !typing) {
            typing = true;
            startTypingEvent.call();
        }
    }

    public void onAttachClick() {
        // Starts out false and is only ever set to true or false, so the unboxing cannot meet
        // null.
        enabled.set(!enabled.get());
    }

    /**
     * Camera, header, media and reply clicks all close the panel and open the same media picker.
     */
    public void onCameraClick() {
        openMediaPicker();
    }

    public void onHeaderClick() {
        openMediaPicker();
    }

    public void onMediaClick() {
        openMediaPicker();
    }

    public void onReplyClick() {
        openMediaPicker();
    }

    public void onFooterClick() {
        // The footer is the only click that opens the image picker, not the media picker.
        enabled.set(false);
        openImagePickerEvent.call();
    }

    public MutableLiveData<List<QiscusComment>> getComments() {
        return comments;
    }

    public MutableLiveData<QiscusComment> getNewComment() {
        return newComment;
    }

    public MutableLiveData<List<QiscusComment>> getOlderComments() {
        return olderComments;
    }

    public MutableLiveData<List<QiscusComment>> getLoadedComments() {
        return loadedComments;
    }

    public MutableLiveData<List<QiscusComment>> getCommentsResult() {
        return commentsResult;
    }

    public MutableLiveData<QiscusComment> getAddedComment() {
        return addedComment;
    }

    public SingleLiveEvent<Void> getOpenMediaPickerEvent() {
        return openMediaPickerEvent;
    }

    public SingleLiveEvent<Void> getOpenImagePickerEvent() {
        return openImagePickerEvent;
    }

    public MutableLiveData<UserTypingData> getUserTyping() {
        return userTyping;
    }

    public SingleLiveEvent<Void> getStartTypingEvent() {
        return startTypingEvent;
    }

    public MutableLiveData<Long> getReadReceipt() {
        return readReceipt;
    }

    public MutableLiveData<Long> getLastReadId() {
        return lastReadId;
    }

    public MutableLiveData<Long> getLastDeliveredId() {
        return lastDeliveredId;
    }

    public MutableLiveData<QiscusComment> getCommentSent() {
        return commentSent;
    }

    public MutableLiveData<QiscusComment> getUpdatedComment() {
        return updatedComment;
    }

    public SingleLiveEvent<Void> getRefreshEvent() {
        return refreshEvent;
    }

    public MutableLiveData<QiscusComment> getDeletedComment() {
        return deletedComment;
    }

    public MutableLiveData<QiscusChatRoom> getChatRoomUpdate() {
        return chatRoomUpdate;
    }

    public SingleLiveEvent<String> getToastMessage() {
        return toastMessage;
    }

    @Override
    protected void onCleared() {
        // Unsubscribes pending requests so that no result arrives after the model is cleared, and
        // drops the adapter reference.
        subscriptions.clear();
        adapter = null;
        super.onCleared();
    }
}
