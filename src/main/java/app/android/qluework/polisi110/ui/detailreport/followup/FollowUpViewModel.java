/*
 * Holds the follow-up form state and submission logic behind FollowUpActivity. Data-binding
 * observables carry description validation and button state. Single-shot events ask the activity
 * to open the camera, show a warning or fetch a location, and LiveData carries the issue, attached
 * files, loading flag, created progress and errors. submitReport builds a Progress whose type
 * advances from the issue's current type and posts it with the attached files through
 * IssueRepository. setIssue must be called before any validation or submit, since those read the
 * issue.
 */
package app.android.qluework.polisi110.ui.detailreport.followup;

import android.app.Application;
import android.location.Location;
import android.os.SystemClock;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.Issue;
import app.android.qluework.polisi110.data.remote.model.reports.Progress;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import java.util.ArrayList;
import java.util.List;

public class FollowUpViewModel extends AndroidViewModel {

    /**
     * Collects the subscriptions made by submitReport so onCleared can dispose them.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableBoolean isDescriptionEmpty = new ObservableBoolean(true);
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);
    public final ObservableBoolean canAddMedia = new ObservableBoolean(true);
    public final ObservableBoolean isMinLength = new ObservableBoolean(true);
    public final ObservableBoolean isSubmitting = new ObservableBoolean(false);
    // The names FollowUpReportBinding reads these three by.
    public final ObservableBoolean showSubmit = isSubmitEnabled;
    public final ObservableBoolean enableMedia = canAddMedia;
    public final ObservableBoolean flag = isSubmitting;

    private final SingleLiveEvent<Void> cameraEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> photosValidationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> locationEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> oneMediaEvent = new SingleLiveEvent<>();

    /**
     * Set only by addFile to the most recently accepted file. The activity observes it to add a
     * pager page, and updateSubmitState treats a non-null value as having media.
     */
    private final MutableLiveData<Files> files = new MutableLiveData<>();
    private final MutableLiveData<List<Files>> fileList = new MutableLiveData<>();
    private final MutableLiveData<Issue> issue = new MutableLiveData<>();
    private final MutableLiveData<Location> location = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Progress> progress = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse> response = new MutableLiveData<>();

    private IssueRepository repository;

    /**
     * Elapsed-realtime of the last accepted submit, read by the rapid-tap guard; the activity
     * resets it to zero before resubmitting after a location fetch.
     */
    public long lastRequestTime = 0;

    public FollowUpViewModel(Application application, IssueRepository repository) {
        super(application);
        this.repository = repository;
        fileList.setValue(new ArrayList<>());
    }

    public SingleLiveEvent<Void> getCameraEvent() {
        return cameraEvent;
    }

    public SingleLiveEvent<Void> getPhotosValidationEvent() {
        return photosValidationEvent;
    }

    public SingleLiveEvent<Void> getLocationEvent() {
        return locationEvent;
    }

    public SingleLiveEvent<Void> getOneMediaEvent() {
        return oneMediaEvent;
    }

    public MutableLiveData<Files> getFilesEvent() {
        return files;
    }

    public MutableLiveData<Boolean> getLoadingEvent() {
        return loading;
    }

    public MutableLiveData<ApiResponse> getResponseEvent() {
        return response;
    }

    public MutableLiveData<List<Files>> getFileList() {
        return fileList;
    }

    public MutableLiveData<Issue> getIssueLiveData() {
        return issue;
    }

    public MutableLiveData<Location> getLocationLiveData() {
        return location;
    }

    public MutableLiveData<Progress> getProgressLiveData() {
        return progress;
    }

    private boolean isNewFile(Files newFile) {
        boolean isNew = true;
        // Duplicates are matched by file path string; null entries in the list are skipped.
        for (Files file : fileList.getValue()) {
            if (file != null && newFile.getFile().equals(file.getFile())) {
                isNew = false;
            }
        }
        return isNew;
    }

