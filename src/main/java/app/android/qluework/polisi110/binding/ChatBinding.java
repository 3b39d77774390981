/*
 * Holds the chat screen's root layout, toolbar, tab strip, pager and fragment container, plus a
 * nullable ChatViewModel slot. A subclass such as ChatBindingImpl supplies setViewModel and
 * decides which of these views show.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.android.qluework.polisi110.ui.chat.chat.ChatViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class ChatBinding extends ViewDataBinding {
//class variables
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
//variable setter
    @Nullable
    protected ChatViewModel viewModel;

    /**
     * Stores the views exactly as passed after the ViewDataBinding super call. Nothing is checked
     * or tagged here; that is left to the subclass constructor.
     */
    protected ChatBinding(Object bindingComponent, View root_, int localFieldCount,
                          FrameLayout fragmentContainer, LinearLayout rootLayout, TabLayout tabLayout,
                          Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root_, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

}
