/*
 * Binds a camera recording layout to a CameraFragment. Once the fragment is set as the mediaItem
 * variable, a rebind attaches click and long-click delegates that forward events from the layout's
 * views to fragment methods. Dirty bit 0x1 marks a new fragment and 0x2 marks a full invalidation;
 * setMediaItem and invalidateAll set them and request a rebind. executeBindings reads and clears
 * the bits under the object lock before touching any view. Each of the five delegate classes is
 * created at most once per binding and pointed at the current fragment on each rebind.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.R;

public class CameraRecordBinding extends MediaViewBinding {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 0 to 4 hold views that are located
     * by binding tags rather than by these ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.camera_preview, 5);
        sViewsWithIds.put(R.id.drawingView, 6);
        sViewsWithIds.put(R.id.vv_file, 7);
        sViewsWithIds.put(R.id.tv_take_vid_info, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.iv_switchCamera, 10);
        sViewsWithIds.put(R.id.iv_flash, 11);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached listener delegates
    private app.android.qluework.polisi110.binding.CameraRecordBinding.CaptureClickListener mCaptureClickListener;
    private app.android.qluework.polisi110.binding.CameraRecordBinding.RecordStartLongClickListener mRecordStartLongClickListener;
    private app.android.qluework.polisi110.binding.CameraRecordBinding.PlayRecordedVideoListener mPlayRecordedVideoListener;
    private app.android.qluework.polisi110.binding.CameraRecordBinding.FlashClickListener mFlashClickListener;
    private app.android.qluework.polisi110.binding.CameraRecordBinding.SwitchCameraClickListener mSwitchCameraClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2 before the
     * first rebind.
     */
    private long mDirtyFlags = -1L;

    public CameraRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve is the slot count, indices 0 to 11, covering the five tagged views and the seven
        // id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CameraRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields because this layout watches no observables. Each cast
        // assumes its slot holds that view type; a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (app.android.qluework.polisi110.utils.camera.CameraPreview) bindings[5]
                , (app.android.qluework.polisi110.utils.camera.DrawingView) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.VideoView) bindings[7]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // tags free.
        this.playButton.setTag(null);
        this.previewFrame.setTag(null);
        this.overlayFrame.setTag(null);
        this.closeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);

        // Schedules the first pass so the listeners are set even if setMediaItem is never called.
        // With no fragment, all five listeners become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x2 on its own already selects both update blocks
            // in executeBindings, so dropping a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a setter or invalidation ran after the last executeBindings,
            // which resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 20 is the only one this layout accepts. The cast throws
            // ClassCastException for a value that is not a CameraFragment. Any other id returns
            // false, telling the caller the variable was not applied.
            if (20 == variableId) {
                setMediaItem((app.android.qluework.polisi110.ui.media.camera.CameraFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMediaItem(app.android.qluework.polisi110.ui.media.camera.CameraFragment MediaItem) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new fragment.
        this.mediaItem = MediaItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 20, the same id setVariable accepts.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter running during the view
            // updates raises fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read into a local once, so all five delegates point at the same fragment
        // even if the setter runs meanwhile.
        app.android.qluework.polisi110.ui.media.camera.CameraFragment mediaItem = this.mediaItem;
        app.android.qluework.polisi110.binding.CameraRecordBinding.CaptureClickListener captureClickListener = null;
        app.android.qluework.polisi110.binding.CameraRecordBinding.RecordStartLongClickListener recordStartLongClickListener = null;
        app.android.qluework.polisi110.binding.CameraRecordBinding.PlayRecordedVideoListener playRecordedVideoListener = null;
        app.android.qluework.polisi110.binding.CameraRecordBinding.SwitchCameraClickListener switchCameraClickListener = null;
        app.android.qluework.polisi110.binding.CameraRecordBinding.FlashClickListener flashClickListener = null;

        // Mask 0x3 matches either a new fragment (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // When the fragment is null the five locals stay null, so the block below removes
                // every listener from the views.
                if (mediaItem != null) {
                    // read mediaItem::onCaptureClick
                    app.android.qluework.polisi110.binding.CameraRecordBinding.CaptureClickListener captureDelegate = (mCaptureClickListener == null) ? (mCaptureClickListener = new app.android.qluework.polisi110.binding.CameraRecordBinding.CaptureClickListener()) : mCaptureClickListener;
                    // read mediaItem::playRecordedVideo
                    app.android.qluework.polisi110.binding.CameraRecordBinding.PlayRecordedVideoListener playVideoDelegate = (mPlayRecordedVideoListener == null) ? (mPlayRecordedVideoListener = new app.android.qluework.polisi110.binding.CameraRecordBinding.PlayRecordedVideoListener()) : mPlayRecordedVideoListener;
                    // read mediaItem::onSwitchCameraClick
                    app.android.qluework.polisi110.binding.CameraRecordBinding.SwitchCameraClickListener switchCameraDelegate = (mSwitchCameraClickListener == null) ? (mSwitchCameraClickListener = new app.android.qluework.polisi110.binding.CameraRecordBinding.SwitchCameraClickListener()) : mSwitchCameraClickListener;
                    // read mediaItem::onFlashClick
                    app.android.qluework.polisi110.binding.CameraRecordBinding.FlashClickListener flashDelegate = (mFlashClickListener == null) ? (mFlashClickListener = new app.android.qluework.polisi110.binding.CameraRecordBinding.FlashClickListener()) : mFlashClickListener;
                    // read mediaItem::onRecordStart
                    app.android.qluework.polisi110.binding.CameraRecordBinding.RecordStartLongClickListener recordStartDelegate = (mRecordStartLongClickListener == null) ? (mRecordStartLongClickListener = new app.android.qluework.polisi110.binding.CameraRecordBinding.RecordStartLongClickListener()) : mRecordStartLongClickListener;

                    // Inside this branch the fragment is non-null, so each setValue returns its
                    // own delegate.
                    captureClickListener = captureDelegate.setValue(mediaItem);
                    recordStartLongClickListener = recordStartDelegate.setValue(mediaItem);
                    playRecordedVideoListener = playVideoDelegate.setValue(mediaItem);
                    switchCameraClickListener = switchCameraDelegate.setValue(mediaItem);
                    flashClickListener = flashDelegate.setValue(mediaItem);
                }
        }
        // This uses the same mask as the block above, so listeners are only reassigned on passes
        // that computed them.
        if ((dirtyFlags & 0x3L) != 0) {
            // playButton carries two listeners: a tap goes to onCaptureClick and a long press goes
            // to onRecordStart.
            this.playButton.setOnClickListener(captureClickListener);
            this.playButton.setOnLongClickListener(recordStartLongClickListener);
            // previewFrame forwards to onSwitchCameraClick, overlayFrame to onFlashClick, and
            // closeView to playRecordedVideo.
            this.previewFrame.setOnClickListener(switchCameraClickListener);
            this.overlayFrame.setOnClickListener(flashClickListener);
            this.closeView.setOnClickListener(playRecordedVideoListener);
        }
    }

    /**
     * Each delegate holds one fragment reference and forwards its single callback with the clicked
     * view. setValue returns null for a null fragment, so the view ends up with no listener.
     */
    public static class SwitchCameraClickListener implements android.view.View.OnClickListener{
        private app.android.qluework.polisi110.ui.media.camera.CameraFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSwitchCameraClick(arg0); 
        }

        public app.android.qluework.polisi110.binding.CameraRecordBinding.SwitchCameraClickListener setValue(app.android.qluework.polisi110.ui.media.camera.CameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class FlashClickListener implements android.view.View.OnClickListener{
        private app.android.qluework.polisi110.ui.media.camera.CameraFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFlashClick(arg0); 
        }

        public app.android.qluework.polisi110.binding.CameraRecordBinding.FlashClickListener setValue(app.android.qluework.polisi110.ui.media.camera.CameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class PlayRecordedVideoListener implements android.view.View.OnClickListener{
        private app.android.qluework.polisi110.ui.media.camera.CameraFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.playRecordedVideo(arg0); 
        }

        public app.android.qluework.polisi110.binding.CameraRecordBinding.PlayRecordedVideoListener setValue(app.android.qluework.polisi110.ui.media.camera.CameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class CaptureClickListener implements android.view.View.OnClickListener{
        private app.android.qluework.polisi110.ui.media.camera.CameraFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCaptureClick(arg0); 
        }

        public app.android.qluework.polisi110.binding.CameraRecordBinding.CaptureClickListener setValue(app.android.qluework.polisi110.ui.media.camera.CameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Unlike the other delegates this one returns a value. The fragment's onRecordStart result
     * passes straight to Android, where true marks the long press as consumed so no click follows
     * it.
     */
    public static class RecordStartLongClickListener implements android.view.View.OnLongClickListener{
        private app.android.qluework.polisi110.ui.media.camera.CameraFragment value;
        @Override
        public boolean onLongClick(android.view.View arg0) {
            return this.value.onRecordStart(arg0); 
        }

        public app.android.qluework.polisi110.binding.CameraRecordBinding.RecordStartLongClickListener setValue(app.android.qluework.polisi110.ui.media.camera.CameraFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
