package app.android.qluework.polisi110.ui.chat.chat;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.qiscus.sdk.chat.core.QiscusCore;

/**
 * The chat tabs show only once the Qiscus user is set up; until then the empty container shows.
 */
public class ChatViewModel extends ViewModel {
    public final ObservableBoolean chatNotif = new ObservableBoolean(QiscusCore.hasSetupUser());
}
