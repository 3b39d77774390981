/*
 * Copies one notification's sender name, picture, user level code name, type description, creation
 * time and seen flag into observable fields for a list row. The values are read once in the
 * constructor, so a changed notification needs a new instance.
 */
package app.android.qluework.polisi110.notification;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import app.android.qluework.polisi110.data.local.db.model.notification.Notification;

public class NotificationItemViewModel {

    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> pictureUrl = new ObservableField<>();
    public final ObservableField<String> levelCodeName = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    public final ObservableLong createdAt =new ObservableLong(0L);
    public final ObservableBoolean seen = new ObservableBoolean(false);

    public NotificationItemViewModel(Notification notification) {
        this.name.set(notification.getSenderEntity().getName());
        this.pictureUrl.set(notification.getSenderEntity().getPictureUrl());

        // Holds the value from getCreatedAtUnix as is, with no conversion.
        this.createdAt.set(notification.getCreatedAtUnix());

        this.description.set(notification.getNotificationTypeEntity().getDescription());
        this.levelCodeName.set(notification.getSenderEntity().getUserLevelEntity().getCodeName());
        this.seen.set(notification.getSeen());
    }
}
