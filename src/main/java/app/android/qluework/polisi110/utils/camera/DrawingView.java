/*
 * Draws the tap-to-focus ring over the camera preview as a stroked rectangle. show sets the base
 * rectangle, grown by 25 px per side, and whether to draw it; animateFocus then shrinks the drawn
 * copy back onto that base. show must run before setScaleView, which reads focusRect.
 */
package app.android.qluework.polisi110.utils.camera;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class DrawingView extends View {

	// Sets up member variables preparing the paint, rectangles, and flags
	private static final AccelerateInterpolator interpolator = new AccelerateInterpolator();
	private Paint paint;
	private boolean drawEnabled = false;
	private RectF scaledRect;
	private RectF focusRect;
	private int radius = 200;

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3f);
		drawEnabled = false;
	}

	public void show(boolean visible, Rect rect) {
		drawEnabled = visible;
		focusRect = new RectF();
		focusRect.set(
				rect.left -25,
				rect.top - 25,
				rect.right + 25,
				rect.bottom + 25
		);

		// scaledRect is what onDraw paints; focusRect stays as the base that setScaleView grows
		// from.
		scaledRect = new RectF(focusRect);

		if (!drawEnabled){
			paint.setColor(Color.WHITE);
		}

		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (drawEnabled) canvas.drawRect(scaledRect, paint);
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setRadius(int radius) {
		this.radius = radius;
		invalidate();
	}

	public void setScaleView(int scale){
		scaledRect.set(
				focusRect.left - scale,
				focusRect.top - scale,
				focusRect.right + scale,
				focusRect.bottom + scale
		);

		invalidate();
	}

	public void animateFocus(Animator.AnimatorListener listener){
		// ObjectAnimator calls setRadius and setScaleView by property name. scaleView runs from 25
		// to 0, so the 550 px ring from CameraPreview starts at 600 px and ends at 550 px. The
		// listener sits on the radius animator, which has the same duration.
		final ObjectAnimator animator = ObjectAnimator.ofInt(this, "radius", 8, 200);
		animator.setInterpolator(interpolator);
		animator.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
		animator.addListener(listener);
		animator.start();

		final ObjectAnimator animatorFocus = ObjectAnimator.ofInt(this, "scaleView", 25, 0);
		animatorFocus.setInterpolator(interpolator);
		animatorFocus.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
		animatorFocus.start();
	}
}
