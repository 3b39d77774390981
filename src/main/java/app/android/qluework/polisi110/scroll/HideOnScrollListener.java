/*
 * Signals hide after enough downward scrolling and show after enough upward scrolling, adding dy
 * only in the direction that would change the current state.
 */
package app.android.qluework.polisi110.scroll;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HideOnScrollListener extends RecyclerView.OnScrollListener {

    int scrolledDistance = 0;
    private boolean visible = true;

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        // Thresholds are checked before dy is added: while visible, dy 60 then 50 gives 110, and
        // onHide fires on the next callback.
        if (visible && scrolledDistance > 100) {
            onHide();
            scrolledDistance = 0;
            visible = false;
        } else if (!visible && scrolledDistance < -50) {
            onShow();
            scrolledDistance = 0;
            visible = true;
        }

        if ((visible && dy > 0) || (!visible && dy < 0)) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();

}
