/*
 * Binding ids; _all, value 0, stands for every property at once.
 */
package app.android.qluework.polisi110;

public class BR {
  public static final int _all = 0;
}
