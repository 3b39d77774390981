/*
 * Adds pinch zoom between 1x and 4x and one-finger panning to an image view. A scale detector and
 * a gesture detector both receive every touch and share one Matrix and the current scale. The
 * first scale step copies the fitted image matrix and switches to MATRIX scaling, and coming back
 * to 1x switches to FIT_CENTER again. onTouchEvent always consumes the touch.
 */
package app.android.qluework.polisi110.utils.qiscus.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with two fingers (up to four times) and pans while zoomed; back at
 * full size the image fits the view again. While zoomed it keeps the touches from a parent pager.
 */
public class QiscusTouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Exactly 1f means fitted; the clamp in onScale yields 1f exactly, which keeps the equality
     * checks reliable.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector panDetector;

    public QiscusTouchImageView(Context context) {
        super(context);
        init(context);
    }

    public QiscusTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QiscusTouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scale == 1f) {
                    // Zooming starts from the fitted image.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // Example: scale 2 and a factor of 3 give min(4, 6) = 4, so the matrix is scaled
                // by 4 / 2 = 2 around the fingers' focus point, keeping the matrix at the new
                // scale relative to the fitted image.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                matrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
                scale = newScale;
                if (scale == 1f) {
                    // Any pan offset left in the matrix is dropped here, since the next zoom
                    // copies the fitted matrix afresh.
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
        panDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the previous position minus the new one, so they are
                // negated to move the image with the finger; at 1x nothing moves.
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        panDetector.onTouchEvent(event);
        // While zoomed or during a pinch the parent may not intercept, so a pager does not turn
        // the page mid-gesture.
        getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        return true;
    }
}
