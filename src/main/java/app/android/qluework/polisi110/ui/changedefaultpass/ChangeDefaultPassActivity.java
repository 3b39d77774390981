/*
 * Screen for replacing the account's password. It hosts a data-bound form whose view model
 * validates and submits, and turns the view model's events into a loading dialog, snackbars and a
 * success dialog. onCreate injects the factory, binds the layout, builds the view model, registers
 * observers, installs input filters and creates the loading dialog. The submit button goes through
 * changeDefaultPassClick to the view model, and a success ends in a dialog whose button finishes
 * the activity. Every destroy calls LogoutUtil.logout.
 */
package app.android.qluework.polisi110.ui.changedefaultpass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChangePassBinding;
import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

public class ChangeDefaultPassActivity extends AppCompatActivity {

  public static void start(Context context) {
    Intent starter = new Intent(context, ChangeDefaultPassActivity.class);
    context.startActivity(starter);
  }

  ViewModelProvider.Factory viewModelFactory;
  private ChangePassBinding binding;
  private AlertDialog loadingDialog;
  private ChangeDefaultPassViewModel viewModel;
  ViewGroup rootView;

  /**
   * The dialog is non-cancelable, so its button is the only way out; that button dismisses and
   * finishes, and finishing leads to onDestroy and so to LogoutUtil.logout.
   */
  private void showSuccessDialog() {
    UiUtils.hideKeyboard(this);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    View view = getLayoutInflater().inflate(R.layout.dialog_default_pass, null);
    builder.setView(view);

    TextView tvTitle = view.findViewById(R.id.tv_title);
    TextView tvDesc = view.findViewById(R.id.tv_desc);
    Button btnContinue = view.findViewById(R.id.btn_continue);

    tvTitle.setText(getString(R.string.success_change_deafult_pass_title));
    tvDesc.setText(getString(R.string.success_change_deafult_pass_desc));
    btnContinue.setText(android.R.string.ok);

    Dialog dialog = builder.create();
    // A transparent window background lets the inflated layout draw its own shape instead of the
    // default dialog frame.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.setCancelable(false);

    btnContinue.setOnClickListener(v -> {
      dialog.dismiss();
      finish();
    });

    dialog.show();
  }

  private void observeViewModel() {
    // LiveData delivers only once the activity is started, so loadingDialog, which is created
    // later in onCreate, already exists when a loading event arrives.
    viewModel.getShowLoadingEvent().observe(this, aVoid -> loadingDialog.show());
    viewModel.getHideLoadingEvent().observe(this, aVoid -> loadingDialog.hide());
    viewModel.getErrorSnackbar().observe(this, data -> CustomSnackbar.show(rootView, data.getMessage(), data.getImage()));
    viewModel.getMessageSnackbar().observe(this, data -> CustomSnackbar.showWithoutImage(rootView, data.getMessage()));
    viewModel.getSuccessEvent().observe(this, aVoid -> showSuccessDialog());
  }

  private void setupPasswordFilters() {
    // Each field gets UiUtils.trimSpaceFilter and a 32-character cap; the view model trims again
    // and requires at least 6 characters, so accepted lengths run from 6 to 32.
    binding.newPassEdit.setFilters(new InputFilter[] { UiUtils.trimSpaceFilter(binding.newPassEdit), new InputFilter.LengthFilter(32) });
    binding.retypePassEdit
        .setFilters(new InputFilter[] { UiUtils.trimSpaceFilter(binding.retypePassEdit), new InputFilter.LengthFilter(32) });
  }

  /**
   * Hides the keyboard and clears focus on both fields before the view model validates and
   * submits.
   */
  public void changeDefaultPassClick(View view) {
    UiUtils.hideKeyboard(this);
    binding.newPassEdit.clearFocus();
    binding.retypePassEdit.clearFocus();
    viewModel.onSubmitClick();
  }

  private void initLoadingDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(getLayoutInflater().inflate(R.layout.dialog_loading, null));

    loadingDialog = builder.create();
    loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    loadingDialog.setCancelable(false);
  }

  private void initViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangeDefaultPassViewModel.class);
    binding.setViewModel(viewModel);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection has to come before super.onCreate so that viewModelFactory is set when
    // initViewModel runs.
    dagger.android.AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_change_default_pass);
    rootView = findViewById(android.R.id.content);
    initViewModel();
    observeViewModel();
    setupPasswordFilters();
    initLoadingDialog();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    LogoutUtil.logout(this);
  }
}
