/*
 * Abstract ViewDataBinding parent that adds nothing of its own; ConstraintBindingImpl extends it
 * and passes its three constructor arguments straight up.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
