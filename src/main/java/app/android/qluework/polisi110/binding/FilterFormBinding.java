/*
 * Holds a sort/filter form's views: apply and reset buttons, a two-option radio group, a title
 * text and a plain view. It also holds the SortViewModel they are bound to, which is set through
 * the abstract setFilter.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.chat.sort.SortViewModel;

public abstract class FilterFormBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  /**
   * rg and its two items are annotated nullable, unlike the other views, so code touching them
   * must check for null first.
   */
  @Nullable
  public final RadioGroup rg;

  @Nullable
  public final RadioButton rgItem1;

  @Nullable
  public final RadioButton rgItem2;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final View view;

  @Bindable
  protected SortViewModel mFilter;

  /**
   * Stores the seven views in the order given. _localFieldCount is the number of observable slots
   * the concrete binding watches.
   */
  protected FilterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, Button btnReset, RadioGroup rg, RadioButton rgItem1, RadioButton rgItem2,
      TextView tvFilter, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.rg = rg;
    this.rgItem1 = rgItem1;
    this.rgItem2 = rgItem2;
    this.tvFilter = tvFilter;
    this.view = view;
  }

  public abstract void setFilter(@Nullable SortViewModel filter);
}
