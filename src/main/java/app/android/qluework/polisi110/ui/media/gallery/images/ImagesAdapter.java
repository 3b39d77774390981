/*
 * Shows a folder's files in a grid through data binding and reports taps through
 * OnImageSelectedListener. setFiles diffs the incoming list against the held one with
 * FilesDiffCallback and then copies the entries in. The adapter therefore owns its list, and later
 * changes to the caller's list do not reach it.
 */
package app.android.qluework.polisi110.ui.media.gallery.images;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.GalleryItemBinding;
import app.android.qluework.polisi110.data.remote.model.files.Files;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
    OnImageSelectedListener listener;
    List<Files> files = new ArrayList<>();

    public ImagesAdapter(OnImageSelectedListener listener){
        this.listener = listener;
    }

    public void setFiles(List<Files> files){
        // The diff must be computed before the held list is cleared, because the callback reads
        // this.files as the old list. The updates are dispatched only after the copy, so
        // RecyclerView sees the new contents when it rebinds.
        DiffUtil.DiffResult results = DiffUtil.calculateDiff(new FilesDiffCallback(this,files));
        this.files.clear();
        this.files.addAll(files);
        results.dispatchUpdatesTo(this);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GalleryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_images, parent, false);
        // Item height is the parent's measured height divided by 6 with integer division, so a
        // 1000 px parent gives 166 px items.
        int factor = 6;
        binding.getRoot()
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getMeasuredHeight()/factor));
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.binding.setListener(listener);
        holder.binding.setFiles(files.get(position));
        // Both branches set the overlay because a recycled holder carries the visibility left by
        // its previous item.
        if (files.get(position).getType().equals("video")){
            holder.binding.playOverlay.setVisibility(View.VISIBLE);
        }else {
            holder.binding.playOverlay.setVisibility(View.GONE);
        }
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    public interface OnImageSelectedListener{
        void onFileSelected(Files file);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder{

        final GalleryItemBinding binding;

        public ImageViewHolder(GalleryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
