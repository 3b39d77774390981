/*
 * A countdown that drives CameraFragment's progress bar. Each tick adds one to loadingBar's
 * progress, and the end of the countdown calls stopRecording on the same fragment.
 */
package app.android.qluework.polisi110.ui.media.camera;

import android.os.Build;
import android.os.CountDownTimer;

class CameraProgressTimer extends CountDownTimer {
    final CameraFragment cameraFragment;

    CameraProgressTimer(CameraFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.cameraFragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The animated setProgress(int, boolean) overload exists from API 24 (N); older versions
        // set the value without animation. For example, 10000 ms at a 1000 ms interval gives
        // roughly ten increments.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            cameraFragment.binding.loadingBar.setProgress(cameraFragment.binding.loadingBar.getProgress() + 1 ,true);
        } else {
            cameraFragment.binding.loadingBar.setProgress(cameraFragment.binding.loadingBar.getProgress() + 1);
        }
    }

    @Override
    public void onFinish() {
        cameraFragment.stopRecording();
    }
}
