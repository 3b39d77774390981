/*
 * RecyclerView adapter for local photo files with single selection. setPhotos replaces the
 * content, selectPosition marks exactly one photo and highlights it with a blue background, and a
 * click reports the tapped position through OnPhotoClickListener.
 */
package app.android.qluework.polisi110.ui.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.rx.ImageUtils;
import app.android.qluework.polisi110.utils.glide.GlideImageLoader;

import com.qiscus.sdk.chat.core.data.model.QiscusPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

  private Context context;
  private List<QiscusPhoto> photos;
  private OnPhotoClickListener listener;

  public PhotoAdapter(Context context) {
    this.context = context;

    // The adapter owns this list; setPhotos copies entries into it, so the caller's list can
    // change freely afterwards.
    photos = new ArrayList<>();
  }

  @Override public void onBindViewHolder(PhotoViewHolder holder, int position) {
    File photoFile = photos.get(position).getPhotoFile();
    if (ImageUtils.isImageFile(photoFile)) {
      GlideImageLoader.loadImage(photoFile.getPath(), holder.photoView);
    } else {
      GlideImageLoader.loadImage(photoFile.getPath(), holder.photoView);
    }

    if (photos.get(position).isSelected()) {
      holder.photoView.setBackgroundResource(android.R.color.holo_blue_light);
    } else {
      // The background has to be cleared because a recycled view may still carry the highlight
      // from an earlier binding.
      holder.photoView.setBackground(null);
    }
  }

  /**
   * Marks only the photo at position as selected, and a position outside the list, such as -1,
   * clears every selection. notifyDataSetChanged then rebinds all items to redraw the highlights.
   */
  public void selectPosition(int position) {
    for (int i = 0; i < photos.size(); i++) {
      photos.get(i).setSelected(i == position);
    }
    notifyDataSetChanged();
  }

  @Override public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The listener is handed to each holder when it is created, so setOnPhotoClickListener affects
    // only holders created afterwards.
    return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qiscus_photo, parent, false), listener);
  }

  @Override public int getItemCount() {
    return photos.size();
  }

  public void setPhotos(List<QiscusPhoto> photos) {
    this.photos.clear();
    this.photos.addAll(photos);

    notifyDataSetChanged();
  }

  static class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView photoView;
    private OnPhotoClickListener listener;

    public PhotoViewHolder(View itemView, OnPhotoClickListener listener) {
      super(itemView);

      itemView.setOnClickListener(this);
      this.listener = listener;

      photoView = (ImageView) itemView.findViewById(R.id.image);
    }

    @Override public void onClick(View v) {
      if (listener != null) {
        // Reports the holder's current adapter position, which can be RecyclerView.NO_POSITION
        // while the item is being removed.
        listener.onPhotoClick(getAdapterPosition());
      }
    }
  }

  public void setOnPhotoClickListener(OnPhotoClickListener listener) {
    this.listener = listener;
  }

  public interface OnPhotoClickListener {
    void onPhotoClick(int position);
  }
}
