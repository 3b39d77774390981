/*
 * Connects a TextureView's surface lifecycle to CameraFragment. When a surface appears, it is
 * stored on the fragment, and then either startCamera or onSwitchCameraClick(null) runs, depending
 * on the captured flag. Size changes and frame updates are ignored.
 */
package app.android.qluework.polisi110.ui.media.camera;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

class CameraSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    final CameraFragment cameraFragment;

    CameraSurfaceTextureListener(CameraFragment fragment) {
        this.cameraFragment = fragment;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        // The texture is stored before either branch so that startCamera and onSwitchCameraClick
        // can find it on the fragment.
        cameraFragment.surfaceTexture = surfaceTexture;
        // After a capture, a reappearing surface goes through onSwitchCameraClick(null) instead of
        // startCamera.
        if (!cameraFragment.captured) {
            cameraFragment.startCamera();
        } else {
            cameraFragment.onSwitchCameraClick(null);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself; releasing it
        // is left to whoever holds it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
