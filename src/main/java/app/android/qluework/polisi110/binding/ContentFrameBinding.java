/*
 * Abstract data-binding base for a layout that pairs an included bottom-navigation binding with a
 * FrameLayout content frame; subclasses pass both views to the constructor.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {

    @NonNull
    public final BaseBottomNavBinding includedToolbar;

    @NonNull
    public final FrameLayout contentFrame;

    protected ContentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseBottomNavBinding includedToolbar, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedToolbar = includedToolbar;
        // Registers the included binding as contained, so its rebinds run as part of this
        // binding's.
        setContainedBinding(this.includedToolbar);
        this.contentFrame = contentFrame;
    }
}
