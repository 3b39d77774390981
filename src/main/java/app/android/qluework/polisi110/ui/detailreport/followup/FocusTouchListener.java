/*
 * Touch handler for the description field: while the field is focused and holds text, it asks the
 * parent not to intercept touches so the field can scroll its own content, and scroll actions hand
 * interception back and are consumed.
 */
package app.android.qluework.polisi110.ui.detailreport.followup;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener {

    final FollowUpActivity activity;

    FocusTouchListener(FollowUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.binding.descriptionEdit.hasFocus() && !activity.viewModel.isDescriptionEmpty.get()) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_SCROLL:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
            }
        }
        return false;
    }
}
