/*
 * Holds the view-media screen's state outside the activity. That state is the delete and download
 * flags the layout binds to, the pager adapter the activity hands in, a message LiveData the
 * activity shows as toasts, and a one-shot permission-request event. saveCurrentFile checks
 * whether the Qiscus data store already has a local path for the first file in the adapter. If it
 * has none, it starts downloadFile2; otherwise it posts the already-in-gallery message.
 */
package app.android.qluework.polisi110.ui.viewmedia;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.rx.MediaScanUtils;
import app.android.qluework.polisi110.data.remote.model.files.Files;

import com.qiscus.sdk.chat.core.QiscusCore;
import com.qiscus.sdk.chat.core.data.remote.QiscusApi;

import rx.functions.Action1;

import java.io.File;

public class ViewMediaViewModel extends AndroidViewModel {

	public final ObservableBoolean deleteMode = new ObservableBoolean(false);
	public final ObservableBoolean downloadMode = new ObservableBoolean(false);
	// ViewMediaBinding's names for the two modes: the download button shows with isLoading and
	// the delete button with hasItems.
	public final ObservableBoolean isLoading = downloadMode;
	public final ObservableBoolean hasItems = deleteMode;
	private MediaPagerAdapter adapter;
	private MutableLiveData<String> message = new MutableLiveData<>();
	private SingleLiveEvent<java.lang.Void> permissionRequest = new SingleLiveEvent<>();


	public ViewMediaViewModel(Application application) {
		super(application);
	}

	public void setAdapter(MediaPagerAdapter adapter) {
		this.adapter = adapter;
	}

	public void saveCurrentFile() {
		// setAdapter must have been called first, and getId() must parse as a long or
		// Long.parseLong throws NumberFormatException.
		File localPath = QiscusCore.getDataStore().getLocalPath(Long.parseLong(adapter.getFiles().get(0).getId()));
		if (localPath == null) {
			downloadFile2(adapter.getFiles().get(0));
		} else {
			message.setValue(getApplication().getString(R.string.file_in_gallery));
		}
	}

	public MediaPagerAdapter getAdapter() {
		return adapter;
	}

	public SingleLiveEvent<java.lang.Void> getPermissionRequest() {
		return permissionRequest;
	}

	public MutableLiveData<String> getMessage() {
		return message;
	}

	public void setDownloadMode(Boolean downloadMode) {
		this.downloadMode.set(downloadMode);
		permissionRequest.call();
	}

	public void downloadFile2(Files file) {
		// The download and the doOnNext work run on the io scheduler; that work saves the local
		// path and notifies the media scanner. Results are observed on the main thread because
		// MutableLiveData.setValue must be called there.
		QiscusApi.getInstance().downloadFile(file.getUrl(), file.getName(), progress -> {})
				.doOnNext((Action1<File>) file1 -> {
					QiscusCore.getDataStore().addOrUpdateLocalPath(file.getRoomId(), Long.parseLong(file.getId()), file1.getAbsolutePath());
					// Broadcast to system notify for new file
					MediaScanUtils.notifySystemOfFile(file1);
				})
				.subscribeOn(rx.schedulers.Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(file1 -> {
					message.setValue(getApplication().getString(R.string.success_save_file));
				}, throwable -> {
					// An error in the download or in the doOnNext work ends the stream here with
					// the failure message.
					message.setValue(getApplication().getString(R.string.fail_save_file));
				});
	}
}
