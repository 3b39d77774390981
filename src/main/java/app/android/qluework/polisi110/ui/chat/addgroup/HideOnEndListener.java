/*
 * Animation callback for the action button's hide animation. When the animation ends, the button
 * is set GONE, because a view animation alone does not change the view's visibility. Start and
 * repeat need no action.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.view.View;
import android.view.animation.Animation;

class HideOnEndListener implements Animation.AnimationListener {
  final AddMemberChatActivity activity;

  HideOnEndListener(AddMemberChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationEnd(Animation animation) {
    activity.binding.buttonAction.setVisibility(View.GONE);
  }

  @Override public void onAnimationRepeat(Animation animation) {

  }

  @Override public void onAnimationStart(Animation animation) {

  }
}
