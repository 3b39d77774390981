/*
 * Hosts the settings screens. onCreate puts the main settings fragment into the container, and
 * child fragments set the header text through the shared SettingViewModel, which the activity
 * observes. The public hasPendingChanges flag is written by the account fragment; while it is
 * true, a back press opens a confirm dialog instead of leaving. When a child reports a saved
 * profile through onProfileUpdated, the activity shows a snackbar and pops back, and finish later
 * returns RESULT_OK to the fragment that started it with request code 2109.
 */
package app.android.qluework.polisi110.ui.setting;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.ui.setting.mainsetting.MainSettingFragment;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SettingActivity extends TrackingActivity implements
    HasSupportFragmentInjector,
    FragmentManager.OnBackStackChangedListener {

  /**
   * Filled by the generated members injector; supportFragmentInjector hands it to child fragments
   * that ask for injection.
   */
  @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
  private SettingViewModel viewModel;
  private TextView titleView;
  /**
   * Set by onProfileUpdated and read by finish to decide whether to return RESULT_OK.
   */
  private boolean profileUpdated = false;
  /**
   * Public so child fragments can set it; cleared when the user confirms the exit dialog or a
   * profile save succeeds.
   */
  public boolean hasPendingChanges = false;

  public static void start(Fragment fragment) {
    Intent intent = new Intent(fragment.getContext(), SettingActivity.class);
    // The calling fragment must check request code 2109 in its onActivityResult to see the
    // RESULT_OK that finish sends.
    fragment.startActivityForResult(intent, 2109);
  }

  private void showExitDialog() {
    AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertDialog);
    LayoutInflater inflater = getLayoutInflater();
    final View dialogLayout = inflater.inflate(R.layout.dialog_back_nav, null);
    final Button exitButton = dialogLayout.findViewById(R.id.btn_exit);
    final Button cancelButton = dialogLayout.findViewById(R.id.btn_cancel);

    alert.setView(dialogLayout);
    final AlertDialog dialog = alert.create();
    // A transparent window background lets only the inflated layout's own shape show.
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.show();

    // Size is applied after show, copying the window's current attributes first so that only width
    // and height change.
    final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    lp.copyFrom(dialog.getWindow().getAttributes());
    lp.width = AppConstants.dialogWidth;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(lp);

    cancelButton.setOnClickListener(v -> dialog.dismiss());

    exitButton.setOnClickListener(v1 -> {
      // Calls the superclass back handling directly; this class's onBackPressed would still see
      // the flag set and reopen the dialog.
      super.onBackPressed();
      dialog.dismiss();
      hasPendingChanges = false;
    });
  }

  private void observeViewModel() {
    // Child fragments push their own titles into this LiveData when their views are created.
    viewModel.getTitle().observe(this, title -> {
      titleView.setText(title);
    });

    // The value is read but has no effect here.
    viewModel.getBackEnabled().observe(this, enabled -> {
      enabled.booleanValue();
    });
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  @Override
  public void finish() {
    if (profileUpdated) {
      setResult(RESULT_OK, new Intent());
    }
    super.finish();
  }

  public void requestLocationSettings() {
    // Only stops tracking through the inherited TrackingActivity method.
    stopTracking();
  }

  /**
   * Takes a View so a layout onClick attribute can bind to it, and routes through onBackPressed so
   * the pending changes check still applies.
   */
  public void onBackBtnPressed(View view) {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    if (hasPendingChanges) {
      showExitDialog();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onBackStackChanged() {
    FragmentManager manager = getSupportFragmentManager();
    // Restores the default title once the user is back at the root screen, but not while unsaved
    // changes are pending.
    if (manager.getBackStackEntryCount() == 0 && !hasPendingChanges) {
      titleView.setText(R.string.settings);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    // Scoped to the activity, so fragments that fetch it with getActivity share this same
    // instance.
    viewModel = ViewModelProviders.of(this).get(SettingViewModel.class);
    observeViewModel();
    titleView = findViewById(R.id.tv_pengaturan);
    getSupportFragmentManager().addOnBackStackChangedListener(this);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // This transaction is not added to the back stack, so the main settings fragment is the root
    // and a back press from it leaves the activity.
    transaction.replace(R.id.fragment_container, new MainSettingFragment());
    transaction.commit();
  }

  public void onProfileUpdated(boolean updated) {
    this.profileUpdated = updated;
    // A false value is only recorded; just true shows the message and navigates.
    if (profileUpdated) {
      showMessage(getString(R.string.hint_success_update_profile), 0);
      hasPendingChanges = false;
      // Pops back to the main settings through the superclass, skipping the pending changes
      // dialog.
      super.onBackPressed();
    }
  }

  private void showMessage(final String message, int duration) {
    final ViewGroup rootView = findViewById(android.R.id.content);
    // A duration of 0 picks the snackbar variant without an image; any other value is passed
    // through as the duration.
    if (duration == 0) {
      CustomSnackbar.showWithoutImage(rootView, message);
    } else {
      CustomSnackbar.show(rootView, message, duration);
    }
  }

}
