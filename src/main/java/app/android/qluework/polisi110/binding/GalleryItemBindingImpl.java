/*
 * Fills a gallery cell from its Files entry and forwards taps to an OnImageSelectedListener.
 * setListener and setFiles set dirty bits 0x1 and 0x2 and request a rebind, and invalidateAll uses
 * 0x4. executeBindings reloads the thumbnail when a new file or a full invalidation is pending,
 * and attaches the card's click listener on invalidation. A tap then reaches onItemClicked, which
 * hands the current file to the current listener. No observable fields are watched, so
 * onFieldChange never marks anything dirty.
 */
package app.android.qluework.polisi110.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

public class GalleryItemBindingImpl extends GalleryItemBinding implements app.android.qluework.polisi110.chat.listener.ClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the play overlay is found by id. The card and thumbnail are found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_play, 2);
    }
    // pending-change bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GalleryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: card 0, thumbnail 1, play overlay 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.android.qluework.polisi110.chat.listener.ClickListener(this, 1);
        // The card listener created above calls back into onItemClicked, which ignores the index.
        // This first pass attaches that listener and loads the thumbnail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone suffices, since it sits in both the thumbnail mask 0x6 and the click
                // mask 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 11 and 23 are the ids setListener and setFiles pass to notifyPropertyChanged. Any
            // other id returns false.
            if (11 == variableId) {
                setListener((app.android.qluework.polisi110.ui.media.gallery.images.ImagesAdapter.OnImageSelectedListener) variable);
            }
            else if (23 == variableId) {
                setFiles((app.android.qluework.polisi110.data.remote.model.files.Files) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable app.android.qluework.polisi110.ui.media.gallery.images.ImagesAdapter.OnImageSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither mask in executeBindings, so a new listener causes no view
            // work; taps read mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFiles(@Nullable app.android.qluework.polisi110.data.remote.model.files.Files Files) {
        this.mFiles = Files;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so a new file reloads the thumbnail.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.android.qluework.polisi110.ui.media.gallery.images.ImagesAdapter.OnImageSelectedListener listener = mListener;
        app.android.qluework.polisi110.data.remote.model.files.Files files = mFiles;
        java.lang.String filesFile = null;

        // With a null Files, filesFile stays null and the thumbnail loader receives null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (files != null) {
                    // read files.file
                    filesFile = files.getFile();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                app.android.qluework.polisi110.binding2.ViewBindings.loadThumbnailAsync(this.thumbnail, filesFile);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on full invalidation. It stays correct across setter calls because the
            // callback reads both fields at tap time.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, View view) {
        // listener
        app.android.qluework.polisi110.ui.media.gallery.images.ImagesAdapter.OnImageSelectedListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // files
        app.android.qluework.polisi110.data.remote.model.files.Files files = mFiles;



        // With no listener the tap is dropped. files may still be null and is passed on as it is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onFileSelected(files);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
