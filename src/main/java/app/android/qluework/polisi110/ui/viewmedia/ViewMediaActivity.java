/*
 * Shows a swipeable pager of media files passed in the "images" extra, in one of three modes set
 * by the static starters. Delete mode is started for a result from a fragment, with a start
 * position; the other two are a plain viewer and download mode. onCreate injects the view-model
 * factory, then requestLocationSettings builds the ViewMediaViewModel and sets both mode flags.
 * setupViewPager then hands the adapter to that view model, and observeViewModel follows; the
 * order matters because each later step reads the view model. In delete mode, deleteMedia edits
 * the adapter's list and onBackPressed returns the remaining list as the result.
 */
package app.android.qluework.polisi110.ui.viewmedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.AbstractViewMediaBinding;
import app.android.qluework.polisi110.common.PermissionUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.remote.model.files.Files;
import app.android.qluework.polisi110.tracking.TrackingActivity;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

public class ViewMediaActivity extends TrackingActivity implements PermissionUtils.PermissionCallbacks {

	/**
	 * The list must be an ArrayList at runtime or the cast throws; the same holds for the other
	 * two starters.
	 */
	public static void startForResult(Fragment host, List<Files> files, int position) {
		Intent intent = new Intent(host.getActivity(), ViewMediaActivity.class);
		intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) files);
		intent.putExtra("is_delete_mode", true);
		intent.putExtra("position", position);
		host.startActivityForResult(intent, AppConstants.optionThree);
	}

	public static void startViewer(Activity activity, List<Files> files) {
		Intent intent = new Intent(activity, ViewMediaActivity.class);
		intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) files);
		activity.startActivity(intent);
	}

	public static void startDownload(Activity activity, List<Files> files) {
		Intent intent = new Intent(activity, ViewMediaActivity.class);
		intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) files);
		intent.putExtra("is_download_mode", true);
		activity.startActivity(intent);
	}

	private AbstractViewMediaBinding binding;
	private ViewMediaViewModel viewModel;

	ViewModelProvider.Factory viewModelFactory;

	private void setupViewPager() {
		MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(this);
		// startViewer and startDownload put no "position" extra, so getInt returns its default 0
		// and the pager opens on the first item.
		mediaPagerAdapter.addFiles(getIntent().getExtras().<Files>getParcelableArrayList("images"));
		binding.viewPager.setAdapter(mediaPagerAdapter);
		binding.pagerIndicator.setViewPager(binding.viewPager);
		binding.viewPager.setCurrentItem(getIntent().getExtras().getInt("position"));
		viewModel.setAdapter(mediaPagerAdapter);
	}

	private void observeViewModel() {
		// Each permission-request event from the view model leads to requestStoragePermission, and
		// each message becomes a short toast.
		viewModel.getPermissionRequest().observe(this, aVoid -> ViewMediaActivity.this.requestStoragePermission());
		viewModel.getMessage().observe(this, message -> Toast.makeText(ViewMediaActivity.this, message, Toast.LENGTH_SHORT).show());
	}

	public void deleteMedia(View view) {

		int position = binding.viewPager.getCurrentItem();
		viewModel.getAdapter().removeItem(position);
		// Setting the adapter again makes the pager rebuild its pages, since under PagerAdapter's
		// default getItemPosition, notifyDataSetChanged alone keeps existing pages. For example,
		// deleting position 2 of 4 leaves 3 items and shows position 1.
		binding.viewPager.setAdapter(viewModel.getAdapter());

		// Close activity if last image
		if (viewModel.getAdapter().getCount() == 0) finish(null);
			// If first image, next after delete
		else if (position == 0) binding.viewPager.setCurrentItem(position);
			// Else previous, when delete
		else if (position != 0) binding.viewPager.setCurrentItem(position - 1);

	}

	public void finish(View view) {
		onBackPressed();
	}

	void requestLocationSettings() {
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(ViewMediaViewModel.class);
		binding.setViewModel(viewModel);
		// Both flags come from intent extras and default to false; setDownloadMode also fires the
		// permission-request event, whatever value it is given.
		viewModel.deleteMode.set(getIntent().getBooleanExtra("is_delete_mode", false));
		viewModel.setDownloadMode(getIntent().getBooleanExtra("is_download_mode", false));
	}
	@Override
	public void onBackPressed() {
		// Outside delete mode no result is set, so the caller receives the default
		// RESULT_CANCELED.
		if (viewModel.deleteMode.get()) {
			Intent result = new Intent();
			result.putExtra(AppConstants.firstValue, (ArrayList<? extends Parcelable>) viewModel.getAdapter().getFiles());
			setResult(Activity.RESULT_OK, result);
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Injection runs before super.onCreate so that viewModelFactory is set before
		// requestLocationSettings uses it.
		AndroidInjection.inject(this);
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_viewmedia);

		requestLocationSettings();
		setupViewPager();
		observeViewModel();

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	private void requestStoragePermission() {
		// Requests storage access with request code 0, and only when it isn't already held; the
		// outcome arrives through onRequestPermissionsResult, which forwards it to
		// PermissionUtils.
		if (!PermissionUtils.hasPermissions(this, PermissionUtils.storagePermissions)) {
			PermissionUtils.requestWithRationale(this, getResources().getString(R.string.qlue_permission_request_title)
					, 0, PermissionUtils.storagePermissions);
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		PermissionUtils.showSettingsDialog(this
				, getResources().getString(R.string.qlue_permission_message), R.string.accept, R.string.deny, perms);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
