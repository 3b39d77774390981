/*
 * triggerLogin fires the private loginEvent through SingleLiveEvent.call; the Void type means the
 * event carries no payload.
 */
package app.android.qluework.polisi110.ui.login.viewmodel;

import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;

public class LoginViewModel extends ViewModel {
    private final SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();

    public void triggerLogin() {
        loginEvent.call();
    }
}
