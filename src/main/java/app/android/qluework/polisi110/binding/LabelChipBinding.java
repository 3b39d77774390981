/*
 * Base binding for a label chip: a FrameLayout root plus three bindable inputs, which are the
 * Label record, a name string and a selected flag. All three setters are abstract;
 * LabelItemBindingImpl stores each value, sets its dirty bit and schedules a refresh.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelChipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @Bindable
  protected app.android.qluework.polisi110.data.local.db.model.label.Label mLabel;

  @Bindable
  protected String mName;

  /**
   * Boxed, so it can be null; LabelItemBindingImpl treats null as not selected.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Stores the single root view. _localFieldCount is the number of observable slots the concrete
   * binding watches.
   */
  protected LabelChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setLabel(@Nullable app.android.qluework.polisi110.data.local.db.model.label.Label label);

  public abstract void setName(@Nullable String name);

  public abstract void setSelected(@Nullable Boolean selected);
}
