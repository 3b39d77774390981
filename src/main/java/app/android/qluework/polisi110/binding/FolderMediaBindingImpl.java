/*
 * Shows one folder tile: the name and thumbnail come from the bound FolderMedia, and a tap on the
 * card reports the folder name to an OnFolderSelectedListener. Bit 1 marks a new listener, bit 2
 * new media and bit 4 a full refresh. New media or a full refresh rewrites the name and thumbnail,
 * but only a full refresh attaches the card's click handler. A new listener needs no view work,
 * because onItemClicked reads it at tap time.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.chat.listener.ClickListener;
import app.android.qluework.polisi110.data.local.model.FolderMedia;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.media.folder.FolderAdapter;
import app.android.qluework.polisi110.binding2.ViewBindings;

public class FolderMediaBindingImpl extends FolderMediaBinding implements ClickListener.Callback {

    @Nullable
    private static final IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only the play icon is found by id, in slot 3. The root card, thumbnail and name label
        // fill slots 0 to 2 by tag.
        viewIdMap.put(R.id.iv_play, 3);
    }

    /**
     * Built once with id 1, with this binding as its callback, whose method here is onItemClicked.
     */
    private final View.OnClickListener clickListener;

    @NonNull
    private final CardView cardView;
    // pending binding flags
    private long dirtyFlags = -1L;

    public FolderMediaBindingImpl(DataBindingComponent bindingComponent, View root_) {
        this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 4, includes, viewIdMap));
    }

    private FolderMediaBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // No observables, so there are 0 local field slots. The thumbnail is slot 1, the play icon
        // slot 3 and the name slot 2.
        super(bindingComponent, root_, 0, (ImageView) bindings[1], (ImageView) bindings[3],
                (TextView) bindings[2]);
        imageView.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        folderNameView.setTag(null);
        setRootTag(root_);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that attaches the click listener. It also lies within the 6
            // mask, so a full refresh redraws everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Id 11 sets the listener and id 3 the media; any other id returns false.
        switch (variableId) {
            case 11:
                setListener((FolderAdapter.OnFolderSelectedListener) variable);
                break;
            case 3:
                setMedia((FolderMedia) variable);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public void setListener(@Nullable FolderAdapter.OnFolderSelectedListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 is in neither mask of executeBindings, so a new listener causes a pass that
            // writes nothing; the click path reads this.listener directly.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setMedia(@Nullable FolderMedia media) {
        this.media = media;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // fired when the card is clicked; passes the folder name to the listener
    @Override
    public final void onItemClicked(int id, View view) {
        // Both fields are read at tap time, so the latest listener and media apply, and a missing
        // listener or missing media makes the tap do nothing. The id is ignored because only one
        // ClickListener is created.
        FolderMedia folder = this.media;
        FolderAdapter.OnFolderSelectedListener listener = this.listener;
        if (listener != null) {
            if (folder != null)
                listener.onFolderSelected(folder.getFolderName());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // initialize fields
        FolderMedia folder = media;
        FolderAdapter.OnFolderSelectedListener listener = this.listener;

        // set values
        Files thumbnailFiles; // file object of the thumbnail
        String folderName = null; // get name of the folder
        String imageUrl = null; // get folder thumbnail photo

        // media changed
        if ((dirtyFlags & 6L) != 0) {
            // With no media, or media without a thumbnail, the name and URL stay null, and those
            // nulls are still handed to the views below.
            if (folder != null) {
                folderName = folder.getFolderName();
                thumbnailFiles = folder.getThumbnail();
                if (thumbnailFiles != null) {
                    imageUrl = thumbnailFiles.getFile(); // get actual thumbnail photo url
                }
            }
        }

        // Example: setMedia with a folder whose thumbnail has a file URL sets bit 2, and 2 & 6 is
        // non-zero, so that URL goes to loadThumbnailAsync and the folder name to the label.
        if ((dirtyFlags & 6L) != 0) {
            // bind the thumbnail and the folder name
            ViewBindings.loadThumbnailAsync(this.imageView,
                    imageUrl);
            TextViewBindingAdapter.setText(this.folderNameView, folderName);
        }

        if ((dirtyFlags & 4L) != 0) {
            // attach click listener to the cardview
            this.cardView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

}
