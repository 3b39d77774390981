/*
 * Holds final references to nine views (a close button, two frame layouts, a constraint Group, a
 * PhotoView, an image, a RecyclerView, a toolbar and a VideoView) so subclasses and callers reach
 * them directly.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ViewerBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final FrameLayout mediaContainer;

  public final Group groupControls;

  public final PhotoView photoView;

  public final ImageView imageIcon;

  public final RecyclerView recyclerList;

  public final FrameLayout frameContainer;

  public final Toolbar toolbar;

  public final VideoView videoView;

  protected ViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, FrameLayout mediaContainer, Group groupControls, PhotoView photoView,
      ImageView imageIcon, RecyclerView recyclerList, FrameLayout frameContainer, Toolbar toolbar,
      VideoView videoView) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observable slots a
    // subclass may register; each view argument is stored once and cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.mediaContainer = mediaContainer;
    this.groupControls = groupControls;
    this.photoView = photoView;
    this.imageIcon = imageIcon;
    this.recyclerList = recyclerList;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }
}
