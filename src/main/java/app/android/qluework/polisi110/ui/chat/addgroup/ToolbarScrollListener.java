/*
 * Scroll hook that slides the activity's action button down out of view on onHide and back to zero
 * translation on onShow. The offset is three button heights plus 16 px; a 56 px button, for
 * example, moves 184 px. It accelerates out and decelerates back.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.android.qluework.polisi110.scroll.HideOnScrollListener;

class ToolbarScrollListener extends HideOnScrollListener {
  final AddMemberChatActivity activity;

  ToolbarScrollListener(AddMemberChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onHide() {
    activity.binding.buttonAction.animate()
        .translationY(activity.binding.buttonAction.getHeight() * 3 + 16)
        .setInterpolator(new AccelerateInterpolator(2))
        .start();
  }

  @Override public void onShow() {
    activity.binding.buttonAction.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
  }
}
