/*
 * Tracks the fade started by ShowcaseClickListener. It clears isAnimationDone for the run,
 * advances currentStep and redraws at the repeat point, where the view is fully transparent, and
 * reopens clicks when the fade-in ends.
 */
package app.android.qluework.polisi110.ui.showcase;

import android.view.animation.Animation;

class ShowcaseAnimationListener implements Animation.AnimationListener {

    final ShowcaseActivity activity;

    ShowcaseAnimationListener(ShowcaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.isAnimationDone = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isAnimationDone = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        activity.currentStep++;
        activity.showCurrentStep();
    }
}
