/*
 * When the focus-ring animation ends, sets the ring white if the focus area was accepted, and
 * schedules ClearFocusRunnable to hide the ring 600 ms later.
 */
package app.android.qluework.polisi110.utils.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;

class FocusAnimationListener extends AnimatorListenerAdapter {
	final CameraPreview preview;
	final boolean resetColor;

	FocusAnimationListener(CameraPreview preview, boolean resetColor) {
		this.preview = preview;
		this.resetColor = resetColor;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (resetColor) {
			final DrawingView dv = preview.drawingView;
			dv.setColor(Color.WHITE);
		}
		preview.handler.postDelayed(preview.clearFocusRunnable, 600);
	}
}
