/*
 * Holds the detail screen's state: loadReport checks the stored login and either fetches the
 * report or signals a login. A fetched report gets its last progress marked current and is
 * published twice, to issueLiveData, which the activity observes, and to issue, which data binding
 * and returnToParent read. One-shot events tell the activity to log in, open comments, start or
 * confirm a follow-up, or close. ProgressSeekBarListener reads issueLiveData and fires
 * followUpEvent through package access, and handleActivityResult folds a finished follow-up back
 * into the report.
 */
package app.android.qluework.polisi110.ui.detailreport;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.remote.model.UpdateNotification;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class DetailReportViewModel extends ViewModel {
    private IssueRepository issueRepository;
    private final LocalRepository localRepository;
    /**
     * Holds the detail request's subscription so onCleared can dispose it once the screen's owner
     * is gone.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while the detail request is outstanding; success and error both set it back to false.
     */
    public ObservableBoolean loading = new ObservableBoolean();

    /**
     * Same report as issueLiveData, kept as an observable field for the binding and as the value
     * returned to the parent screen.
     */
    public final ObservableField<Issue> issue = new ObservableField<>();

    MutableLiveData<Issue> issueLiveData = new MutableLiveData<>();

    private SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> commentEvent = new SingleLiveEvent<>();
    /**
     * Package-private so ProgressSeekBarListener can fire it.
     */
    SingleLiveEvent<Void> followUpEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> followUpSuccessEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public DetailReportViewModel(IssueRepository issueRepository,
                                 LocalRepository localRepository) {
        this.issueRepository = issueRepository;
        this.localRepository = localRepository;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    /**
     * Each call returns a new listener bound to this view model.
     */
    public SeekBar.OnSeekBarChangeListener createSeekBarListener() {
        return new ProgressSeekBarListener(this);
    }

    public SingleLiveEvent<Void> getFinishEvent() {
        return finishEvent;
    }

    public MutableLiveData<Issue> getIssueLiveData() {
        return issueLiveData;
    }

    public SingleLiveEvent<Void> getFollowUpSuccessEvent() {
        return followUpSuccessEvent;
    }

    public SingleLiveEvent<Void> getCommentEvent() {
        return commentEvent;
    }

    public SingleLiveEvent<Void> getFollowUpEvent() {
        return followUpEvent;
    }

    public SingleLiveEvent<Void> getLoginEvent() {
        return loginEvent;
    }

    public void requestComment(boolean toComment) {
        if (toComment) {
            commentEvent.call();
        }
    }

    /**
     * Wraps the single id in a list and sends it with the company id from the stored profile. On
     * success the local copy of the notification is deleted; on failure the error is only printed.
     */
    public void markNotificationRead(String notificationId) {
        UpdateNotification updateNotification = new UpdateNotification();
        List<String> ids = new ArrayList<>();
        ids.add(notificationId);
        updateNotification.setNotificationIds(ids);
        issueRepository.updateNotificationStatus(Preferences.getProfile().getDivision().getCompanyId(),
                updateNotification)
                .subscribe(
                        t -> {
                            localRepository.deleteNotification(notificationId);
                        },
                        e -> e.printStackTrace());
    }

    /**
     * The response's report is copied to both holders on the main flow. Example: with three
     * progresses entry 2 becomes current; with one progress entry 0 does.
     */
    public void fetchReportDetail(String reportId) {
        loading.set(true);
        issueRepository.getReportDetail(reportId)
                .subscribe(
                        postResponseApiResponse -> {
                            loading.set(false);
                            Issue report = postResponseApiResponse.getData();

                            // The latest progress entry is the current one
                            if (report.getProgresses().size() > 1) {
                                Integer last = report.getProgresses().size() - 1;
                                report.setProgress(report.getProgresses().get(last));
                            } else {
                                report.setProgress(report.getProgresses().get(0));
                            }

                            issueLiveData.setValue(report);
                            issue.set(report);
                        },
                        e -> {
                            e.printStackTrace();
                            loading.set(false);
                            finishEvent.call();
                        },
                        () -> {
                        },
                        disposable -> disposables.add(disposable));
    }

    /**
     * Without a stored login no request is made; the activity opens the login screen instead.
     */
    public void loadReport(String reportId) {
        if (Preferences.haveLogedIn()) {
            fetchReportDetail(reportId);
        } else {
            loginEvent.call();
        }
    }

    /**
     * Handles only the follow-up request code. A cancel re-publishes the unchanged report so the
     * activity redraws and the status bar snaps back from wherever it was dragged. A success
     * appends the returned progress, makes it current, republishes to both holders and fires the
     * success event. Other result codes are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AppConstants.optionOne) {
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    issueLiveData.setValue(issue.get());
                    break;
                case Activity.RESULT_OK:
                    Progress progress = data.getParcelableExtra(AppConstants.firstValue);
                    Issue report = issue.get();
                    report.getProgresses().add(progress);
                    report.setProgress(progress);
                    issueLiveData.setValue(report);
                    issue.set(report);
                    followUpSuccessEvent.call();
                    break;
            }
        }
    }
}
