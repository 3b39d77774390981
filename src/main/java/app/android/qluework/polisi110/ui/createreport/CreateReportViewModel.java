/*
 * Holds the create-report screen's state and runs its submission. That state is the place,
 * description and label typed by the user, up to four attached media files and the report
 * location, and validateInputs turns it into the canSubmit flag. submit() only checks tap rate and
 * network and fires connectedEvent or noNetworkEvent. loadCompanyPostProtect starts the submission
 * chain: it reads a remote-config company list and, for a listed company, enforces a per-user post
 * limit in checkPostCounter before prepareLocation picks a location and submitReport runs.
 * submitReport resolves an address, fetches S3 credentials, compresses and uploads each file,
 * posts the report with the uploaded links and updates the label counter. Results reach the UI
 * through LiveData fields and one-shot events; loadLabels refreshes labels into the local
 * database, which observeLabels watches.
 */
package app.android.qluework.polisi110.ui.createreport;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.FileUtils;
import app.android.qluework.polisi110.common.ImageCompressor;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.TimeUtils;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.util.NetworkUtils;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.local.db.model.PostCounter;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.data.local.model.CompanyPostProtect;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.files.AwsCredentials;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.data.remote.model.reports.PostReport;
import app.android.qluework.polisi110.data.remote.repositories.IssueRepository;

