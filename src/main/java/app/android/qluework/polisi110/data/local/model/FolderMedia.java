/*
 * Carries a folder's id, name and thumbnail file between Android components as a Parcelable.
 * writeToParcel writes the three fields in a fixed order, and the protected constructor reads them
 * back in that same order. CREATOR is the entry point the platform uses to rebuild instances. Any
 * field added later must go into both methods at the same position, or every later read gets the
 * wrong value.
 */
package app.android.qluework.polisi110.data.local.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.android.qluework.polisi110.data.remote.model.files.Files;

public class FolderMedia implements Parcelable {
    private String folderId;
    private String folderName;
    private Files thumbnail;

    public FolderMedia() {}

    /**
     * The platform finds this public static field by name to unparcel FolderMedia.
     * createFromParcel hands off to the protected constructor, and newArray only allocates an
     * empty array.
     */
    public static final Creator<FolderMedia> CREATOR = new Creator<FolderMedia>() {
        @Override
        public FolderMedia createFromParcel(Parcel in) {
            return new FolderMedia(in);
        }

        @Override
        public FolderMedia[] newArray(int size) {
            return new FolderMedia[size];
        }
    };

    public static Creator<FolderMedia> getCREATOR() {
        return CREATOR;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public Files getThumbnail() {
        return thumbnail;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setThumbnail(Files thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folderId);
        dest.writeString(folderName);
        // Files must implement Parcelable to be written here. Its class name is written with it,
        // so readParcelable can find the right creator.
        dest.writeParcelable(thumbnail, flags);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them: folderId, folderName, then
     * thumbnail.
     */
    protected FolderMedia(Parcel in) {
        folderId = in.readString();
        folderName = in.readString();
        // Passes the Files class loader so that readParcelable can resolve the thumbnail's class.
        // A thumbnail written as null comes back as null.
        thumbnail = (Files) in.readParcelable(Files.class.getClassLoader());
    }
}
