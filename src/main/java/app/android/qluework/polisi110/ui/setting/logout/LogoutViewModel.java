/*
 * Drives the logout dialog. The negative action fires a dismiss event. The positive action logs
 * out on the server, then deletes the local database, and reports success or failure through
 * events. isLoading and isCancellable are bound flags that change only while that request runs.
 * The request is held in a CompositeDisposable that onCleared clears.
 */
package app.android.qluework.polisi110.ui.setting.logout;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

public class LogoutViewModel extends ViewModel {

    public final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> logoutSuccess = new SingleLiveEvent<>();
    public final SingleLiveEvent<ApiResponse> logoutError = new SingleLiveEvent<>();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public final ObservableBoolean isCancellable = new ObservableBoolean(true);
    private final UserRepository userRepository;
    private final LocalRepository localRepository;

    public LogoutViewModel(UserRepository userRepository,LocalRepository localRepository) {
        this.userRepository = userRepository;
        this.localRepository = localRepository;
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }

    public void onNegativeClick() {
        dismissEvent.call();
    }

    /**
     * initialization log out
     */

    public void onPositiveClick() {
        // Set before subscribing, so the bound UI shows progress and disallows cancel during the
        // request. Both callbacks restore the flags.
        isLoading.set(true);
        isCancellable.set(false);

        // flatMapCompletable runs deleteLocalDb only after logout emits. A failure in either step
        // goes to the error callback, and logoutSuccess is not fired.
        disposables.add(userRepository.logout()
                .flatMapCompletable((aVoid) -> localRepository.deleteLocalDb())
                .subscribe(() -> {
                    isLoading.set(false);
                    isCancellable.set(true);
                    logoutSuccess.call();
                }, throwable -> {
                    isLoading.set(false);
                    isCancellable.set(true);
                    // The throwable is wrapped in an ApiResponse because the dialog reads errors
                    // through getError.
                    ApiResponse response = new ApiResponse<>();
                    response.setError(throwable);
                    logoutError.setValue(response);
                    throwable.printStackTrace();
                }));
    }
}
