package app.android.qluework.polisi110;

import java.util.Date;

/**
 * This class provides the build time to code
 */
public final class BuildInfo {

  /**
   * Date and time of the build
   */
  public static final Date buildDate = new Date(1611893070516L);
}
