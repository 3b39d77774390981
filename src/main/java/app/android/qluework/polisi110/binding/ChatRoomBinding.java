/*
 * Holds the chat room header's views (app bar, back arrow, room image, toolbar, room name and
 * typing line) and a frame for the screen's content. It also holds the ChatRoomViewModel these
 * views show. The constructor only stores the view references it is handed. setViewModel is
 * abstract, so the concrete binding decides how a new model is stored and applied to the views.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.android.qluework.polisi110.ui.chat.chatroom.ChatRoomViewModel;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTyping;

  /**
   * Bindable model slot. ChatRoomBindingImpl reads it during each binding pass and again at
   * toolbar click time, and treats null as "nothing to show or call".
   */
  @Bindable
  protected ChatRoomViewModel mViewModel;

  /**
   * tvTyping comes before tvRoomName here, the reverse of the field order, so callers must pass
   * the two text views in this order.
   */
  protected ChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView back, FrameLayout fragmentContainer,
      CircleImageView image, Toolbar toolbar, TextView tvTyping, TextView tvRoomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.image = image;
    this.toolbar = toolbar;
    this.tvTyping = tvTyping;
    this.tvRoomName = tvRoomName;
  }

  public abstract void setViewModel(@Nullable ChatRoomViewModel viewModel);
}
