/*
 * Hides the focus ring with an empty rectangle, then drops any further pending posts of itself,
 * since CameraPreview.clearFocusRunnable is this same instance.
 */
package app.android.qluework.polisi110.utils.camera;

import android.graphics.Rect;

class ClearFocusRunnable implements Runnable {
	final CameraPreview preview;

	ClearFocusRunnable(CameraPreview preview) {
		this.preview = preview;
	}

	@Override
	public void run() {
		if (preview.drawingView != null) {
			preview.drawingView.show(false, new Rect(0, 0, 0, 0));
			preview.drawingView.invalidate();
		}
		preview.handler.removeCallbacks(preview.clearFocusRunnable);
	}
}
