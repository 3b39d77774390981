/*
 * Declares the chat room screen's views as public final fields, plus a protected ChatRoomViewModel
 * slot. A generated subclass supplies the views through the constructor and implements
 * setViewModel. ChatInputWatcher reads messageInput and viewModel through that subclass to push
 * typed text into the view model.
 */
package app.android.qluework.polisi110.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.ui.chat.chatroom.comments.ChatRoomViewModel;

public abstract class ChatRoomFragmentBinding extends ViewDataBinding {
    public final ImageView attachButton;

    public final ImageView cameraButton;

    public final LinearLayout inputBar;

    /**
     * The text field whose content ChatInputWatcher copies into the view model's messageText on
     * every change.
     */
    public final EditText messageInput;

    public final LinearLayout emojiContainer;

    public final ImageView galleryButton;

    public final ImageView micButton;

    public final ImageView stickerButton;

    public final ImageView locationButton;

    public final ImageView documentButton;

    public final ImageView videoButton;

    public final LinearLayout optionsPanel;

    public final LinearLayout replyPanel;

    public final LinearLayout mediaPanel;

    public final LinearLayout footerPanel;

    public final LinearLayout headerPanel;

    public final LinearLayout sendPanel;

    public final ProgressBar progressBar;

    public final RecyclerView messageList;

    public final TextView titleText;

    public final TextView timeText;

    public final TextView nameText;

    public final TextView statusText;

    public final TextView dateText;

    public final TextView senderText;

    public final TextView countText;

    /**
     * Stays null until setViewModel runs. ChatInputWatcher checks for null here and skips the
     * update rather than failing.
     */
    protected ChatRoomViewModel viewModel;

    /**
     * The first three arguments pass straight to ViewDataBinding; the rest are stored in the order
     * given. Seven ImageView, eight LinearLayout and seven TextView parameters share types, so a
     * subclass that passes two of them in the wrong order still compiles but wires the wrong view
     * to the field. The caller must keep the parameter order exactly as declared.
     */
    protected ChatRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView attachButton, ImageView cameraButton, LinearLayout inputBar,
                               EditText messageInput, LinearLayout emojiContainer, ImageView galleryButton,
                               ImageView micButton, ImageView stickerButton, ImageView locationButton,
                               ImageView documentButton, ImageView videoButton, LinearLayout optionsPanel,
                               LinearLayout replyPanel, LinearLayout mediaPanel, LinearLayout footerPanel,
                               LinearLayout headerPanel, LinearLayout sendPanel, ProgressBar progressBar,
                               RecyclerView messageList, TextView titleText, TextView timeText,
                               TextView nameText, TextView statusText, TextView dateText,
                               TextView senderText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachButton = attachButton;
        this.cameraButton = cameraButton;
        this.inputBar = inputBar;
        this.messageInput = messageInput;
        this.emojiContainer = emojiContainer;
        this.galleryButton = galleryButton;
        this.micButton = micButton;
        this.stickerButton = stickerButton;
        this.locationButton = locationButton;
        this.documentButton = documentButton;
        this.videoButton = videoButton;
        this.optionsPanel = optionsPanel;
        this.replyPanel = replyPanel;
        this.mediaPanel = mediaPanel;
        this.footerPanel = footerPanel;
        this.headerPanel = headerPanel;
        this.sendPanel = sendPanel;
        this.progressBar = progressBar;
        this.messageList = messageList;
        this.titleText = titleText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.senderText = senderText;
        this.countText = countText;
    }

    /**
     * Implementations decide how the model is stored and whether a rebind is requested. The
     * watcher only works once a model has been supplied here.
     */
    public abstract void setViewModel(ChatRoomViewModel viewModel);
}
