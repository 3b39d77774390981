/*
 * Exposes the single image view of a label item layout as a final field, set once by the subclass
 * constructor together with the base binding state.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabel;

  protected AbstractLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
  }
}
