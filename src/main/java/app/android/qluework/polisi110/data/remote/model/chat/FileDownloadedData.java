package app.android.qluework.polisi110.data.remote.model.chat;

/**
 * EventBus event for a chat file that finished downloading.
 */
public class FileDownloadedData {
}
