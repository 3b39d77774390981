/*
 * Removes the current user from a Qiscus chat room when the positive button is clicked, using the
 * profile id as the participant email. It exposes loading and cancellable flags for the dialog and
 * fires leftGroupEvent only after the request completes.
 */
package app.android.qluework.polisi110.ui.chat.groupinfo.leave;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.common.SingleLiveEvent;

import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LeaveGroupViewModel extends ViewModel {
    public final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> leftGroupEvent = new SingleLiveEvent<>();
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableBoolean isCancellable = new ObservableBoolean(true);
    /**
     * Stays null until setRoomId is called, and onPositiveClick does nothing while it is null.
     */
    private Long roomId = null;

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void onNegativeClick() {
        closeEvent.call();
    }

    /**
     * Locks the dialog while the request runs. The emitted room is ignored, completion unlocks the
     * dialog and fires leftGroupEvent, and an error unlocks it without firing any event.
     */
    public void onPositiveClick() {
        if (roomId != null) {

            isLoading.set(true);

            isCancellable.set(false);

            List<String> emails = new ArrayList<>();

            emails.add(Preferences.getProfile().getId());

            QiscusApi.getInstance()
                    .removeParticipants(roomId, emails)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            qiscusChatRoom -> {

                            },
                            throwable -> {
                                isLoading.set(false);

                                isCancellable.set(true);

                                throwable.printStackTrace();
                            },
                            () -> {
                                isLoading.set(false);

                                isCancellable.set(true);

                                leftGroupEvent.call();
                            }
                    );
        }
    }
}
