/*
 * Draws one dot per pager page and a filled dot for the current page that slides between dots as
 * the pager scrolls. setViewPager subscribes the view to page changes and to the adapter's data
 * changes. The page callbacks store page and offset in the shared IndicatorState and redraw, and
 * onDraw lays out the dots from the adapter's count at every draw.
 */
package app.android.qluework.polisi110.utils.view.circlepageindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.R;

/**
 * One dot per page of a ViewPager, centred in the view; the current page's dot is filled and
 * follows the pager while it scrolls. The pager's adapter must be set before setViewPager.
 */
public class CirclePageIndicator extends View implements CirclePageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * currentPage plus pageOffset is the filled dot's position in dot units; the offset stays from
     * 0 up to below 1.
     */
    private final IndicatorState state = new IndicatorState();
    private final float radius;
    private ViewPager viewPager;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels; at density 2 the radius is 6 px.
        radius = 3 * getResources().getDisplayMetrics().density;
        pagePaint.setColor(ContextCompat.getColor(context, R.color.greyishTwo));
        currentPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Pages added or removed later change the number of dots.
        viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }
        });
        state.currentPage = viewPager.getCurrentItem();
        state.pageOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float spacing = radius * 3;
        // Centres the row: radius 6, spacing 18, three pages, width 100 give left (100 - 36) / 2 =
        // 32, dots at 32, 50 and 68.
        float left = (getWidth() - (count - 1) * spacing) / 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, centerY, radius, pagePaint);
        }
        if (count > 0) {
            // On page 1 halfway to page 2 the filled dot sits at 32 + 1.5 × 18 = 59, between the
            // second and third dots.
            canvas.drawCircle(left + (state.currentPage + state.pageOffset) * spacing, centerY, radius, currentPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While swiping, position is the leftmost visible page and the offset grows toward the
        // next.
        state.currentPage = position;
        state.pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        state.currentPage = position;
        // Clears the offset so the filled dot rests exactly on the selected page.
        state.pageOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
    }
}
