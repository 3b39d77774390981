/*
 * Raises the toolbar while the list is scrolled away from its top and flattens it at the top,
 * checking on every scroll callback.
 */
package app.android.qluework.polisi110.notification;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;

import androidx.recyclerview.widget.RecyclerView;

class ElevationScrollListener extends RecyclerView.OnScrollListener {
    final NotificationFragment fragment;

    ElevationScrollListener(NotificationFragment frag) {
        fragment = frag;
    }

    @Override
    @TargetApi(VERSION_CODES.LOLLIPOP)
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // canScrollVertically(-1) is true whenever content lies above the top edge; setElevation
        // takes pixels, so 8 is raw pixels.
        if (recyclerView.canScrollVertically(-1)) {
            fragment.binding.toolbar.setElevation(8);
        } else {
            fragment.binding.toolbar.setElevation(0);
        }
    }
}
