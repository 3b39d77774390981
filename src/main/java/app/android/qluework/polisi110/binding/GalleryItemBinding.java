/*
 * Base binding for one gallery cell: a thumbnail, a play overlay, the Files entry shown and the
 * listener told when it is picked. Both setters are abstract; GalleryItemBindingImpl stores the
 * values and schedules a refresh.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.media.gallery.images.ImagesAdapter;

public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView playOverlay;

  @Bindable
  protected Files mFiles;

  /**
   * GalleryItemBindingImpl reads this only when the cell is tapped, so it may change without
   * redrawing anything.
   */
  @Bindable
  protected ImagesAdapter.OnImageSelectedListener mListener;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ImageView playOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.playOverlay = playOverlay;
  }

  public abstract void setFiles(@Nullable Files files);

  public abstract void setListener(@Nullable ImagesAdapter.OnImageSelectedListener listener);
}
