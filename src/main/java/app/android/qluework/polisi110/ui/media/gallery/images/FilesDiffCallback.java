package app.android.qluework.polisi110.ui.media.gallery.images;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.remote.model.files.Files;

import java.util.List;

/**
 * Compares the adapter's current files with an incoming list so that DiffUtil can dispatch
 * item-level changes. It reads adapter.files as the old list, so it must be used before the
 * adapter replaces that list, which is the order ImagesAdapter.setFiles follows.
 */
class FilesDiffCallback extends DiffUtil.Callback {

    final List newFiles;
    final ImagesAdapter adapter;

    FilesDiffCallback(ImagesAdapter adapter, List newFiles) {
        this.adapter = adapter;
        this.newFiles = newFiles;
    }

    @Override
    public int getNewListSize() {
        return newFiles.size();
    }

    @Override
    public int getOldListSize() {
        return adapter.files.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Files newFile = (Files) newFiles.get(newItemPosition);
        Files oldFile= adapter.files.get(oldItemPosition);
        // Contents match only when both positions hold the same object instance. A Files that is
        // equal but freshly queried therefore counts as changed and is rebound.
        return newFile == oldFile;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Files newFile = (Files) newFiles.get(newItemPosition);
        Files oldFile= adapter.files.get(oldItemPosition);
        // Item identity is the id compared ignoring case, so "A1" and "a1" are treated as one
        // item.
        return oldFile.getId().equalsIgnoreCase(newFile.getId());
    }
}
