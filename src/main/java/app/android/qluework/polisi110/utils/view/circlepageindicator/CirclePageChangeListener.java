/*
 * Adds nothing to ViewPager.OnPageChangeListener; it only names that type within the indicator
 * package.
 */
package app.android.qluework.polisi110.utils.view.circlepageindicator;

import androidx.viewpager.widget.ViewPager;

public interface CirclePageChangeListener extends ViewPager.OnPageChangeListener {
}
