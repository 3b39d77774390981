package app.android.qluework.polisi110.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Session state kept for the process, and the password hash the backend expects.
 */
public class SessionManager {

  private static boolean dialogShowing = false;
  private static boolean sessionActive = true;

  /**
   * Lower-case hex MD5 of the UTF-8 bytes.
   */
  public static String hashMd5(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public static void setDialogShowing(boolean showing) {
    dialogShowing = showing;
  }

  public static void setSessionActive(boolean active) {
    sessionActive = active;
  }
}
