/*
 * Backs six on/off switches, each tied to its own key in Preferences. Every field reads its stored
 * value once, when the view model is built. Each setter updates its field for the view and then
 * stores the value under the same key, so the switch shows as left the next time the screen opens.
 */
package app.android.qluework.polisi110.ui.setting.notification;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.data.local.Preferences;
import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

/**
 * The settings' notification switches, kept in Preferences so they show as the user left them.
 */
public class NotificationSettingViewModel extends ViewModel {

    /**
     * Read only at construction; a change made to Preferences elsewhere shows only in a view model
     * built later.
     */
    public final ObservableBoolean switchPrimary = new ObservableBoolean(Preferences.getNotificationSwitch("primary"));
    public final ObservableBoolean switchSecondary = new ObservableBoolean(Preferences.getNotificationSwitch("secondary"));
    public final ObservableBoolean switchTertiary = new ObservableBoolean(Preferences.getNotificationSwitch("tertiary"));
    public final ObservableBoolean switchQuaternary = new ObservableBoolean(Preferences.getNotificationSwitch("quaternary"));
    public final ObservableBoolean switchQuinary = new ObservableBoolean(Preferences.getNotificationSwitch("quinary"));
    public final ObservableBoolean switchSenary = new ObservableBoolean(Preferences.getNotificationSwitch("senary"));

    /**
     * The repository is accepted but not kept.
     */
    public NotificationSettingViewModel(UserRepository userRepository) {
    }

    /**
     * The key written here must match the one read for the field, or the switch reopens in its old
     * state; the other five setters follow the same pattern.
     */
    public void setSwitchPrimary(boolean checked) {
        switchPrimary.set(checked);
        Preferences.setNotificationSwitch("primary", checked);
    }

    public void setSwitchSecondary(boolean checked) {
        switchSecondary.set(checked);
        Preferences.setNotificationSwitch("secondary", checked);
    }

    public void setSwitchTertiary(boolean checked) {
        switchTertiary.set(checked);
        Preferences.setNotificationSwitch("tertiary", checked);
    }

    public void setSwitchQuaternary(boolean checked) {
        switchQuaternary.set(checked);
        Preferences.setNotificationSwitch("quaternary", checked);
    }

    public void setSwitchQuinary(boolean checked) {
        switchQuinary.set(checked);
        Preferences.setNotificationSwitch("quinary", checked);
    }

    public void setSwitchSenary(boolean checked) {
        switchSenary.set(checked);
        Preferences.setNotificationSwitch("senary", checked);
    }
}
