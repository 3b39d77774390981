/*
 * Holds a single public id field, with no accessors or mapping annotations.
 */
package app.android.qluework.polisi110.data.local.db.model.notification;

public class NotificationReport {

    public String id;
}
