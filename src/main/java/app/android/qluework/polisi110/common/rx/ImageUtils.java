/*
 * Guesses from a file's name alone whether it is an image.
 */
package app.android.qluework.polisi110.common.rx;

import java.io.File;
import java.net.URLConnection;

public class ImageUtils {

  /**
   * Judged by the file name's extension.
   */
  public static boolean isImageFile(File file) {
    String mimeType = URLConnection.guessContentTypeFromName(file.getName());
    // An unknown or missing extension gives a null type, hence false.
    return mimeType != null && mimeType.startsWith("image");
  }
}
