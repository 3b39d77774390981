/*
 * Broadcast receiver that makes the fragment's view model reload the chat notification flag each
 * time a broadcast arrives; the intent itself is ignored.
 */
package app.android.qluework.polisi110.chat.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatNotifReceiver extends BroadcastReceiver {

    final ReportListFragment fragment;

    ChatNotifReceiver(ReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.viewModel.loadChatNotif();
    }
}
