/*
 * Holds the filter dialog's state: the offered source and status options and the selections made
 * from them. Setting the options also selects all of them. Each toggle adds or removes one
 * constant from a selection and then recomputes applyEnabled. Apply is enabled only when both
 * selections are non-empty and at least one differs from its full option list. apply() sends the
 * current selections as an IssueFilter through a single-delivery event, and dismiss() fires a
 * separate event.
 */
package app.android.qluework.polisi110.ui.task.filter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.android.qluework.polisi110.common.AppUtils;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.IssueFilter;

import java.util.List;

public class FilterViewModel extends ViewModel {

  /**
   * Observable lists, so the bound layout updates as items are added or removed.
   */
  public final ObservableArrayList<String> selectedSources = new ObservableArrayList<>();
  public final ObservableArrayList<String> selectedStatuses = new ObservableArrayList<>();
  public final ObservableBoolean applyEnabled = new ObservableBoolean(false);
  private final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<IssueFilter> applyEvent = new SingleLiveEvent<>();
  private MutableLiveData<List<String>> sourceOptions = new MutableLiveData<>();
  private MutableLiveData<List<String>> statusOptions = new MutableLiveData<>();

  /**
   * Every option starts selected, so the dialog opens with no filtering. applyEnabled keeps its
   * initial false until a toggle or clearSelection recomputes it.
   */
  public void setStatusOptions(List<String> sources) {
    selectedStatuses.addAll(sources);
    this.statusOptions.setValue(sources);
  }

  public void setSourceOptions(List<String> sources) {
    selectedSources.addAll(sources);
    this.sourceOptions.setValue(sources);
  }

  SingleLiveEvent<Void> getDismissEvent() {
    return dismissEvent;
  }

  SingleLiveEvent<IssueFilter> getApplyEvent() {
    return applyEvent;
  }

  /**
   * Each selection is compared with its options through AppUtils.sameElements. Apply is disabled
   * when both selections match their options or when either selection is empty. For example, after
   * clearSelection both lists have size 0, so apply is disabled whatever sameElements reports.
   */
  public void updateApplyEnabled() {
    Boolean source = AppUtils.sameElements(sourceOptions.getValue(), selectedSources);
    Boolean location = AppUtils.sameElements(statusOptions.getValue(), selectedStatuses);

    if ((location && source) || selectedSources.size() == 0 || selectedStatuses.size() == 0) {
      applyEnabled.set(false);
    } else {
      applyEnabled.set(true);
    }
  }

  public void dismiss() {
    dismissEvent.call();
  }

  /**
   * The selections go out through applyEvent, which the dialog observes in order to call its
   * listener.
   */
  public void apply() {
    IssueFilter values = new IssueFilter();
    values.setSource(selectedSources);
    values.setStatus(selectedStatuses);

    applyEvent.setValue(values);
  }

  /**
   * Adds AppConstants.internalType when it is missing and removes it when present. The other three
   * toggles do the same with externalType, processStatus and waitStatus.
   */
  public void toggleSourceFirst() {
    if (!selectedSources.contains(AppConstants.internalType)) {
      selectedSources.add(AppConstants.internalType);
    } else if (selectedSources.contains(AppConstants.internalType)) {
      selectedSources.remove(AppConstants.internalType);
    }
    updateApplyEnabled();
  }

  public void toggleStatusFirst() {
    if (!selectedStatuses.contains(AppConstants.processStatus)) {
      selectedStatuses.add(AppConstants.processStatus);
    } else if (selectedStatuses.contains(AppConstants.processStatus)) {
      selectedStatuses.remove(AppConstants.processStatus);
    }
    updateApplyEnabled();
  }

  /**
   * Emptying both selections always disables apply.
   */
  public void clearSelection() {
    selectedStatuses.clear();
    selectedSources.clear();
    updateApplyEnabled();
  }

  public void toggleSourceSecond() {
    if (!selectedSources.contains(AppConstants.externalType)) {
      selectedSources.add(AppConstants.externalType);
    } else if (selectedSources.contains(AppConstants.externalType)) {
      selectedSources.remove(AppConstants.externalType);
    }
    updateApplyEnabled();
  }

  public void toggleStatusSecond() {
    if (!selectedStatuses.contains(AppConstants.waitStatus)) {
      selectedStatuses.add(AppConstants.waitStatus);
    } else if (selectedStatuses.contains(AppConstants.waitStatus)) {
      selectedStatuses.remove(AppConstants.waitStatus);
    }
    updateApplyEnabled();
  }
}
