/*
 * Animation callback for the action button's grow animation. The button becomes VISIBLE as the
 * animation starts, so the growth is drawn even after a hide has set it GONE.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.view.View;
import android.view.animation.Animation;

class ShowOnStartListener implements Animation.AnimationListener {
  final AddMemberChatActivity activity;

  ShowOnStartListener(AddMemberChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation animation) {
    activity.binding.buttonAction.setVisibility(View.VISIBLE);
  }

  @Override public void onAnimationEnd(Animation animation) {

  }

  @Override public void onAnimationRepeat(Animation animation) {

  }
}
