/*
 * Contract for a view that shows progress through its visibility and a progress value.
 */
package app.android.qluework.polisi110.common.rx.callback;

public interface ProgressView {

  void setVisibility(int visibility);

  void setProgress(int progress);

}
