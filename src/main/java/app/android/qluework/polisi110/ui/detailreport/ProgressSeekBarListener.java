/*
 * Keeps the three-step status bar (0 waiting, 1 processing, 2 complete) in line with the report in
 * issueLiveData; only the release of a drag has logic. Dragging past the current step fires
 * followUpEvent when the report is executable, and otherwise the bar snaps back; it can never be
 * left behind the current step.
 */
package app.android.qluework.polisi110.ui.detailreport;

import android.widget.SeekBar;

import app.android.qluework.polisi110.common.constants.AppConstants;

class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final DetailReportViewModel viewModel;

    ProgressSeekBarListener(DetailReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int i,
                                  boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    // Snaps the bar back to the current status unless a follow-up can be started
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Waiting: releasing at 1 or 2 on an executable report starts a follow-up, and any other
        // release returns to 0.
        if (viewModel.issueLiveData.getValue().getProgress().getType().equals(AppConstants.waitStatus)) {
            if (seekBar.getProgress() >= 1
                    && viewModel.issueLiveData.getValue().isExecutable()) {
                viewModel.followUpEvent.call();
            } else {
                seekBar.setProgress(0);
            }
        } else if (viewModel.issueLiveData.getValue().getProgress().getType().equals(AppConstants.processStatus)) {
            // Processing: releasing at 0 or 1 settles on 1, and releasing at 2 starts a follow-up
            // only for an executable report, otherwise back to 1.
            if (seekBar.getProgress() <= 1) {
                seekBar.setProgress(1);
            } else if (viewModel.issueLiveData.getValue().isExecutable()) {
                viewModel.followUpEvent.call();
            } else {
                seekBar.setProgress(1);
            }
        } else {
            // Any other status, such as complete, pins the bar at 2.
            if (seekBar.getProgress() < 2) {
                seekBar.setProgress(2);
            }
        }
    }
}
