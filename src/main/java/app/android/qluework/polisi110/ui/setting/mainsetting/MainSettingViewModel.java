/*
 * Holds a one-shot clickEvent that triggerClick fires and that MainSettingFragment answers by
 * showing the logout dialog.
 */
package app.android.qluework.polisi110.ui.setting.mainsetting;

import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.SingleLiveEvent;

public class MainSettingViewModel extends ViewModel {
    public final SingleLiveEvent<Void> clickEvent = new SingleLiveEvent<>();

    public void triggerClick() {
        clickEvent.call();
    }
}
