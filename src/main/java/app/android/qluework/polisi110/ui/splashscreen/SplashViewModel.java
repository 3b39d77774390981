/*
 * Decides where the splash screen goes and exposes the outcome as LiveData. When
 * Preferences.haveLogedIn() is true and isToChangeDefaultPass() is false, the constructor fires
 * loggedIn. Otherwise it starts a 3000 ms timer for delayFinished and fetches the latest version.
 * That result fires noUpdate or sets updateRequired, and a failure sets error. SplashActivity
 * combines these signals.
 */
package app.android.qluework.polisi110.ui.splashscreen;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.appversion.Version;
import app.android.qluework.polisi110.data.remote.repositories.AuthRepository;

import io.reactivex.disposables.CompositeDisposable;

public class SplashViewModel extends ViewModel {
    private final int splashDelayMillis = 3000; /* 3 seconds */

    private CompositeDisposable disposables = new CompositeDisposable();

    private AuthRepository authRepository;

    private SingleLiveEvent<Void> noUpdate = new SingleLiveEvent<>();
    private SingleLiveEvent<Void> loggedIn = new SingleLiveEvent<>();
    private SingleLiveEvent<Throwable> error = new SingleLiveEvent<>();
    /**
     * Both start at false, not null, so the activity can unbox getValue() on either before it is
     * set.
     */
    private MutableLiveData<Boolean> delayFinished = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> updateRequired = new MutableLiveData<>(false);

    public SplashViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;

        if (Preferences.haveLogedIn() && !Preferences.isToChangeDefaultPass()) {
            loggedIn.call();
        } else {
            // postValue makes the write valid from any thread; the timer fires whatever happens to
            // the version request.
            new Handler().postDelayed(() -> delayFinished.postValue(true), splashDelayMillis);
            fetchLatestVersion();
        }
    }

    @Override
    protected void onCleared() {
        // Disposes the version subscription so that its callbacks stop once the view model is
        // gone.
        disposables.clear();
        super.onCleared();
    }

    public void fetchLatestVersion() {
        // subscribe(onNext, onError, onComplete, onSubscribe): the disposable is added at
        // subscription time so onCleared can cancel it, and completion does nothing.
        authRepository.getLatestVersion()
                .subscribe(
                        this::handleVersionResponse,
                        throwable -> error.setValue(throwable),
                        () -> {
                        },
                        disposable -> disposables.add(disposable)
                );
    }

    public MutableLiveData<Boolean> getUpdateRequired() {
        return updateRequired;
    }

    public SingleLiveEvent<Throwable> getError() {
        return error;
    }

    public MutableLiveData<Boolean> getDelayFinished() {
        return delayFinished;
    }

    public SingleLiveEvent<Void> getNoUpdate() {
        return noUpdate;
    }

    public SingleLiveEvent<Void> getLoggedIn() {
        return loggedIn;
    }

    private void handleVersionResponse(ApiResponse<Version> versionApiResponse) {
        Integer versionCode = versionApiResponse.getData().getAndroid().getVersionCode();
        // Example: versionCode 50 fires noUpdate, while 49 or lower sets updateRequired to true.
        if (versionCode > 49) {
            noUpdate.call();
        } else {
            updateRequired.setValue(true);
        }
    }
}
