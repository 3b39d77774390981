/*
 * Declares the views of a playback item layout and its two bindable values, enabled and label,
 * which a subclass stores and binds through the abstract setters. The three image views lack
 * @NonNull, unlike frameView and titleView.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PlaybackItemBaseBinding extends ViewDataBinding {
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected String label;
    public final ImageView pictureView;
    public final ImageView playbackView;
    public final ImageView labelIconView;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final TextView titleView;

    protected PlaybackItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pictureView, ImageView playbackView, ImageView labelIconView, @NonNull FrameLayout frameView, @NonNull TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pictureView = pictureView;
        this.playbackView = playbackView;
        this.labelIconView = labelIconView;
        this.frameView = frameView;
        this.titleView = titleView;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setLabel(@Nullable String label);
}
