/*
 * Keeps the sort flag that the dialog's radio group binds to, and turns user actions into
 * single-shot events for the dialog. setAscending seeds the flag and onRadioChecked updates it.
 * emitSortEvent sends the flag's current value, while requestDismiss closes the dialog without
 * sending anything.
 */
package app.android.qluework.polisi110.chat.sort;

import android.widget.RadioGroup;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.common.SingleLiveEvent;

public class SortViewModel extends ViewModel {

	public final ObservableBoolean ascending = new ObservableBoolean();
	private final SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
	private final SingleLiveEvent<Boolean> sortEvent = new SingleLiveEvent<>();
	private MutableLiveData<Boolean> ascendingLiveData = new MutableLiveData<>();

	public SortViewModel() {

	}

	public void setAscending(Boolean sortOrder) {
		ascendingLiveData.setValue(sortOrder);
		ascending.set(sortOrder);
	}

	SingleLiveEvent<Void> getDismissEvent() {
		return dismissEvent;
	}

	SingleLiveEvent<Boolean> getSortEvent() {
		return sortEvent;
	}

	public void requestDismiss() {
		dismissEvent.call();
	}

	public void emitSortEvent() {
		sortEvent.setValue(ascending.get());
	}

	/**
	 * Only the rb_asce button sets true; any other checked id sets false.
	 */
	public void onRadioChecked(RadioGroup group, int id) {
		if (id == R.id.rb_asce) {
			ascending.set(true);
		} else {
			ascending.set(false);
		}
	}

}
