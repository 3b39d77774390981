/*
 * Shows a centered, untitled filter dialog whose layout is bound to a ReportFilterViewModel scoped
 * to this fragment. The host passes the current sources and statuses through addSources and
 * addStatuses before showing it, and onCreateDialog copies them into the view model, which then
 * handles the toggling. The view model reports back through two single-shot events. The dismiss
 * event just closes the dialog, while the filter event hands the chosen sources and statuses to
 * the listener and then closes it.
 */
package app.android.qluework.polisi110.chat.presenter.filter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ReportFilterBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.di2.Injectable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportFilterDialog extends DialogFragment implements Injectable {

	@Inject ViewModelProvider.Factory viewModelFactory;

	private ReportFilterViewModel viewModel;
	private ReportFilterBinding binding;
	public ReportFilterListener listener;

	protected LayoutInflater inflater;
	protected Context context;
	/**
	 * Collected before the dialog exists and pushed into the view model once, in onCreateDialog,
	 * so addSources or addStatuses calls made after creation never reach the view model.
	 */
	private List<String> selectedSources = new ArrayList<>();
	private List<String> selectedStatuses = new ArrayList<>();

	public static ReportFilterDialog newInstance() {
		return new ReportFilterDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
				R.layout.dialog_filter_report, null, false);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReportFilterViewModel.class);
		binding.setViewModel(viewModel);

		// Built from the context saved in onAttach, which runs before onCreateDialog.
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(binding.getRoot());
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(AppConstants.dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

		viewModel.addStatuses(selectedStatuses);
		viewModel.addSources(selectedSources);

		viewModel.getDismissEvent().observe(this, event -> dialog.dismiss());
		// The listener must be set before the user confirms, since it is called here without a
		// null check.
		viewModel.getFilterEvent().observe(this, event -> {
			listener.onFilterApplied(event.getSource(), event.getStatus());
			dialog.dismiss();
		});

		return dialog;
	}

	public void addStatuses(List<String> statuses) {
		selectedStatuses.addAll(statuses);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public void setListener(ReportFilterListener listener) {
		this.listener = listener;
	}

	public void addSources(List<String> sources) {
		selectedSources.addAll(sources);
	}

	public interface ReportFilterListener {
		void onFilterApplied(List<String> sources, List<String> statuses);
	}
}
