/*
 * Holds the folder list for FolderFragment and fills it synchronously according to the media type.
 * Type 1 queries recent-file folders, type 2 queries image folders, and any other value, such as 0
 * or 3, queries all file folders.
 */
package app.android.qluework.polisi110.ui.media.folder;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.media.query.files.FileFolders;
import app.android.qluework.polisi110.media.query.images.ImageFolders;
import app.android.qluework.polisi110.media.query.recent.RecentFileFolders;
import app.android.qluework.polisi110.data.local.model.FolderMedia;

import java.util.List;

public class FolderViewModel extends AndroidViewModel {
    public MutableLiveData<List<FolderMedia>> folders = new MutableLiveData<>();

    public FolderViewModel(Application application) {
        super(application);
    }

    public void loadFolders(int type){
        if (folders.getValue() != null){
            // Empties the previously published list in place before replacing it. Observers that
            // copied its entries, as FolderAdapter does, keep their own copies.
            folders.getValue().clear();
        }
        if (type == 1){
            folders.setValue(RecentFileFolders.queryRecentFileFolders(getApplication()));
        }else if (type == 2){
            folders.setValue(ImageFolders.queryImageFolders(getApplication()));
        }else {
            folders.setValue(FileFolders.queryFileFolders(getApplication()));
        }
    }
}
