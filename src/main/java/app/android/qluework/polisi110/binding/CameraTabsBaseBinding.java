/*
 * Holds typed references to a toolbar, a tab layout with two tab items and a CameraViewPager, all
 * passed in by a subclass after it resolves them from the inflated layout. The fields are final
 * and set only in the constructor. No bindable variables are declared, so a subclass only has to
 * supply the views.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.media.CameraViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class CameraTabsBaseBinding extends ViewDataBinding {
    public final CameraViewPager viewPager;
    public final TabItem tabItemFirst;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TabItem tabItemSecond;

    protected CameraTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabItem tabItemFirst, TabItem tabItemSecond, TabLayout tabLayout, Toolbar toolbar,
        CameraViewPager viewPager) {
        // The superclass is built first; the local field count is how many observables a subclass
        // may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabItemFirst = tabItemFirst;
        this.tabItemSecond = tabItemSecond;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
