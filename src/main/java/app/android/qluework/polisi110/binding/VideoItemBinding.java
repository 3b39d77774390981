/*
 * Declares the three views of a video item (a still image, a play icon and a VideoView) with no
 * variables. The constructor only stores them in the order given.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBinding extends ViewDataBinding {
//class declaration
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final VideoView videoView;

    protected VideoItemBinding(Object bindingComponent, View root_,
                               int localFieldCount, ImageView imageView, ImageView playIcon, VideoView videoView) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
        this.playIcon = playIcon;
        this.videoView = videoView;
    }

}
