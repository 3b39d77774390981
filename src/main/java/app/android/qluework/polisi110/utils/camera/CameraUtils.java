/*
 * Static camera helpers: they pick a preview size close to a view, release a camera off the
 * calling thread, and convert the display rotation to degrees.
 */
package app.android.qluework.polisi110.utils.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

public class CameraUtils {

	public static Camera.Size getOptimalPreviewSize(Camera.Parameters parameters, int width, int height) {
		return getOptimalSize(parameters.getSupportedPreviewSizes(), width, height);
	}

	/**
	 * The runnable runs on the new thread after the release attempt, even when camera is null or
	 * release throws.
	 */
	public static void releaseCameraThen(final Camera camera, final Runnable runnable) {
		new Thread(() -> {
			if (camera != null) {
				try {
					camera.release();
				} catch (Exception ignored) {
				}
			}
			runnable.run();
		}).start();
	}

	private static Camera.Size getOptimalSize(List<Camera.Size> sizes, int width, int height) {
		final double ASPECT_TOLERANCE = 0.1;
		// The target is height/width while sizes are compared as width/height, so a 1080x1920 view
		// (1.78) matches a 1920x1080 size. Among sizes within 0.1 of the target, the one whose
		// height is nearest 1920 wins.
		double targetRatio = (double) height / width;

		if (sizes == null) return null;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		int targetHeight = height;

		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
			if (Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		// Try again with more loose limits
		if (optimalSize == null) {
			// If no size is within tolerance, the nearest height wins regardless of ratio; an
			// empty list still returns null.
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return optimalSize;
	}

	public static int getDisplayRotation(Activity activity) {
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		switch (rotation) {
			case Surface.ROTATION_0:
				return 0;
			case Surface.ROTATION_90:
				return 90;
			case Surface.ROTATION_180:
				return 180;
			case Surface.ROTATION_270:
				return 270;
		}
		return 0;
	}
}
