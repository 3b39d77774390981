/*
 * Starts the shared fade on the frame for a tap only when isAnimationDone is true. Taps during the
 * 600 ms fade are dropped, and each fade repeats once, so it advances exactly one step.
 */
package app.android.qluework.polisi110.ui.showcase;

import android.view.View;
import android.view.animation.AlphaAnimation;

class ShowcaseClickListener implements View.OnClickListener {

    final ShowcaseActivity activity;

    final AlphaAnimation animation;

    ShowcaseClickListener(ShowcaseActivity activity, AlphaAnimation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View v) {
        if (activity.isAnimationDone) {
            activity.frameLayout.startAnimation(animation);
        }
    }
}
