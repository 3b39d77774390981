/*
 * Activity-scoped state for the settings screens: fragments post the header title through setTitle
 * and the activity observes it, while the back-enabled LiveData is handed out mutable.
 */
package app.android.qluework.polisi110.ui.setting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class SettingViewModel extends ViewModel {

  private final MutableLiveData<String> titleData = new MutableLiveData<>();
  private final MutableLiveData<Boolean> backEnabledData = new MutableLiveData<>();

  public void setTitle(String title) {
    // setValue must run on the main thread, as LiveData requires.
    titleData.setValue(title);
  }

  public MutableLiveData<Boolean> getBackEnabled() {
    return backEnabledData;
  }

  public LiveData<String> getTitle() {
    return titleData;
  }
}
