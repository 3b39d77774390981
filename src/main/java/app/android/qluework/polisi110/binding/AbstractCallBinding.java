/*
 * Holds the views of a call screen layout, plus one caller string that can be bound. A subclass
 * looks the views up and passes them to the constructor here, and each is then fixed in a final
 * field. The subclass also implements setCaller, which stores the string and schedules a refresh
 * of the views.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractCallBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnCall;

  @NonNull
  public final FloatingActionButton btnCallEnd;

  @NonNull
  public final FloatingActionButton btnMute;

  @NonNull
  public final FloatingActionButton btnSwitchCamera;

  @NonNull
  public final ImageView callAvatar;

  @NonNull
  public final ConstraintLayout layoutIncoming;

  @NonNull
  public final LinearLayout menuButton;

  @NonNull
  public final TextView lblIncomingCall;

  @NonNull
  public final TextView tvCaller;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final WebView webView;

  /**
   * Written only through the subclass's setCaller; the subclass reads it during its binding pass
   * instead of views reading it directly.
   */
  @Bindable
  protected String caller;

  /**
   * Each view argument is stored in the field of the same name and is expected to be non-null, as
   * the annotations declare; the component, root and local field count go straight to
   * ViewDataBinding.
   */
  protected AbstractCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnCall, FloatingActionButton btnCallEnd, FloatingActionButton btnMute,
      FloatingActionButton btnSwitchCamera, ImageView callAvatar,
      ConstraintLayout layoutIncoming, TextView lblIncomingCall, LinearLayout menuButton,
      TextView tvCaller, TextView tvPosition, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnCallEnd = btnCallEnd;
    this.btnMute = btnMute;
    this.btnSwitchCamera = btnSwitchCamera;
    this.callAvatar = callAvatar;
    this.layoutIncoming = layoutIncoming;
    this.tvCaller = tvCaller;
    this.menuButton = menuButton;
    this.lblIncomingCall = lblIncomingCall;
    this.tvPosition = tvPosition;
    this.webView = webView;
  }

  /**
   * Implementations must store the value, which may be null, and request a rebind so that
   * dependent views pick it up.
   */
  public abstract void setCaller(@Nullable String caller);
}
