/*
 * Holds the incoming-call state and sends rejections. sendRejectCall builds a RejectCallBody from
 * the stored profile and the call details, posts it through UserRepository, and fires rejectResult
 * whether the request succeeds or fails. waitingForCall starts true and is cleared by any reject,
 * by answering or by the end broadcast; StreamRtcActivity checks it on destroy to decide whether a
 * reject is still owed.
 */
package app.android.qluework.polisi110.ui.chat.videocall;

import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.model.RejectCallBody;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;
import app.android.qluework.polisi110.common.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

public class CallViewModel extends ViewModel {
    private UserRepository userRepository;
    public final SingleLiveEvent<Void> rejectResult = new SingleLiveEvent<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void sendRejectCall(String roomId,String callRoom, String callUrl, String discReason, String userPosition, String participantsId) {
        // Cleared before the request goes out, so a later onDestroy does not send a second reject
        // for the same call.
        waitingForCall = false;
        RejectCallBody body = new RejectCallBody();
        body.setSenderId(Preferences.getProfile().getId());
        body.setSenderName(Preferences.getProfile().getName());
        body.setSenderAvatar(Preferences.getProfile().getAvatar());
        body.setRoomId(roomId);
        body.setCallRoomId(callRoom);
        body.setCallUrl(callUrl);
        body.setDiscReason(discReason);
        body.setUserPosition(userPosition);
        // The single sender id becomes a one-element participant array.
        body.setParticipantsId(new String[]{participantsId});

        // Success and error both fire rejectResult, so the screen closes even when the server call
        // fails; the completion callback does nothing, and each subscription is added to
        // disposables.
        userRepository.setRejectCall(body)
                .subscribe(result -> {
                    rejectResult.call();
                }, throwable -> {
                    rejectResult.call();
                }, () -> {

                }, disposable -> {
                    disposables.add(disposable);
                });
    }

    /**
     * Starts true, so a screen destroyed before any answer or reject still owes a reject.
     */
    private Boolean waitingForCall = true;

    public Boolean getWaitingForCall() {
        return waitingForCall;
    }

    public SingleLiveEvent<Void> getRejectResult() {
        return rejectResult;
    }

    public void setWaitingForCall(Boolean value) {
        waitingForCall = value;
    }

    public CallViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
