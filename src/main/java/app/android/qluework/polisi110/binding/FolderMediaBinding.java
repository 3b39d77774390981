/*
 * Declares the views of one folder tile (a thumbnail, a play icon and a name) along with the
 * FolderMedia it shows and the listener told when it is picked. Both setters are left to a
 * subclass such as FolderMediaBindingImpl.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.data.local.model.FolderMedia;
import app.android.qluework.polisi110.ui.media.folder.FolderAdapter.OnFolderSelectedListener;

public abstract class FolderMediaBinding extends ViewDataBinding {
//class variables
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView playView;
    @NonNull
    public final TextView folderNameView;
//setter variables
    @Nullable
    protected FolderMedia media;
    @Nullable
    protected OnFolderSelectedListener listener;

    /**
     * The first ImageView argument is stored as imageView and the second as playView, so callers
     * must keep that order.
     */
    protected FolderMediaBinding(Object bindingComponent, View root_, int localFieldCount, ImageView view,
                                 ImageView playView, TextView folderNameView) {
        super(bindingComponent, root_, localFieldCount);
        this.imageView = view;
        this.playView = playView;
        this.folderNameView = folderNameView;
    }

    public abstract void setMedia(@Nullable FolderMedia media);

    public abstract void setListener(@Nullable OnFolderSelectedListener listener);

}
