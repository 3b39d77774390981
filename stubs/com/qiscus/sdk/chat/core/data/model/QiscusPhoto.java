// Stand-in for Qiscus chat-core's QiscusPhoto: a picked photo file and its selection.
package com.qiscus.sdk.chat.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class QiscusPhoto implements Parcelable {
    private final File photoFile;
    private boolean selected;

    public QiscusPhoto(File photoFile) {
        this.photoFile = photoFile;
    }

    protected QiscusPhoto(Parcel in) {
        photoFile = new File(in.readString());
        selected = in.readByte() != 0;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoFile.getPath());
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QiscusPhoto> CREATOR = new Creator<QiscusPhoto>() {
        @Override
        public QiscusPhoto createFromParcel(Parcel in) {
            return new QiscusPhoto(in);
        }

        @Override
        public QiscusPhoto[] newArray(int size) {
            return new QiscusPhoto[size];
        }
    };
}
