/*
 * Holds the comment screen's state and talks to IssueRepository: it pages comments for one report,
 * posts new comments and marks the opening notification read. Paging uses lastCommentId as a
 * cursor: a refresh clears it, the first page replaces the list, later pages are appended, and the
 * cursor moves to the last loaded id. Results reach the activity through LiveData for comments,
 * post results and errors, plus a SingleLiveEvent fired when posting starts, while the observable
 * fields feed the data-bound layout. Subscriptions from posting and loading are collected in
 * disposables and disposed in onCleared.
 */
package app.android.qluework.polisi110.ui.comment;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.UpdateNotification;
import app.android.qluework.polisi110.data.remote.model.reports.Comment;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CommentViewModel extends ViewModel {
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Drives the empty-state view; loadComments sets it here, and the activity sets it through
     * setEmpty.
     */
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);

    public final ObservableField<String> commentText = new ObservableField<>();
    // CommentBinding's name for commentText.
    public final ObservableField<String> textField = commentText;
    public final ObservableField<Boolean> isPosting = new ObservableField<>(false);
    /**
     * Set from the intent; every post and page request reads its current value.
     */
    public MutableLiveData<String> reportId = new MutableLiveData<>();
    /**
     * Id of the last loaded comment; an empty value marks the next response as a first page.
     */
    public MutableLiveData<String> lastCommentId = new MutableLiveData<>();


    protected MutableLiveData<List<Comment>> comments = new MutableLiveData<>();
    private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    private final MutableLiveData<ApiResponse> errorResponse = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<Comment>> postCommentResult = new MutableLiveData<>();

    private IssueRepository repository;
    private final LocalRepository localRepository;

    public CommentViewModel(IssueRepository issueRepository, LocalRepository localRepository) {
        this.repository = issueRepository;
        this.localRepository = localRepository;
    }

    /**
     * Sends a one-id update for the profile's company and removes the notification from the local
     * database only when the call succeeds; errors are only printed.
     */
    public void markNotificationRead(final String notifId){
        UpdateNotification updateNotificationstatus = new UpdateNotification();
        List<String> notifIds = new ArrayList<>();
        notifIds.add(notifId);
        updateNotificationstatus.setNotificationIds(notifIds);

        repository.updateNotificationStatus(Preferences.getProfile().getDivision().getCompanyId(), updateNotificationstatus)
                .subscribe(response -> {
                    // delete from DB
                    localRepository.deleteNotification(notifId);
                }, Throwable::printStackTrace);
    }

    public void setReportId(String reportId) {
        this.reportId.setValue(reportId);
    }

    public LiveData<List<Comment>> getComments() {
        return comments;
    }


    public SingleLiveEvent<Void> getFinishEvent() {
        return finishEvent;
    }

    /**
     * finishEvent fires before the request so the activity hides the keyboard at once; isPosting
     * stays true until either callback runs.
     */
    public void postComment() {
        isPosting.set(true);
        finishEvent.call();

        // Posts the trimmed text last stored by onTextChanged.
        repository.postComment(reportId.getValue(), commentText.get())
                .subscribe(result -> {
                    postCommentResult.setValue(result);
                    isPosting.set(false);
                }, error -> {
                    isPosting.set(false);
                    ApiResponse errorResponse = new ApiResponse();
                    errorResponse.setError(error);
                    this.errorResponse.setValue(errorResponse);
                }, () -> {

                }, o -> disposables.add(o));
    }

    public MutableLiveData<ApiResponse<Comment>> getPostCommentResult() {
        return postCommentResult;
    }

    /**
     * Stores the trimmed text as the comment to post.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        commentText.set(s.toString().trim());
    }

    /**
     * Passing true restarts from the first page by dropping the cursor; false continues from
     * lastCommentId.
     */
    public void loadComments(Boolean isRefresh){
        if (isRefresh){
            lastCommentId.setValue(null);
        }
        repository.getComments(
                reportId.getValue(), lastCommentId.getValue()
        ).subscribe( result -> {
            // An empty cursor means this response is the first page.
            if (TextUtils.isEmpty(lastCommentId.getValue())) {
                if (result.getData().size() == 0){
                    // The empty page is emitted so the previous list is replaced in the adapter.
                    comments.setValue(result.getData());
                    isEmpty.set(true);
                }else {
                    comments.setValue(result.getData());
                    isEmpty.set(false);

                    // The cursor becomes the id of the last comment received; for example, ids a,
                    // b, c leave c as the cursor for the next request.
                    lastCommentId.setValue(comments.getValue().get(comments.getValue().size() - 1).getId());
                }
            }else {
                if (result.getData().size() != 0){
                    // Appends to the list the LiveData already holds; setValue with the same list
                    // object still notifies observers, so the activity receives the grown list.
                    List<Comment> tempComments = comments.getValue();
                    tempComments.addAll(result.getData());

                    comments.setValue(tempComments);
                    isEmpty.set(false);
                    lastCommentId.setValue(comments.getValue().get(comments.getValue().size() - 1).getId());
                }else {
                    // Null tells the activity's observer that a later page was empty, so it flags
                    // the last row as having nothing more to load.
                    comments.setValue(null);
                    isEmpty.set(false);
                }
            }

        }, error -> {
            // Only a failed first page clears the list and shows the empty state; a failed later
            // page keeps what is shown, and the error is published in both cases.
            if (TextUtils.isEmpty(lastCommentId.getValue())) {
                comments.setValue(null);
                isEmpty.set(true);
            }
            ApiResponse errorResponse = new ApiResponse();
            errorResponse.setError(error);
            this.errorResponse.setValue(errorResponse);
        }, () -> {

        }, o -> disposables.add(o));
    }

    public MutableLiveData<ApiResponse> getErrorResponse() {
        return errorResponse;
    }

    public void setEmpty(Boolean empty) {
        isEmpty.set(empty);
    }

    /**
     * Disposes every subscription collected through the onSubscribe callbacks.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