import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CreateReportViewModel extends AndroidViewModel {
    /**
     * Pending label loads and submissions live here so onCleared can dispose them together.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Report coordinates. They come from restoreLastLocation or from the first media file, are
     * read by buildReport and resolveAddress, and are reset to null after a failed post.
     */
    protected Location location;
    FirebaseRemoteConfig remoteConfig;
    /**
     * Limits in KB, compared with Files.getSize(), which compressImage and compressVideo set as
     * byte length / 1024; media above them is compressed before upload.
     */
    private final int videoSizeThreshold = 5000;
    private final int imageSizeThreshold = 400;
    /**
     * Only defaults for the remote keys post_range_time and post_min_total; checkPostCounter reads
     * the remote values. The range is compared with a millisecond difference, so 72000 means a
     * 72-second window.
     */
    private final int postRangeTime = 72000;
    private final int postMinTotal = 30;
    /**
     * Seconds between remote-config fetches: 900 s is 15 minutes.
     */
    private final long remoteFetchInterval = 900;
    /**
     * Form validity flags, recomputed together by validateInputs on every setter call.
     */
    public final ObservableField<Boolean> placeInvalid = new ObservableField<>(false);
    public final ObservableField<Boolean> descriptionInvalid = new ObservableField<>(false);
    public final ObservableField<Boolean> labelInvalid = new ObservableField<>(false);
    public final ObservableField<Boolean> canSubmit = new ObservableField<>(false);
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse> postResponse = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<String> successMessage = new MutableLiveData<>();
    private final SingleLiveEvent<Void> labelEmptyEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> connectedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> postSuccessEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> locationErrorEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> noNetworkEvent = new SingleLiveEvent<>();
    private final IssueRepository issueRepository;
    private final LocalRepository localRepository;
    /**
     * Four media slots, where null means empty. collectMediaFiles skips the nulls, slot 0 supplies
     * the report location in prepareLocation, and isNotDuplicate compares against the filled
     * slots.
     */
    public final Files[] mediaFiles = new Files[4];
    private LiveData<List<Label>> labelList;
    /**
     * Replaced by the server response in applyCredentials before uploadToS3 reads it.
     */
    private AwsCredentials awsCredentials = new AwsCredentials();
    private final Map<String, Object> remoteDefaults = new HashMap<>();
    /**
     * The stored limit record for the current user. It is null when none exists, set in
     * checkPostCounter and saved in onPostCompleted.
     */
    private PostCounter postCounter;
    /**
     * Empty defaults, so validateInputs marks place, description and label invalid until they are
     * set.
     */
    private String labelId = "", place = "", description = "";
    /**
     * initialLoad stays true until the label observer sees a non-empty list. isCompanyProtected
     * decides whether onPostCompleted updates the post counter.
     */
    private boolean initialLoad = true, isCompanyProtected = false;
    private long lastClickTime = 0;

    public CreateReportViewModel(Application application, IssueRepository issueRepository, LocalRepository localRepository) {
        super(application);
        this.issueRepository = issueRepository;
        this.localRepository = localRepository;
        // Remote-config defaults are registered at construction so the getLong and getString calls
        // later have fallbacks.
        initRemoteConfig();
    }

    /**
     * @return a security report
     */
    private PostReport buildReport(String address) {
        // Copies the current form fields. location must be set, which prepareLocation checks
        // before it calls submitReport.
        PostReport report = new PostReport();
        report.setLabelId(labelId);
        report.setPlace(place);
        report.setDescription(description);
        report.setLat(location.getLatitude());
        report.setLng(location.getLongitude());
        report.setAddress(address);
        return report;
    }

    /**
     * checks the post counter limit of the user before preparing the location
     */
    private void checkPostCounter() {
        // Looks up the counter row by the profile id; a null result means this user has no limit
        // window yet.
        postCounter = localRepository.getPostCounterData(Preferences.getProfile().getId());
        if (postCounter != null) {
            // These locals hide the fields of the same names, so the remote values, or the
            // registered defaults, decide the limit.
            long postRangeTime = remoteConfig.getLong("post_range_time");
            // The minimum arrives as a string and is parsed; a non-numeric remote value makes
            // parseInt throw.
            long postMinTotal = Integer.parseInt(remoteConfig.getString("post_min_total"));

            long startPostTime = postCounter.getPostStartTime();
            int counter = postCounter.getCounter();
            // Milliseconds since the current window started.
            long currentPostTime = System.currentTimeMillis() - startPostTime;

            // Example with the defaults (72000 ms, 30 posts): a window started 10 s ago with 29
            // posts proceeds, and one with 30 posts gets the limit message.
            if (currentPostTime < postRangeTime) {
                if (counter < postMinTotal) {
                    prepareLocation();
                } else {
                    String limitPostDesc = getApplication().getString(R.string.limit_post_desc,
                            String.valueOf(postMinTotal), TimeUtils.formatDuration(postRangeTime));
                    errorMessage.setValue(limitPostDesc);
                }
            } else {
                // The window has expired: the stored row is deleted and the counter restarts in
                // memory at zero. The new start time is saved only if onPostCompleted later runs.
                localRepository.deletePostCounterData(Preferences.getProfile().getId());
                postCounter.setPostStartTime(System.currentTimeMillis());
                postCounter.setCounter(0);
                prepareLocation();
            }

        } else {
            // No record means no posts counted yet, so there is nothing to limit.
            prepareLocation();
        }
    }

    /**
     * resolves latitude and longitude to address
     *
     * @return the string version of the address
     */
    private String resolveAddress() {
        List<Address> addressList;
        // Geocoding runs on the calling thread with the device's default locale.
        Geocoder coder = new Geocoder(getApplication(), Locale.getDefault());
        try {
            // Asks for at most one result. Any exception returns "", which submitReport treats as
            // a failed conversion.
            addressList = coder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (Exception error) {
            error.printStackTrace();
            return "";
        }
        // A null result is handled the same as an empty one, and both yield "".
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        StringBuilder addressStrBuilder = new StringBuilder();
        if (addressList.size() > 0) {
            // Joins up to the first two address lines of the single result with ", " and skips
            // empty or null lines. Lines "A" and "B" give "A, B"; lines "A" and empty give "A".
            for (int i = 0; i < 2; i++) {
                String address = addressList.get(0).getAddressLine(i);
                if (!TextUtils.isEmpty(address)) {
                    if (addressStrBuilder.length() > 0) {
                        addressStrBuilder.append(", ");
                    }
                    addressStrBuilder.append(address);
                }
            }
        }
        return addressStrBuilder.toString();
    }

    /**
     * choose the first post media location if exist otherwise use devices location
     */
    private void prepareLocation() {
        // A location attached to the first media slot replaces any device location already held.
        if (mediaFiles[0] != null) {
            location = mediaFiles[0].getLocation();
        } else if (location == null) {
            // No media and no device location: a location error event is fired and nothing is
            // submitted.
            getLocationErrorEvent().call();
            return;
        }
        submitReport();
    }

    /**
     * @return list from not null media posts
     */
    private List<Files> collectMediaFiles() {
        List<Files> list = new ArrayList<>();
        for (Files mediaFile : mediaFiles) {
            if (mediaFile != null) {
                list.add(mediaFile);
            }
        }
        return list;
    }

    /**
     * initialize firebase remote config
     */
    private void initRemoteConfig() {
        // Defaults for the two keys read in checkPostCounter, and an empty list of protected
        // companies for loadCompanyPostProtect.
        remoteDefaults.put("post_range_time", postRangeTime);
        remoteDefaults.put("post_min_total", postMinTotal);
        remoteDefaults.put("company_post_protect", "[]");
        // Defaults and settings are applied asynchronously; no fetch or activate call is made in
        // this class.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(remoteFetchInterval)
                        .build();
        remoteConfig.setDefaultsAsync(remoteDefaults);
        remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
    }

    /**
     * method call after all the process completed successfully
     */
    private void onPostCompleted() {
        // Posts are counted only for protected companies, so unprotected users never get a stored
        // counter.
        if (isCompanyProtected) {
            if (postCounter != null) {
                postCounter.setCounter(postCounter.getCounter() + 1);
            } else {
                // First counted post: the window starts now with a count of 1.
                postCounter = new PostCounter();
                postCounter.setUserId(Preferences.getProfile().getId());
                postCounter.setCounter(1);
                postCounter.setPostStartTime(System.currentTimeMillis());
            }
            // Stores either the incremented existing counter or the newly created one.
            localRepository.insertPostCounterData(postCounter);
        }
        loading.setValue(false);
        postSuccessEvent.call();
    }

    /**
     * load list of companies that have been protected from post spam report
     */
    public void loadCompanyPostProtect() {
        // The value is a JSON array; the "[]" default parses to an empty list, which skips the
        // limit check.
        String value = remoteConfig.getString("company_post_protect");
        Gson gson = new GsonBuilder().create();
        List<CompanyPostProtect> companyPostProtectLis = gson.fromJson(value, new CompanyPostProtectListToken(this).getType());
        if (!companyPostProtectLis.isEmpty()) {
            for (int i = 0; i < companyPostProtectLis.size(); i++) {
                // Company ids are compared trimmed and case-insensitively. The first match sets
                // the flag, runs the limit check and stops the loop.
                if (companyPostProtectLis.get(i).getCompanyId().trim().equalsIgnoreCase(Preferences.getProfile().getDivision().getCompanyId().trim())) {
                    isCompanyProtected = true;
                    checkPostCounter();
                    break;
                }
            }
            // The list had entries, but none match the user's company.
            if (!isCompanyProtected) {
                prepareLocation();
            }
        } else {
            prepareLocation();
        }
    }

    /**
     * method to check internet connection before submit the report
     */
    public void submit() {
        // Taps rejected as rapid leave lastClickTime unchanged.
        if (UiUtils.isRapidTap(lastClickTime)) return;
        lastClickTime = SystemClock.elapsedRealtime();
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // Only signals connectivity; whatever the observers do next decides whether submission
            // continues.
            connectedEvent.call();
        } else {
            noNetworkEvent.call();
        }
    }

    /**
     * Method to request labels from webservice
     */
    public void loadLabels() {
        // Replaces all local labels with the server list. The UI receives the result through the
        // LiveData from observeLabels, which is why the success handler is empty.
        disposables.add(issueRepository.getLabelList(null)
                .flatMap((Function<ApiResponse<List<Label>>, SingleSource<List<Label>>>) response -> Single.just(response.getData()))
                .flatMap((Function<List<Label>, SingleSource<List<Long>>>) labelList -> localRepository.deleteAllLabels()
                        .andThen(localRepository.insertListLabel(labelList)))
                .subscribe(ids -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed fetch counts as "no labels" only while the local list has not yet
                    // shown any.
                    if (initialLoad) labelEmptyEvent.call();
                }));
    }

    //************************* Getter *************************************************

    public SingleLiveEvent<Void> getConnectedEvent() {
        return connectedEvent;
    }

    public SingleLiveEvent<Void> getLabelEmptyEvent() {
        return labelEmptyEvent;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<ApiResponse> getPostResponse() {
        return postResponse;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<List<Label>> getLabels() {
        // Null until observeLabels has run.
        return labelList;
    }

    public SingleLiveEvent<Void> getNoNetworkEvent() {
        return noNetworkEvent;
    }

    public SingleLiveEvent<Void> getPostSuccessEvent() {
        return postSuccessEvent;
    }

    public MutableLiveData<String> getSuccessMessage() {
        return successMessage;
    }

    public SingleLiveEvent<Void> getLocationErrorEvent() {
        return locationErrorEvent;
    }

    /**
     * create listener on label list
     */
    public void observeLabels() {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer.
        labelList = localRepository.getAllLabelByCounter();
        labelList.observeForever(labelsObserver);
    }

    /**
     * observer label list from local db
     */
    private final Observer<List<Label>> labelsObserver = labels -> {
        // Empty lists signal labelEmptyEvent; the first non-empty list clears initialLoad, which
        // silences later fetch-failure events.
        if (labels.isEmpty()) {
            labelEmptyEvent.call();
        } else {
            initialLoad = false;
        }
    };

    /**
     * method to submit the report in three step:
     * 1) getting a aws service key
     * 2) upload media file to aws server and get a link of it
     * 3) create a request of post report and submit all media links to report server
     */

    public void submitReport() {
        // The address is resolved before loading starts; an empty result stops here with an error
        // message.
        String address = resolveAddress();
        if (address.isEmpty()) {
            errorMessage.setValue(getApplication().getString(R.string.fail_conversion_coordinat));
            return;
        }

        loading.setValue(true);

        // Chain: credentials, then each non-null media slot is compressed if large and uploaded,
        // then the uploaded files are collected into a list. After that the report is posted, the
        // label counter is updated and the outcome is delivered on the main thread. With no media
        // the list is empty and the report is posted without files.
        disposables.add(issueRepository.awsCredentials()
                .subscribeOn(Schedulers.io())
                .flatMap(this::applyCredentials)
                .subscribeOn(Schedulers.io())
                .flatMap(this::processFile)
                .toList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    // Runs when the chain is subscribed, before any upstream result.
                    // createPostReportRequest later reads this saved address back, and
                    // restoreLastLocation can reload this location.
                    Preferences.saveLastAddress(address);
                    Preferences.saveLastLocation(location);
                })
                .flatMapObservable(this::createPostReportRequest)
                .flatMapCompletable(this::addLabelToCounter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPostCompleted,
                        this::onPostError));
    }

    public void restoreLastLocation() {
        // Reloads the location that the last submitReport saved.
        location = Preferences.getLastLocation();
    }

    public void validateInputs() {
        // Place and description need at least 10 characters after trimming. For example, "North
        // gate" (10 characters) passes and "Main gate" (9) fails.
        placeInvalid.set(place.length() < 10);
        descriptionInvalid.set(description.length() < 10);
        labelInvalid.set(TextUtils.isEmpty(labelId));
        canSubmit.set(!placeInvalid.get() && !descriptionInvalid.get() && !labelInvalid.get());
    }

    private io.reactivex.Observable<Files> applyCredentials(ApiResponse<AwsCredentials> response) {
        // Stores the credentials that uploadToS3 uses, then emits the filled media slots in slot
        // order.
        awsCredentials = response.getData();
        return io.reactivex.Observable.fromIterable(collectMediaFiles());
    }

    private void uploadToS3(Files media) {
        File file = new File(media.getFile());

        // A session token of null is passed.
        BasicSessionCredentials awsCredentials = new BasicSessionCredentials(
                this.awsCredentials.getAwsAccessKey(),
                this.awsCredentials.getAwsSecretKey(),
                null);

        AmazonS3 s3 = new AmazonS3Client(
                awsCredentials);

        // The region is fixed, while the endpoint comes from Preferences; path-style access puts
        // the bucket in the URL path.
        s3.setRegion(Region.getRegion(Regions.AP_SOUTHEAST_1));
        s3.setEndpoint(Preferences.getS3Endpoint());
        s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        // The object key is the file's name. The upload blocks the calling thread, and exceptions
        // surface in the submission chain's error handler.
        s3.putObject("media-polda",
                media.getName(),
                file);

        // The public link is the server-given media prefix followed by the same key.
        media.setUrl(this.awsCredentials.getAwsMediaLink() + media.getName());
    }

    void compressImage(Files file) {
        // Each call writes a new file named with the app name and the current millisecond, so
        // repeated passes never overwrite each other.
        File temp = new File(file.getFile());
        String destinationPath = FileUtils.getStorageDirectory(getApplication(),
                "/PolisiKuInternal/photoData").getPath() + File.separator +
                String.format("%s-img-%s.jpeg",
                        getApplication().getString(R.string.app_name),
                        System.currentTimeMillis());

        File compressedFile = null;
        try {
            compressedFile = ImageCompressor.compressImage(temp, 1280.0f, 1280.0f, 90, destinationPath);
            // The size is in KB by integer division, so 1500 bytes becomes 1.
            String filePath = String.valueOf(new File(destinationPath).length() / 1024);
            file.setSize(Integer.parseInt(filePath));
            file.setFile(compressedFile.getPath());
            // Repeats on the already compressed copy until it is at most imageSizeThreshold (400
            // KB) or a pass no longer makes it smaller. Each pass writes another file.
            if (file.getSize() > imageSizeThreshold && file.getSize() < temp.length() / 1024) {
                compressImage(file);
            }

        } catch (IOException e) {
            // When compression throws, the Files entry keeps its original path and size.
            e.printStackTrace();
        }
    }

    /**
     * Compares by file path only, so the same media under another path is not detected.
     */
    public boolean isNotDuplicate(Files files) {
        for (Files mediaFile : mediaFiles) {
            if (mediaFile != null) {
                if (files.getFile().equals(mediaFile.getFile())) {
                    return false;
                }
            }
        }
        return true;
    }

    public List<Label> limitLabels(List<Label> labels) {
        List<Label> newLabels = new ArrayList<>();
        // Keeps at most the first four labels: 6 labels give 4 and 2 labels give 2.
        for (int i = 0; i < 4; i++) {
            if (labels.size() == i) break;
            newLabels.add(labels.get(i));
        }
        return newLabels;
    }

    public void setPlace(CharSequence place) {
        // Trimmed before storing, so surrounding spaces don't count toward the 10-character rule.
        this.place = place.toString().trim();
        validateInputs();
    }

    public void compressVideo(Files media) {
        // Width, height and bitrate are read as strings and parsed. If a key is missing, parseInt
        // throws and the exception leaves this method.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        int width, height, bitRate;
        try {
            mediaMetadataRetriever.setDataSource(media.getFile());
            width = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitRate = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } finally {
            try {
                // The retriever is released whether reading succeeded or not.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String destinationPath = FileUtils.getStorageDirectory(getApplication(), "/PolisiKuInternal/videos").getPath() +
                File.separator + String.format("FieldDesk-compress-video-%s.mp4", System.currentTimeMillis());

        c.h.a.a_2 compressor = new c.h.a.a_2();

        // The arguments passed are height and width scaled to 70% and bitrate scaled to 5%, with
        // height first. For example, 1920x1080 at 10,000,000 bps gives 756, 1344 and 500,000.
        compressor.a(media.getFile(), destinationPath, Math.round(height * 0.7f), Math.round(width * 0.7f), Math.round(bitRate * 0.05f), null);

        // The size is taken from the written destination file in KB, and the entry is then pointed
        // at that file.
        String filePath = String.valueOf(new File(destinationPath).length() / 1024);
        media.setSize(Integer.parseInt(filePath));
        media.setFile(destinationPath);
    }

    private io.reactivex.Observable<Files> processFile(Files file) {
        // Only "video" and "image" are checked for size; any other type is uploaded unchanged.
        // Example: a 6000 KB video or a 500 KB image is compressed first, and a 300 KB image is
        // not.
        if (file.getType().equals("video")) {
            if (file.getSize() > videoSizeThreshold)
                compressVideo(file);

        } else if (file.getType().equals("image")) {
            if (file.getSize() > imageSizeThreshold)
                compressImage(file);
        }

        // Runs on the chain's io scheduler for every file, compressed or not.
        uploadToS3(file);

        return io.reactivex.Observable.just(file);
    }

    private void onPostError(Throwable error) {
        error.printStackTrace();
        loading.setValue(false);
        // Clearing location makes the next attempt find a location again through prepareLocation.
        location = null;
        ApiResponse response = new ApiResponse();
        response.setError(error);
        postResponse.setValue(response);
    }

    private io.reactivex.Observable<ApiResponse> createPostReportRequest(List<Files> fileList) {
        // Reads the address saved in doOnSubscribe rather than recomputing it.
        PostReport report = buildReport(Preferences.getLastAddress());

        List<Files> newFileList = new ArrayList<>();

        for (Files files : fileList) {
            // Only URL and type go into the request, so local paths, names and sizes are not sent.
            Files f = new Files();
            f.setUrl(files.getUrl());
            f.setType(files.getType());
            newFileList.add(f);
        }

        report.setFiles(newFileList);

        return this.issueRepository.postReport(report);
    }

    public void setDescription(CharSequence description) {
        this.description = description.toString().trim();
        validateInputs();
    }

    private io.reactivex.Completable addLabelToCounter(ApiResponse response) {
        // The post response is not inspected; this runs after each response emitted by postReport.
        return localRepository.addPickCounterLabel(labelId);
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
        validateInputs();
    }

    @Override
    protected void onCleared() {
        // Disposes any pending label load or submission so no callback reaches a cleared view
        // model.
        disposables.clear();
        // Requires observeLabels to have run, because labelList is only assigned there.
        labelList.removeObserver(labelsObserver);
        super.onCleared();
    }
}
