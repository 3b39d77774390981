/*
 * Shows a centered, untitled dialog for picking the sort direction, bound to a SortViewModel
 * scoped to this fragment. The host calls setSortOrder before showing it, and onCreateDialog seeds
 * the view model with the resulting flag. The view model reports back by events: dismiss just
 * closes the dialog, while a sort event passes the chosen flag to the listener and then closes it.
 */
package app.android.qluework.polisi110.chat.sort;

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
import app.android.qluework.polisi110.binding.FilterFormBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.di2.Injectable;

import javax.inject.Inject;

public class SortDialog extends DialogFragment implements Injectable {

	@Inject ViewModelProvider.Factory viewModelFactory;

	private FilterFormBinding binding;
	private SortViewModel viewModel;
	public SortListener listener;

	protected LayoutInflater inflater;
	protected Context context;
	/**
	 * Stays null until setSortOrder runs. setAscending hands it to an ObservableBoolean, so it
	 * must be set before the dialog is created.
	 */
	private Boolean ascending;

	public static SortDialog newInstance() {
		return new SortDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
				R.layout.dialog_sort, null, false);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(SortViewModel.class);
		binding.setFilter(viewModel);

		// Uses the context saved in onAttach, which runs before onCreateDialog.
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(binding.getRoot());
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(AppConstants.dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

		viewModel.setAscending(ascending);

		viewModel.getDismissEvent().observe(this, event -> dialog.dismiss());
		viewModel.getSortEvent().observe(this, event -> {
			listener.onSortSelected(event);
			dialog.dismiss();
		});

		return dialog;
	}

	/**
	 * ascending becomes true only when sortOrder equals AppConstants.sortDescending. This matches
	 * TaskListFragment.onSortSelected, which maps true back to that same constant. A null
	 * sortOrder throws here.
	 */
	public void setSortOrder(String sortOrder) {
		ascending = sortOrder.equals(AppConstants.sortDescending);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public void setListener(SortListener listener) {
		this.listener = listener;
	}

	public interface SortListener {
		void onSortSelected(Boolean ascending);
	}
}
