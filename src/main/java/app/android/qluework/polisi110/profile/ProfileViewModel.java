/*
 * View model for the profile screen. It holds the stored user, the avatar and three report counts
 * as observable fields, plus one-shot navigation events. The constructor loads both parts. The
 * profile is read synchronously from preferences, while the statistics arrive from IssueRepository
 * and update the counts only when the response status equals successMessage. The counts start at
 * "0" so the layout has values before the request completes. The subscription is held in a
 * CompositeDisposable that is cleared in onCleared.
 */
package app.android.qluework.polisi110.profile;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.Statistics;
import app.android.qluework.polisi110.data.remote.model.user.User;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import io.reactivex.disposables.CompositeDisposable;

public class ProfileViewModel extends ViewModel {

    public final SingleLiveEvent<Void> settingsEvent;
    public final SingleLiveEvent<Void> eulaEvent;
    public final ObservableField<User> user;
    public final ObservableField<String> avatar;
    public final ObservableField<String> waitingCount;
    public final ObservableField<String> processCount;
    public final ObservableField<String> completeCount;
    private final CompositeDisposable disposables;
    private final IssueRepository issueRepository;
    public final SingleLiveEvent<Void> loginRequiredEvent;

    public ProfileViewModel(IssueRepository repository) {
        disposables = new CompositeDisposable();
        eulaEvent = new SingleLiveEvent<>();
        settingsEvent = new SingleLiveEvent<>();
        user = new ObservableField<>();
        avatar = new ObservableField<>();
        waitingCount = new ObservableField<>("0");
        processCount = new ObservableField<>("0");
        completeCount = new ObservableField<>("0");
        loginRequiredEvent = new SingleLiveEvent<>();
        issueRepository = repository;
        // The profile load runs during construction, so a missing profile fires loginRequiredEvent
        // before the fragment can start observing it.
        loadProfile();
        loadStatistics();
    }

    private void loadStatistics() {
        disposables.add(issueRepository.getIssueStatistics().subscribe(stringApiResponse -> {
            // A non-success status leaves the counts at their previous values.
            if (stringApiResponse.getStatus().equals(AppConstants.successMessage)) {
                Statistics statistics = stringApiResponse.getData();
                waitingCount.set(statistics.getReportWait());
                processCount.set(statistics.getReportProcess());
                completeCount.set(statistics.getReportComplete());
            }
        }, throwable -> {
            // A failure only prints the stack trace, so the counts keep their previous values.
            throwable.printStackTrace();
        }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public void loadProfile() {
        User u = Preferences.getProfile();
        // A null profile fires loginRequiredEvent and leaves user and avatar unchanged.
        if (u != null) {
            user.set(u);
            // The avatar is read through a second getProfile call, not from u.
            avatar.set(Preferences.getProfile().getAvatar());
        } else {
            loginRequiredEvent.call();
        }
    }

    public void openEula() {
        eulaEvent.call();
    }

    public void openSettings() {
        settingsEvent.call();
    }
}
