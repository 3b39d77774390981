package app.android.qluework.polisi110.ui.setting.notification;

import androidx.lifecycle.ViewModelProvider;

/**
 * Writes the factory straight into the field. It must stay in the fragment's package because that
 * field is package-private.
 */
public final class NotificationSettingFragmentInjector implements dagger.MembersInjector<NotificationSettingFragment> {

    public static void injectViewModelFactory(NotificationSettingFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
