/*
 * Shows media folders as cards in a RecyclerView, each card bound to one FolderMedia through data
 * binding. Folders arrive only through addFolders, which refreshes the whole list after each call.
 * Every item binding also receives the shared OnFolderSelectedListener, so the item layout decides
 * when a folder name is reported back.
 */
package app.android.qluework.polisi110.ui.media.folder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.FolderMediaBinding;
import app.android.qluework.polisi110.data.local.model.FolderMedia;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnFolderSelectedListener listener;
    List<FolderMedia> folders  = new ArrayList<>();

    public FolderAdapter(OnFolderSelectedListener listener){
        this.listener = listener;
    }

    /**
     * Appends to whatever is already held. Earlier entries stay in the list.
     */
    public void addFolders(List<FolderMedia> list){
        folders.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FolderMediaBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_gallery, parent, false);
        // Each card's height is the parent's measured height divided by 4.5, so a 900 px tall list
        // gives 200 px cards. If the parent has not been measured yet, its measured height is 0
        // and so is the card's.
        double factor = 4.5;
        binding.getRoot()
                .setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(parent.getMeasuredHeight()/factor)));
        return new FolderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderMediaBinding binding = ((FolderViewHolder) holder).binding;
        binding.setListener(listener);
        binding.setMedia(folders.get(position));
        binding.folderNameView.setSelected(true);
        // The play badge depends on the type of the folder's thumbnail. Both branches set
        // visibility because a recycled holder keeps the visibility left by its previous item.
        if (folders.get(position).getThumbnail().getType().equals("video")){
            binding.playView.setVisibility(View.VISIBLE);
        }else {
            binding.playView.setVisibility(View.GONE);
        }
        // Applies the pending bindings now rather than on the next frame, so a recycled view shows
        // the new folder at once.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    public interface OnFolderSelectedListener{
        void onFolderSelected(String folderName);
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder{

        final FolderMediaBinding binding;

        public FolderViewHolder(FolderMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
