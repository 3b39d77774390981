/*
 * Abstract binding base for a camera and media screen. It holds eleven views, among them a camera
 * preview, a drawing overlay, a video view, image and button controls, a progress bar and a title,
 * plus one bound variable of type CameraFragment. The constructor forwards the component, root and
 * observable slot count to ViewDataBinding and stores each view in a final field. Binding logic
 * and the variable's setter are left to a subclass.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.media.camera.CameraFragment;
import app.android.qluework.polisi110.utils.camera.CameraPreview;
import app.android.qluework.polisi110.utils.camera.DrawingView;

public abstract class MediaViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final CameraPreview cameraPreview;
    @NonNull
    public final DrawingView drawingView;
    @NonNull
    public final FrameLayout overlayFrame;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView shareView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final VideoView videoView;

    /**
     * Protected so that a subclass's setMediaItem can store the fragment and its binding code can
     * read it; this class never reads it.
     */
    protected CameraFragment mediaItem;

    protected MediaViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton playButton, FrameLayout previewFrame, CameraPreview cameraPreview, DrawingView drawingView, FrameLayout overlayFrame, ProgressBar loadingBar, ImageView thumbnailView, ImageView closeView, ImageView shareView, TextView titleView, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.previewFrame = previewFrame;
        this.cameraPreview = cameraPreview;
        this.drawingView = drawingView;
        this.overlayFrame = overlayFrame;
        this.loadingBar = loadingBar;
        this.thumbnailView = thumbnailView;
        this.closeView = closeView;
        this.shareView = shareView;
        this.titleView = titleView;
        this.videoView = videoView;
    }

    /**
     * Accepts null per its annotation; the subclass decides how the value reaches the views.
     */
    public abstract void setMediaItem(@Nullable CameraFragment mediaItem);
}
