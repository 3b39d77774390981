/*
 * Draws one filled circle whose centre sits two thirds of the way down the view and whose radius
 * is half the view's width, so its upper arc spans the full width. All four constructors end in
 * init, which prepares the shared paint, and onDraw rebuilds the shared path from the current size
 * on every pass.
 */
package app.android.qluework.polisi110.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.android.qluework.polisi110.R;

public class SemiCircleShowcase extends View {
    private Path path;
    private Paint paint;

    public SemiCircleShowcase(Context context) {
        super(context);
        init();
    }

    public SemiCircleShowcase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SemiCircleShowcase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SemiCircleShowcase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Sets up the fill paint in the colour resource and a transparent background, so only the
     * circle is painted.
     */
    private void init() {
        path = new Path();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.cream_brulee));
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // addCircle appends to the path, so without the reset every redraw would add another
        // circle. Example: a 300 by 240 view gives centre (150, 160) and radius 150, all in
        // integer arithmetic.
        path.reset();
        path.addCircle(getWidth() / 2
                , getHeight() * 2 / 3
                , getWidth() / 2
                , Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
