/*
 * Keeps the main screen's state and talks to the back end. On construction it checks the published
 * app version, logs in to the Qiscus chat service, selects the first tab and seeds the label and
 * title lists. selectTab turns a tab index into a reset event followed by one select event, which
 * MainActivity uses to restyle its toolbar. The version check and the location uploads add their
 * Rx subscriptions to one CompositeDisposable, which onCleared empties.
 */
package app.android.qluework.polisi110.ui.main;

import android.location.Location;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.tracking.TrackingBody;
import app.android.qluework.polisi110.data.remote.model.tracking.TrackingDataBody;
import app.android.qluework.polisi110.data.remote.repositories.AuthRepository;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.data.remote.repositories.chat.ChatUserRepository;

import com.qiscus.sdk.chat.core.QiscusCore;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModel {
    private final AuthRepository authRepository;
    private final UserRepository userRepository;
    private final ChatUserRepository chatUserRepository;
    /**
     * Collects the subscription of the version check and of every location upload, so onCleared
     * can dispose them together.
     */
    private CompositeDisposable notificationListenerCache = new CompositeDisposable();

    /**
     * These lists are public and mutable: MainActivity reads them and may replace them through its
     * setters.
     */
    public List<String> toolbarTitles = new ArrayList<>();
    public List<String> toolbarSubtitles = new ArrayList<>();
    public List<String> tabLabels = new ArrayList<>();
    public List<String> tabIcons = new ArrayList<>();
    public String displayName = AppConstants.defaultDisplayName;

    public SingleLiveEvent<Void> updateDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> resetTabsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectTaskTabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectReportTabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectCreateReportTabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectNotifTabEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> selectProfileTabEvent = new SingleLiveEvent<>();

    /**
     * Starts with no value, so the bubble stays as it is until refreshNotificationIndicator posts
     * one.
     */
    public final MutableLiveData<Boolean> notificationVisible = new MutableLiveData<>();

    public MainViewModel(
            AuthRepository authRepository,
            UserRepository userRepository,
            ChatUserRepository chatUserRepository
    ) {
        this.authRepository = authRepository;
        this.userRepository = userRepository;
        this.chatUserRepository = chatUserRepository;

        // The version check, the chat login and the first tab selection start before the lists
        // below are filled; none of them reads those lists.
        fetchLatestVersion();
        loginToQiscus();
        selectTab(0);

        // After seeding, tabLabels and tabIcons hold two entries each, toolbarTitles holds two,
        // and toolbarSubtitles holds three, the third being completeStatus.
        tabLabels.add(AppConstants.internalType);
        tabLabels.add(AppConstants.externalType);
        tabIcons.add(AppConstants.internalType);
        tabIcons.add(AppConstants.externalType);

        toolbarTitles.add(AppConstants.waitStatus);
        toolbarTitles.add(AppConstants.processStatus);
        toolbarSubtitles.add(AppConstants.waitStatus);
        toolbarSubtitles.add(AppConstants.processStatus);
        toolbarSubtitles.add(AppConstants.completeStatus);

    }

    private void fetchLatestVersion() {
        // Each subscription is added to the CompositeDisposable as soon as it starts. Only a
        // response whose status matches successMessage, ignoring case, is examined further, and
        // errors fall into an empty handler and are dropped.
        authRepository.getLatestVersion()
                .subscribe(
                        res -> {
                            if(res.getStatus().equalsIgnoreCase(AppConstants.successMessage)) {
                                // Offer an update when the published version code is above 49
                                if(res.getData().getAndroid().getVersionCode() > 49) {
                                    updateDialogEvent.call();
                                }
                            }
                        },
                        e -> {

                        },
                        () -> {
                        },
                        b -> this.notificationListenerCache.add(b)
                );
    }

    private void loginToQiscus() {
        chatUserRepository.login(
                qiscusAccount -> Log.d(MainViewModel.class.getSimpleName(), qiscusAccount.toString()),
                throwable -> Log.d(MainViewModel.class.getSimpleName(), String.valueOf(throwable.getMessage()))
        );

        // The sync service is started right away without waiting for the login callbacks, which
        // only log the account or the error message.
        QiscusCore.startSyncService();
    }

    /**
     * Every call fires resetTabsEvent first, then exactly one select event. An index outside 0 to
     * 4 falls back to the task tab, so selectTab(7) highlights the task tab just as selectTab(0)
     * does.
     */
    public void selectTab(int pageNumber) {
        resetTabsEvent.call();

        switch (pageNumber) {
            case 0:
                selectTaskTabEvent.call();
                break;

            case 1:
                selectReportTabEvent.call();
                break;

            case 2:
                selectCreateReportTabEvent.call();
                break;

            case 3:
                selectNotifTabEvent.call();
                break;

            case 4:
                selectProfileTabEvent.call();
                break;

            default:
                selectTaskTabEvent.call();
                break;

        }
    }

    public void refreshNotificationIndicator() {
        // postValue allows calls from any thread. The value reaches observers later on the main
        // thread, and several quick posts may deliver only the last one.
        notificationVisible.postValue(Preferences.isThereNewNotification());
    }

    @Override
    protected void onCleared() {
        // clear() disposes every pending request so no callback runs after the view model is gone,
        // while the container stays usable.
        this.notificationListenerCache.clear();

        super.onCleared();
    }

    /**
     * Coordinates are sent as decimal strings, so a latitude of -6.2 becomes "-6.2". The body is
     * built in every case but sent only when Preferences.haveLogedIn() is true, and the server's
     * answer is ignored.
     */
    public void updateLocation(Location location) {
        TrackingDataBody trackingDataBody = new TrackingDataBody();
        trackingDataBody.setLat(String.valueOf(location.getLatitude()));
        trackingDataBody.setLng(String.valueOf(location.getLongitude()));

        TrackingBody trackingBody = new TrackingBody();
        trackingBody.setTrackingDataBody(trackingDataBody);

        if(Preferences.haveLogedIn()) {
            userRepository.sendLocation(trackingBody)
                    .subscribe(
                            response -> {

                            },
                            e -> {

                            },
                            () -> {

                            },
                            b -> this.notificationListenerCache.add(b)
                    );
        }
    }
}
