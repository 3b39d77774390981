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

import androidx.appcompat.app.l;
import androidx.appcompat.app.m;
import androidx.databinding.g_2;
import androidx.lifecycle.I;
import androidx.lifecycle.J;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.ChangePassBinding;
import app.android.qluework.polisi110.common.LogoutUtil;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

public class ChangeDefaultPassActivity extends m {

  public static void start(Context context) {
    Intent starter = new Intent(context, ChangeDefaultPassActivity.class);
    context.startActivity(starter);
  }

  I.b_2 viewModelFactory;
  private ChangePassBinding binding;
  private l loadingDialog;
  private ChangeDefaultPassViewModel viewModel;
  ViewGroup rootView;

  private void showSuccessDialog() {
    UiUtils.hideKeyboard(this);
    l.a_2 builder = new l.a_2(this);

    View view = getLayoutInflater().inflate(R.layout.dialog_default_pass, null);
    builder.b(view);

    TextView tvTitle = view.findViewById(R.id.tv_title);
    TextView tvDesc = view.findViewById(R.id.tv_desc);
    Button btnContinue = view.findViewById(R.id.btn_continue);

    tvTitle.setText(getString(R.string.success_change_deafult_pass_title));
    tvDesc.setText(getString(R.string.success_change_deafult_pass_desc));
    btnContinue.setText(android.R.string.ok);

    Dialog dialog = builder.a();
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.setCancelable(false);

    btnContinue.setOnClickListener(v -> {
      finish();
    });

    dialog.show();
  }

  private void observeViewModel() {
    viewModel.getShowLoadingEvent().a(this, aVoid -> loadingDialog.show());
    viewModel.getHideLoadingEvent().a(this, aVoid -> loadingDialog.hide());
    viewModel.getErrorSnackbar().a(this, data -> CustomSnackbar.showSnackbar(rootView, data.getMessage(), data.getImage()));
    viewModel.getMessageSnackbar().a(this, data -> CustomSnackbar.showWithoutImage(rootView, data.getMessage()));
    viewModel.getSuccessEvent().a(this, aVoid -> showSuccessDialog());
  }

  private void setupPasswordFilters() {
    binding.newPassEdit.setFilters(new InputFilter[] { UiUtils.trimSpaceFilter(binding.newPassEdit), new InputFilter.LengthFilter(32) });
    binding.retypePassEdit
        .setFilters(new InputFilter[] { UiUtils.trimSpaceFilter(binding.retypePassEdit), new InputFilter.LengthFilter(32) });
  }

  public void changeDefaultPassClick(View view) {
    UiUtils.hideKeyboard(this);
    binding.newPassEdit.clearFocus();
    binding.retypePassEdit.clearFocus();
    viewModel.onSubmitClick();
  }

  private void initLoadingDialog() {
    l.a_2 builder = new l.a_2(this);
    builder.b(getLayoutInflater().inflate(R.layout.dialog_loading, null));

    loadingDialog = builder.a();
    loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    loadingDialog.setCancelable(false);
  }

  private void initViewModel() {
    viewModel = J.a(this, viewModelFactory).a(ChangeDefaultPassViewModel.class);
    binding.setViewModel(viewModel);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    dagger.android.a_2.a(this);
    super.onCreate(savedInstanceState);
    binding = g_2.a(this, R.layout.activity_change_default_pass);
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
