/*
 * Keeps a local copy of all labels ordered by name, mirrored from the repository's LiveData by a
 * forever observer that the constructor adds and onCleared removes. filterLabels posts a
 * case-insensitive substring match to filteredLabels. moveLabelToTop swaps the chosen label to
 * index 0 and posts the list to reorderedLabels. labels stays the same list instance throughout,
 * so getLabels callers see each refill.
 */
package app.android.qluework.polisi110.ui.label;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.data.local.db.LocalRepository;
import app.android.qluework.polisi110.data.local.db.model.label.Label;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LabelViewModel extends ViewModel {
  /**
   * Same object as flag below, so setting either one sets both.
   */
  public final ObservableBoolean isLoading = new ObservableBoolean(false);
  // LabelFragmentBinding's name for isLoading.
  public final ObservableBoolean flag = isLoading;
  private List<Label> labels = new ArrayList<>();
  private MutableLiveData<List<Label>> filteredLabels = new MutableLiveData<>();
  private MutableLiveData<List<Label>> reorderedLabels = new MutableLiveData<>();
  /**
   * Each emission replaces the contents of labels.
   */
  private Observer<List<Label>> labelsObserver = data -> {
    // clear and addAll keep the instance that getLabels has already handed out.
    labels.clear();
    labels.addAll(data);
  };
  private LiveData<List<Label>> allLabels;

  public LabelViewModel(LocalRepository localRepository) {
    allLabels = localRepository.getAllLabelByName();
    // observeForever has no lifecycle owner, so the observer stays active until onCleared removes
    // it.
    allLabels.observeForever(labelsObserver);
  }

  public void filterLabels(String input) {
    List<Label> filteredLabels = new ArrayList<>();
    // Matching ignores case; input "tr" matches "Traffic" and "Patrol", and empty input matches
    // every label.
    for (Label label : labels) {
      if (label.getName().toLowerCase().contains(input.toLowerCase())) filteredLabels.add(label);
    }

    this.filteredLabels.setValue(filteredLabels);
  }

  public MutableLiveData<List<Label>> getReorderedLabels() {
    return reorderedLabels;
  }

  public LiveData<List<Label>> getAllLabels() {
    return allLabels;
  }

  public List<Label> getLabels() {
    return labels;
  }

  public MutableLiveData<List<Label>> getFilteredLabels() {
    return filteredLabels;
  }

  public void moveLabelToTop(Label selectedLabel) {
    for (int i = 0; i < labels.size(); i++) {
      if (labels.get(i).getId().equals(selectedLabel.getId())) {
        // A swap, not a shift: choosing C in [A, B, C, D] gives [C, B, A, D]; only the first id
        // match is used.
        Collections.swap(labels, i, 0);
        break;
      }
    }

    // Posts the same list object, even when no id matched and nothing moved.
    reorderedLabels.setValue(labels);
  }

  @Override
  protected void onCleared() {
    allLabels.removeObserver(labelsObserver);
    super.onCleared();
  }
}