    /*
     * Field validation section
     */
    public void onDescriptionChanged(CharSequence s, int start, int before, int count) {
        // The stored text is trimmed, so "  abc  " counts as length 3; submit state is recomputed
        // before the length flags.
        description.set(s.toString().trim());
        updateSubmitState();
        Integer descLength = description.get().length();
        if (descLength > 0) {
            isDescriptionEmpty.set(false);
            // The minimum comes from the min_lentgh_report integer resource, separate from the
            // fixed 10 used by updateSubmitState.
            if (descLength >= getApplication().getResources().getInteger(R.integer.min_lentgh_report))
                isMinLength.set(true);
            else
                isMinLength.set(false);
        } else {
            isDescriptionEmpty.set(true);
            isMinLength.set(false);
        }
    }

    public void submitReport() {
        loading.setValue(true);
        // ignore repeated submits that come too quickly after the previous one
        if (UiUtils.isRapidTap(lastRequestTime)) {
            return;
        }
        // The time is recorded before the location check, which is why the activity's location
        // path resets it before calling back in.
        lastRequestTime = SystemClock.elapsedRealtime();
        // A location comes from the first attached file when any exist. Otherwise an already known
        // location is used, and with none the activity is asked to fetch one and this call stops
        // here.
        if (fileList.getValue().size() > 0) {
            location.setValue(fileList.getValue().get(0).getLocation());
        } else if (location.getValue() == null) {
            getLocationEvent().call();
            return;
        }
        Progress newProgress = new Progress();
        newProgress.setDescription(description.get());
        // Type advances one step: waitStatus to processStatus, processStatus to completeStatus,
        // anything else to waitStatus.
        if (issue.getValue().getProgress().getType().equals(AppConstants.waitStatus)) {
            newProgress.setType(AppConstants.processStatus);
        } else if (issue.getValue().getProgress().getType().equals(AppConstants.processStatus)) {
            newProgress.setType(AppConstants.completeStatus);
        } else {
            newProgress.setType(AppConstants.waitStatus);
        }
        newProgress.setLat(location.getValue().getLatitude());
        newProgress.setLng(location.getValue().getLongitude());
        // The four callbacks handle the result, an error wrapped in an ApiResponse, completion
        // (nothing to do), and subscription, whose disposable is kept for onCleared.
        repository.postNewProgress(fileList.getValue(), issue.getValue().getId(), newProgress).subscribe(result -> {
            loading.setValue(false);
            progress.setValue(result.getData());
        }, error -> {
            loading.setValue(false);
            ApiResponse errorResponse = new ApiResponse<>();
            errorResponse.setError(error);
            response.setValue(errorResponse);
        }, () -> {}, disposable -> disposables.add(disposable));
    }

    public void updateSubmitState() {
        Integer descLength = description.get().length();
        Boolean isProcess = issue.getValue().getProgress().getType().equals(AppConstants.processStatus);
        // && binds tighter than ||, so this reads as: at least 10 characters, and for
        // processStatus issues also an added file. Example: 12 characters on a processStatus issue
        // with no file leaves submit disabled.
        if (descLength >= 10 && (isProcess && files.getValue() != null || !isProcess)) {
            isSubmitEnabled.set(true);
        } else {
            isSubmitEnabled.set(false);
        }
    }

    public void onAddMediaClicked() {
        if (canAddMedia.get()) {
            cameraEvent.call();
        } else {
            photosValidationEvent.call();
        }
    }

    @Override
    protected void onCleared() {
        // clear disposes every pending post, so no callback touches LiveData after the view model
        // is gone.
        disposables.clear();
        super.onCleared();
    }

    public void addFile(Files file) {
        if (isNewFile(file)) {
            // The list is changed in place without setValue, so fileList observers are not
            // notified; files is the value that signals the addition.
            fileList.getValue().add(file);
            files.setValue(file);
            // Only distinct files count; duplicates raise oneMediaEvent instead. The fourth
            // distinct file turns off canAddMedia, after which onAddMediaClicked raises
            // photosValidationEvent instead of the camera event.
            if (fileList.getValue().size() == 4) {
                canAddMedia.set(false);
            }
        } else {
            oneMediaEvent.call();
        }
    }

    public void setIssue(Issue issue) {
        this.issue.setValue(issue);
    }
}
