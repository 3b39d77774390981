package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.setting.notification.NotificationSettingViewModel;

/**
 * Base for the notification settings binding. Subclasses receive the presenter through
 * setViewModel and keep it in this field.
 */
public abstract class AbstractSettingBinding extends ViewDataBinding {

    // variables
    protected NotificationSettingViewModel presenter;

    protected AbstractSettingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    public abstract void setViewModel(NotificationSettingViewModel presenter);
}
