/*
 * Holds the views of one chat list row (avatar, content area, time and title) in public final
 * fields, and the bound ChatItemViewModel in mItem, for a subclass that fills and binds them.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.chat.tab.adapter.ChatItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseChatItemBinding extends ViewDataBinding {
  public final CircleImageView avatarView;

  public final LinearLayout contentLayout;

  public final TextView timeView;

  public final TextView titleView;

  /**
   * Set by the subclass's setItem; until the first call it is null.
   */
  protected ChatItemViewModel mItem;

  protected BaseChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, LinearLayout contentLayout, TextView timeView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  /**
   * ChatItemBinding stores the item in mItem, marks it dirty and requests a rebind of the row.
   */
  public abstract void setItem(ChatItemViewModel item);
}
