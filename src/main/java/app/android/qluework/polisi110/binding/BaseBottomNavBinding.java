/*
 * Holds view references for a bottom navigation bar with five entries, plus a notification bubble
 * view. Each entry is a layout with an icon and a label. It binds no data; a subclass such as
 * BottomNavBinding finds the views and hands them to the constructor, which stores them in final
 * fields.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBottomNavBinding extends ViewDataBinding {
    /**
     * Arguments must come in the order listed here, so a subclass has to pass its array slots in
     * that order. In BottomNavBinding, bindings[12] lands in bubbleNotification and bindings[1]
     * lands in task.
     */
    protected BaseBottomNavBinding(Object bindingComponent, View root, int localFieldCount
        , View bubbleNotification
        , ImageView icNotif
        , ImageView icPost
        , ImageView icProfile
        , ImageView icReports
        , ImageView icTask
        , LinearLayout notif
        , LinearLayout post
        , LinearLayout profile
        , LinearLayout report
        , LinearLayout task
        , TextView tvNotif
        , TextView tvPost
        , TextView tvProfile
        , TextView tvReports
        , TextView tvTask
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bubbleNotification = bubbleNotification;
        this.icNotif = icNotif;
        this.icPost = icPost;
        this.icProfile = icProfile;
        this.icReports = icReports;
        this.icTask = icTask;
        this.notif = notif;
        this.post = post;
        this.profile = profile;
        this.report = report;
        this.task = task;
        this.tvNotif = tvNotif;
        this.tvPost = tvPost;
        this.tvProfile = tvProfile;
        this.tvReports = tvReports;
        this.tvTask = tvTask;
    }
    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View bubbleNotification;
    @NonNull
    public final ImageView icNotif;
    @NonNull
    public final ImageView icPost;
    @NonNull
    public final ImageView icProfile;
    @NonNull
    public final ImageView icReports;
    @NonNull
    public final ImageView icTask;
    @NonNull
    public final LinearLayout notif;
    @NonNull
    public final LinearLayout post;
    @NonNull
    public final LinearLayout profile;
    @NonNull
    public final LinearLayout report;
    @NonNull
    public final LinearLayout task;
    @NonNull
    public final TextView tvNotif;
    @NonNull
    public final TextView tvPost;
    @NonNull
    public final TextView tvProfile;
    @NonNull
    public final TextView tvReports;
    @NonNull
    public final TextView tvTask;
}
