package app.android.qluework.polisi110.ui.setting.notification;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.data.remote.repositories.UserRepository;

public class NotificationSettingViewModel extends ViewModel {

    public final ObservableBoolean switchPrimary = new ObservableBoolean(true);
    public final ObservableBoolean switchSecondary = new ObservableBoolean(true);
    public final ObservableBoolean switchTertiary = new ObservableBoolean(true);
    public final ObservableBoolean switchQuaternary = new ObservableBoolean(true);
    public final ObservableBoolean switchQuinary = new ObservableBoolean(true);
    public final ObservableBoolean switchSenary = new ObservableBoolean(true);

    public NotificationSettingViewModel(UserRepository userRepository) {
    }

    public void setSwitchPrimary(boolean checked) {
        switchPrimary.set(checked);
    }

    public void setSwitchSecondary(boolean checked) {
        switchSecondary.set(checked);
    }

    public void setSwitchTertiary(boolean checked) {
        switchTertiary.set(checked);
    }

    public void setSwitchQuaternary(boolean checked) {
        switchQuaternary.set(checked);
    }

    public void setSwitchQuinary(boolean checked) {
        switchQuinary.set(checked);
    }

    public void setSwitchSenary(boolean checked) {
        switchSenary.set(checked);
    }
}
