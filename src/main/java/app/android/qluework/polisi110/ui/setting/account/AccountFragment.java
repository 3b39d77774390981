/*
 * Edits the user's name, username, email and avatar. onCreateView sets the header title and binds
 * an AccountViewModel built from the injected factory to the layout; onViewCreated subscribes to
 * debounced text changes of the three inputs, passes each to a validator, then observes the view
 * model's events. Tapping the avatar opens PreviewPhotoActivity, and a replacement photo comes
 * back through onActivityResult into setSelectedFile. A successful save calls
 * SettingActivity.onProfileUpdated, and errors become snackbars. The fragment casts its activity
 * to SettingActivity to write hasPendingChanges, so it relies on that host.
 */
package app.android.qluework.polisi110.ui.setting.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.SettingEditBinding;
import app.android.qluework.polisi110.di2.Injectable;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.common.util.ErrorHandler;
import app.android.qluework.polisi110.data.remote.ApiResponse;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.ui.previewphoto.PreviewPhotoActivity;
import app.android.qluework.polisi110.ui.setting.SettingActivity;
import app.android.qluework.polisi110.ui.setting.SettingViewModel;
import app.android.qluework.polisi110.utils.view.snackbar.CustomSnackbar;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AccountFragment extends Fragment implements Injectable {

  private AccountViewModel viewModel;
  private SettingEditBinding binding;
  /**
   * Must be injected before onCreateView, which needs it to build the view model.
   */
  @Inject ViewModelProvider.Factory viewModelFactory;
  /**
   * Holds the three text-change subscriptions until onDestroy clears them.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Used both when starting the preview and when matching its result in onActivityResult.
   */
  private final int PHOTO_REQUEST_CODE = 112;
  /**
   * Shared by all three input handlers; counts debounced edits across the fields since the view
   * was created.
   */
  private int changeCount = 0;

  private void bindViewModelEvents() {
    // The event carries the current avatar URL; starting from this fragment routes the result back
    // to this fragment's onActivityResult.
    viewModel.previewPhotoEvent.observe(this, path -> PreviewPhotoActivity.start(AccountFragment.this, path, PHOTO_REQUEST_CODE));
    viewModel.saveSuccessEvent.observe(this, aVoid -> {
      SettingActivity activity = (SettingActivity) getActivity();
      // getActivity returns null once the fragment is detached, so a late event is ignored instead
      // of crashing.
      if (activity != null) {
        activity.onProfileUpdated(true);
      }
    });
    viewModel.errorEvent.observe(this, response -> showUpdateError(response));
    viewModel.toastMessage.observe(this, message -> showMessage(message, 0));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == PHOTO_REQUEST_CODE) {
      // A preview that was canceled or closed without a pick returns no RESULT_OK, so the form
      // stays unchanged.
      if (resultCode == Activity.RESULT_OK && data != null) {
        ((SettingActivity) getActivity()).hasPendingChanges = true;

        Files medias = data.getParcelableExtra(AppConstants.firstValue);
        // Only a non-null file is passed on, since setSelectedFile reads from it.
        if (medias != null) {
          viewModel.setSelectedFile(medias);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    SettingViewModel activityViewModel = ViewModelProviders.of(getActivity()).get(SettingViewModel.class);
    activityViewModel.setTitle(getString(R.string.account_setting));
    // Scoped to this fragment and built with the injected factory, unlike the activity-wide
    // SettingViewModel above.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel.class);
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
    binding.setSettingViewModel(viewModel);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // Stops the text-change subscriptions when the fragment is destroyed.
    disposables.clear();
    super.onDestroy();
  }

  @SuppressLint("CheckResult")
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // skipInitialValue drops the value emitted on subscribe, so the loaded name is not counted as
    // an edit; debounce waits until 500 ms pass without a change, so typing "Budi" quickly yields
    // one event with the whole text.
    disposables.add(
        RxTextView.textChanges(binding.nameInput)
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<CharSequence>() {
              @Override
              public void accept(CharSequence charSequence) throws Exception {
                // With changeCount at 0 or 1 the flag keeps its current value, so only the third
                // debounced event across all inputs sets it true.
                boolean hasPendingChanges = (changeCount >1) || ((SettingActivity) getActivity()).hasPendingChanges;
                ((SettingActivity) getActivity()).hasPendingChanges = hasPendingChanges;
                // The validator also recomputes saveEnabled in the view model.
                viewModel.validateName(charSequence.toString());
                changeCount++;
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            })
    );

    // The phoneInput field feeds validateUsername, so its text is checked against the username
    // rules.
    disposables.add(
        RxTextView.textChanges(binding.phoneInput)
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<CharSequence>() {
              @Override
              public void accept(CharSequence charSequence) throws Exception {
                boolean hasPendingChanges = (changeCount >1) || ((SettingActivity) getActivity()).hasPendingChanges;
                ((SettingActivity) getActivity()).hasPendingChanges = hasPendingChanges;
                viewModel.validateUsername(charSequence.toString());
                changeCount++;
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            })
    );

    // Same pipeline as the fields above, feeding the email validator.
    disposables.add(
        RxTextView.textChanges(binding.emailInput)
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe(new Consumer<CharSequence>() {
              @Override
              public void accept(CharSequence charSequence) throws Exception {
                boolean hasPendingChanges = (changeCount >1) || ((SettingActivity) getActivity()).hasPendingChanges;
                ((SettingActivity) getActivity()).hasPendingChanges = hasPendingChanges;
                viewModel.validateEmail(charSequence.toString());
                changeCount++;
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
              }
            })
    );
    // Observers are registered on this fragment's lifecycle after the input subscriptions exist.
    bindViewModelEvents();
  }

  private void showUpdateError(ApiResponse response) {
    // Hands the stored Throwable to ErrorHandler; the first element is the message text and an
    // optional second is a duration string.
    List errorList = ErrorHandler.getErrorDisplayInfo(response.getError());
    // Strips an "Ooops." prefix so the text reads after the fixed failure hint.
    String infoModel = errorList.get(0).toString().replace("Ooops.", "");
    String message = getString(R.string.hint_failed_update_profile);
    // One element uses the snackbar without an image; with two, the second is parsed as an integer
    // duration, e.g. "3000" becomes 3000, and a non-numeric value makes Integer.parseInt throw.
    if (errorList.size() == 1) {
      showMessage(message + infoModel, 0);
    } else {
      String duration = errorList.get(1).toString();
      showMessage(message + infoModel, Integer.parseInt(duration));
    }
  }

  private void showMessage(final String message, int duration) {
    // The snackbar attaches to the activity's content root.
    final ViewGroup rootView = getActivity().findViewById(android.R.id.content);
    if (duration == 0) {
      CustomSnackbar.showWithoutImage(rootView, message);
    } else {
      CustomSnackbar.show(rootView, message, duration);
    }
  }
}
