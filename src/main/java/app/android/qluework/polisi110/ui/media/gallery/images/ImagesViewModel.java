/*
 * Holds one folder's files for ImagesActivity and queries them synchronously on the calling
 * thread. Type 1 uses the recent-file query, type 2 the image query and any other value the
 * general file query, each filtered by folder name.
 */
package app.android.qluework.polisi110.ui.media.gallery.images;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.media.query.files.FileQuery;
import app.android.qluework.polisi110.media.query.images.ImageQuery;
import app.android.qluework.polisi110.media.query.recent.RecentFileQuery;
import app.android.qluework.polisi110.data.remote.model.files.Files;

import java.util.List;

public class ImagesViewModel extends AndroidViewModel {
    public MutableLiveData<List<Files>> files = new MutableLiveData<>();

    public ImagesViewModel(Application application) {
        super(application);
    }

    public void loadFiles(String folderName, int type){
        if (files.getValue() != null){
            // Clears the earlier list object in place. ImagesAdapter keeps its own copy, so only
            // code holding that exact list sees it emptied.
            files.getValue().clear();
        }
        if (type == 1){
            files.setValue(RecentFileQuery.queryRecentFilesByFolder(getApplication(),folderName));
        }else if (type == 2){
            files.setValue(ImageQuery.queryImagesByFolder(getApplication(),folderName));
        }else {
            files.setValue(FileQuery.queryFilesByFolder(getApplication(),folderName));
        }
    }
}
