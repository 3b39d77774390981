/*
 * Holds the status and source selection for the report filter dialog as observable lists that the
 * layout binds to. addStatuses and addSources seed both the observable lists and a baseline kept
 * in LiveData. Each toggle handler adds or removes one constant and then recomputes applyEnabled
 * against that baseline. onConfirmClicked packs the current lists into an IssueFilter event, while
 * onApplyClicked only fires the dismiss event.
 */
package app.android.qluework.polisi110.chat.presenter.filter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.common.AppUtils;
import app.android.qluework.polisi110.common.SingleLiveEvent;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.reports.IssueFilter;

import java.util.List;

public class ReportFilterViewModel extends ViewModel {

	public final ObservableArrayList<String> sources = new ObservableArrayList<>();
	public final ObservableArrayList<String> statuses = new ObservableArrayList<>();
	public final ObservableBoolean applyEnabled = new ObservableBoolean(false);
	// The names ReportFilterBindingImpl reads these three by.
	public final ObservableBoolean isLoading = applyEnabled;
	public final ObservableArrayList<String> selectedItems = sources;
	public final ObservableArrayList<String> filters = statuses;
	private final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<IssueFilter> filterEvent = new SingleLiveEvent<>();
	/**
	 * These baselines keep the list passed in when seeding, not the observable lists, so toggles
	 * change sources and statuses but leave the baselines as they were.
	 */
	private MutableLiveData<List<String>> sourcesLiveData = new MutableLiveData<>();
	private MutableLiveData<List<String>> statusesLiveData = new MutableLiveData<>();

	public ReportFilterViewModel() {

	}

	public void addStatuses(List<String> statusesFromActivity) {
		statuses.addAll(statusesFromActivity);
		statusesLiveData.setValue(statusesFromActivity);
	}

	public void addSources(List<String> sourcesFromActivity) {
		sources.addAll(sourcesFromActivity);
		sourcesLiveData.setValue(sourcesFromActivity);
	}

	SingleLiveEvent<Void> getDismissEvent() {
		return dismissEvent;
	}

	SingleLiveEvent<IssueFilter> getFilterEvent() {
		return filterEvent;
	}

	/**
	 * Apply stays disabled when both lists match their baselines according to
	 * AppUtils.sameElements, or when either list is empty. Example: seeded with statuses
	 * [waitStatus], tapping wait empties statuses and disables apply. Tapping process instead
	 * gives [waitStatus, processStatus], which differs from the baseline, so apply turns on if
	 * sources is not empty.
	 */
	public void updateApplyEnabled() {
		Boolean isSourceSame = AppUtils.sameElements(sourcesLiveData.getValue(), sources);
		Boolean isStatusSame = AppUtils.sameElements(statusesLiveData.getValue(), statuses);
		if (isStatusSame && isSourceSame
			|| sources.size() == 0 || statuses.size() == 0) {
			applyEnabled.set(false);
		} else {
			applyEnabled.set(true);
		}
	}

	public void onApplyClicked() {
		dismissEvent.call();
	}

	public void onCompleteStatusClicked() {

		// Each toggle adds the constant when it is absent and removes it when present, so two taps
		// restore the list.
		if (!statuses.contains(AppConstants.completeStatus)) {
			statuses.add(AppConstants.completeStatus);
		} else if (statuses.contains(AppConstants.completeStatus)) {
			statuses.remove(AppConstants.completeStatus);
		}

		updateApplyEnabled();
	}

	/**
	 * Fires once per call, and the dialog forwards the filter's source and status to its listener.
	 */
	public void onConfirmClicked() {
		IssueFilter filter = new IssueFilter();
		filter.setSource(sources);
		filter.setStatus(statuses);
		filterEvent.setValue(filter);
	}

	public void onInternalTypeClicked() {

		if (!sources.contains(AppConstants.internalType)) {
			sources.add(AppConstants.internalType);
		} else if (sources.contains(AppConstants.internalType)) {
			sources.remove(AppConstants.internalType);
		}

		updateApplyEnabled();
	}

	public void onProcessStatusClicked() {

		if (!statuses.contains(AppConstants.processStatus)) {
			statuses.add(AppConstants.processStatus);
		} else if (statuses.contains(AppConstants.processStatus)) {
			statuses.remove(AppConstants.processStatus);
		}

		updateApplyEnabled();
	}

	/**
	 * Clears both lists, which always leaves apply disabled because a list is now empty.
	 */
	public void onActionClicked() {
		statuses.clear();
		sources.clear();
		updateApplyEnabled();
	}

	public void onExternalTypeClicked() {
		if (!sources.contains(AppConstants.externalType)) {
			sources.add(AppConstants.externalType);
		} else if (sources.contains(AppConstants.externalType)) {
			sources.remove(AppConstants.externalType);
		}
		updateApplyEnabled();
	}

	public void onWaitStatusClicked() {

		if (!statuses.contains(AppConstants.waitStatus)) {
			statuses.add(AppConstants.waitStatus);
		} else if (statuses.contains(AppConstants.waitStatus)) {
			statuses.remove(AppConstants.waitStatus);
		}

		updateApplyEnabled();
	}
}
