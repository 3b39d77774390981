/*
 * Holds the views of a report list row: an avatar and title, subtitle, value and status texts,
 * each stored once by the constructor. It also keeps a protected slot for the
 * NotificationItemViewModel that implementations of setReportItem receive.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReportItemBinding extends ViewDataBinding {
    @androidx.annotation.Nullable
    protected app.android.qluework.polisi110.notification.NotificationItemViewModel mViewModel;

    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView valueText;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    /**
     * Four TextViews are passed by position, so swapping two in a subclass call compiles but binds
     * the wrong views.
     */
    protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView valueText
        , android.widget.TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }
    /**
     * Takes the notification item model despite the setter's report-item name. The parameter is
     * nullable, so null is a valid argument that implementations must accept.
     */
    public abstract void setReportItem(@androidx.annotation.Nullable app.android.qluework.polisi110.notification.NotificationItemViewModel ReportItem);
}
