/*
 * Shows the task filter as a centred, untitled dialog backed by FilterViewModel. Callers add the
 * source and status options and set the listener before the dialog is shown. When the dialog is
 * created the options are handed to the view model, which starts with all of them selected. The
 * view model's apply event passes the chosen lists to the listener and closes the dialog, while
 * its dismiss event only closes it.
 */
package app.android.qluework.polisi110.ui.task.filter;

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
import app.android.qluework.polisi110.binding.HistoryFilterBinding;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.di2.Injectable;

import java.util.ArrayList;
import java.util.List;

public class FilterDialogFragment extends DialogFragment implements Injectable {
  /**
   * Factory passed to ViewModelProviders.of in onCreateDialog; it is not set in this class.
   */
  ViewModelProvider.Factory viewModelFactory;
  private HistoryFilterBinding binding;
  private FilterViewModel viewModel;
  protected android.view.LayoutInflater inflater;
  protected Context context;
  /**
   * Options collected by addSources and addStatuses. They are handed over only in onCreateDialog,
   * so they must be added before the dialog is created.
   */
  private List<String> sources = new ArrayList<>();
  private List<String> statuses = new ArrayList<>();
  public FilterListener listener;

  public static FilterDialogFragment newInstance() {
    return new FilterDialogFragment();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        android.view.LayoutInflater.from(getContext()), R.layout.dialog_filter_task, null, false);

    viewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterViewModel.class);

    binding.setViewModel(viewModel);

    // Built on the context saved in onAttach, which the fragment lifecycle runs before
    // onCreateDialog.
    Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(binding.getRoot());
    dialog.getWindow().setGravity(Gravity.CENTER);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().setLayout(AppConstants.dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

    viewModel.setStatusOptions(statuses);
    viewModel.setSourceOptions(sources);

    // Both observers are bound to this fragment's lifecycle.
    viewModel.getDismissEvent().observe(this, v -> dialog.dismiss());

    // listener must be set before the user applies; it receives the source and status selections,
    // in that order.
    viewModel.getApplyEvent().observe(this, v -> {
      listener.onFilterApplied(v.getSource(), v.getStatus());
      dialog.dismiss();
    });

    return dialog;
  }

  /**
   * Appends, so calling this again adds the same options a second time.
   */
  public void addStatuses(List<String> status) {
    this.statuses.addAll(status);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
  }

  public void setListener(FilterListener filterListener) {
    this.listener = filterListener;
  }

  public interface FilterListener {
    void onFilterApplied(List<String> source, List<String> status);
  }

  public void addSources(List<String> sources) {
    this.sources.addAll(sources);
  }
}
