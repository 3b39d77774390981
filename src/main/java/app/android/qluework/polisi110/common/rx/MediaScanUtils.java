package app.android.qluework.polisi110.common.rx;

import android.media.MediaScannerConnection;

import app.android.qluework.polisi110.common.AppContextHolder;

import java.io.File;

public class MediaScanUtils {

  /**
   * Has the system index a new file, so the gallery shows it.
   */
  public static void notifySystemOfFile(File file) {
    MediaScannerConnection.scanFile(AppContextHolder.getContext2(), new String[] {file.getAbsolutePath()}, null, null);
  }
}
