package app.android.qluework.polisi110.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import app.android.qluework.polisi110.ui.media.CameraViewPager;

/**
 * The detail report's pager: the same pager as CameraViewPager, under the name its layout uses.
 */
public class CustomViewPager extends CameraViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
