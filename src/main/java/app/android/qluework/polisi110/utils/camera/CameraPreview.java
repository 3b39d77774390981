/*
 * A TextureView for a camera preview that adds pinch zoom and tap-to-focus. Touches take effect
 * only once setCamera has supplied a camera. The scale detector feeds ZoomListener, which steps
 * the zoom through applyZoom. Each finger-down maps the tap into the shared focusArea, the single
 * entry of focusAreas, and then starts auto focus. The optional DrawingView shows a focus ring
 * whose animation ends in FocusAnimationListener, which posts ClearFocusRunnable on the
 * main-thread handler to hide it. setPreviewOrientation must match the camera's display
 * orientation for taps to land where they are shown.
 */
package app.android.qluework.polisi110.utils.camera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends TextureView {

	private Camera camera;
	private Camera.Area focusArea;
	private ArrayList<Camera.Area> focusAreas;
	private ScaleGestureDetector scaleDetector;
	private boolean zoomSupported;
	private int maxZoom;
	private int zoomDirection = 1;
	/**
	 * The preview's display orientation in degrees, and whether it is mirrored (front camera), as
	 * setCameraDisplayOrientation gives them; taps are mapped back through both.
	 */
	private int previewOrientation;
	private boolean previewMirrored;
	Handler handler = new Handler(Looper.getMainLooper());

	DrawingView drawingView;

	Runnable clearFocusRunnable = new ClearFocusRunnable(this);

	public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CameraPreview(Context context) {
		super(context);
		init(context);
	}

	private void init(final Context context) {
		scaleDetector = new ScaleGestureDetector(context, new ZoomListener());
		// Weight 1000 is the largest a Camera.Area allows; the rectangle is filled in later by
		// updateFocusArea.
		focusArea = new Camera.Area(new Rect(), 1000);
		focusAreas = new ArrayList<Camera.Area>();
		focusAreas.add(focusArea);
	}


	private class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// The scale factor is a ratio near 1 between successive events. Truncating it gives 1
			// while spreading (1.05) and 0 while pinching (0.95); applyZoom ignores any other
			// value, such as 2.
			zoomDirection = (int) detector.getScaleFactor();
			CameraPreview.this.applyZoom(camera.getParameters());
			return true;
		}
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// With no camera, the event is not consumed and the detector is never fed, so ZoomListener
		// can rely on camera being set.
		if (camera == null) return false;
		scaleDetector.onTouchEvent(event);

		if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
			final float x = event.getX();
			final float y = event.getY();

			// The ring is a 500 px square centred on the tap, in view pixels, separate from the
			// 100-unit square sent to the camera.
			final float touchMajor = 250;
			final float touchMinor = 250;
			final Rect touchRect = new Rect(
					(int) (x - touchMajor),
					(int) (y - touchMinor),
					(int) (x + touchMajor),
					(int) (y + touchMinor));

			final boolean success = updateFocusArea(x, y);
			showFocusRing(touchRect, success);

			if (success) {
				final Camera.Parameters parameters = camera.getParameters();
				autoFocus(parameters);
			}
		}
		return true;
	}

	public void setPreviewOrientation(int degrees, boolean mirrored) {
		previewOrientation = degrees;
		previewMirrored = mirrored;
	}

	private boolean updateFocusArea(float x, float y) {
		int touchMajor = 100;
		int touchMinor = 100;
		// Maps the tap from view pixels to camera area coordinates (-1000..1000, in the sensor's
		// orientation) and gives a 100 unit square centred on it. It is accepted only if every
		// edge lies in -1000..1000. A tap at the view centre gives (-50, -50, 50, 50) and is
		// accepted. A tap at the very edge gives 1050 there and is rejected.
		Matrix toView = new Matrix();
		// Builds the camera-to-view matrix as mirror, rotate, scale 2000 units to the view size,
		// then move the origin to the view centre, and inverts it. On a 1080x1920 view at 0
		// degrees, a tap at (270, 480) maps to (-500, -500) and gives the area (-550, -550, -450,
		// -450).
		toView.setScale(previewMirrored ? -1 : 1, 1);
		toView.postRotate(previewOrientation);
		toView.postScale(getWidth() / 2000f, getHeight() / 2000f);
		toView.postTranslate(getWidth() / 2f, getHeight() / 2f);
		Matrix toCamera = new Matrix();
		toView.invert(toCamera);
		float[] point = {x, y};
		toCamera.mapPoints(point);
		float cx = point[0];
		float cy = point[1];
		int left = (int) (cx - touchMinor / 2);
		int right = (int) (cx + touchMajor / 2);
		int top = (int) (cy - touchMinor / 2);
		int bottom = (int) (cy + touchMajor / 2);

		if (-1000 <= left && left <= 1000
				&& -1000 <= right && right <= 1000
				&& -1000 <= top && top <= 1000
				&& -1000 <= bottom && bottom <= 1000) {
			focusArea.rect.set(left, top, right, bottom);
			return true;
		}
		return false;
	}

	private void autoFocus(Camera.Parameters parameters) {
		List<String> supportedFocusModes = parameters.getSupportedFocusModes();
		if (supportedFocusModes == null || !supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			return;
		}

		// focusAreas holds the same focusArea object that updateFocusArea just set, so the new
		// rectangle goes out with these parameters.
		parameters.setFocusAreas(focusAreas);
		parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		camera.setParameters(parameters);
		// A failed attempt is cancelled, returning focus to default. A successful one is kept.
		camera.autoFocus((success, camera1) -> {
			if (!success) {
				camera1.cancelAutoFocus();
			}
		});
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
		if (camera != null) {
			Camera.Parameters parameters = this.camera.getParameters();
			zoomSupported = parameters.isZoomSupported();

			if (zoomSupported) {
				maxZoom = parameters.getMaxZoom();
			}
		}
	}

	public void setDrawingView(DrawingView view) {
		this.drawingView = view;
	}

	private void showFocusRing(Rect rect, boolean success) {

		if (drawingView == null) return;

		DrawingView dv = drawingView;
		dv.setColor(Color.WHITE);
		dv.show(true, rect);
		dv.animateFocus(new FocusAnimationListener(CameraPreview.this, success));
	}

	private void applyZoom(Camera.Parameters parameters) {
		int zoom = parameters.getZoom();

		// Moves one zoom index per onScale call, kept within 0..maxZoom; maxZoom is read only when
		// the camera reports zoom support.
		if (zoomDirection == 1 && zoom < maxZoom) {
			zoom++;
		} else if (zoomDirection == 0 && zoom > 0) {
			zoom--;
		}

		parameters.setZoom(zoom);
		camera.setParameters(parameters);
	}
}
