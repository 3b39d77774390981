/*
 * Lets the user pick one label from a three-column grid, which can be narrowed by search text, and
 * returns the whole label list with the chosen label swapped to the front. LabelViewModel supplies
 * three LiveData streams. The full list builds the adapter, the filtered list refreshes it after a
 * search, and the reordered list ends the activity with that list as its result. Taps on the
 * search field's left and right drawables clear or run the search, and the keyboard's editor
 * action also runs it. Tapping a chip selects it through onItemSelected, and setLabel then asks
 * the view model to reorder.
 */
package app.android.qluework.polisi110.ui.label;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.tracking.TrackingActivity;
import app.android.qluework.polisi110.binding.LabelListBinding;
import app.android.qluework.polisi110.common.UiUtils;
import app.android.qluework.polisi110.common.constants.AppConstants;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.utils.view.GridSpacingItemDecoration;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

public class LabelActivity extends TrackingActivity
    implements LabelAdapter.OnLabelClickListener {
  private LabelViewModel viewModel;
  private LabelListBinding binding;

  /**
   * Set by LabelActivityMembersInjector during AndroidInjection.inject in onCreate, so it is ready
   * before setupViewModel uses it.
   */
  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Created afresh on each emission of the full list, so the filter observer, the touch listener
   * and setLabel all rely on that first emission having arrived.
   */
  LabelAdapter adapter;

  /**
   * The result comes back to the given fragment under requestCode, with RESULT_OK and the list
   * stored under AppConstants.firstValue.
   */
  public static void start(Fragment context, Integer requestCode) {
    Intent intent = new Intent(context.getActivity(), LabelActivity.class);
    context.startActivityForResult(intent, requestCode);
  }

  private void setupViewModel() {
    // The provider keeps one LabelViewModel for this activity across configuration changes, and
    // the injected factory builds it the first time.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(LabelViewModel.class);
    binding.setViewModel(viewModel);
  }

  private void observeViewModel() {
    viewModel
        .getAllLabels()
        .observe(
            this,
            labels -> {
              // A new adapter on each emission drops any previous selection and search text; the
              // decoration check below stops spacing from being added again on each emission.
              adapter = new LabelAdapter(this);
              binding.labelList.setLayoutManager(new GridLayoutManager(this, 3));
              if (binding.labelList.getItemDecorationCount() == 0) {
                binding.labelList.addItemDecoration(
                    new GridSpacingItemDecoration(this, R.dimen.label_grid_spacing));
              }
              binding.labelList.setAdapter(adapter);
              // Each chip's binding receives a null search text here.
              adapter.updateLabels(labels, null);
            });

    viewModel
        .getFilteredLabels()
        .observe(
            this,
            labels -> {
              adapter.updateLabels(labels, binding.searchInput.getText().toString().trim());
              // A new search clears the selection (-1) and resets showEmptyState.
              adapter.setSelectedPosition(-1);
              binding.setShowEmptyState(false);
              // The diff only rebinds changed items, so a full rebind is needed to pass the new
              // search text to chips whose label did not change.
              adapter.notifyDataSetChanged();
            });

    viewModel
        .getReorderedLabels()
        .observe(
            this,
            labels -> {
              Intent intent = new Intent();
              // The view model posts its ArrayList here, so the cast holds for that list; the
              // caller reads it back under AppConstants.firstValue.
              intent.putParcelableArrayListExtra(
                  AppConstants.firstValue, (ArrayList<? extends Parcelable>) labels);
              setResult(RESULT_OK, intent);
              finish();
            });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate and setupViewModel so that viewModelFactory is
    // already set.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // The binding must exist before setupViewModel stores the view model in it and before any
    // observer touches labelList.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_label);
    setupViewModel();
    bindAppBar(binding.appBar, binding.scrollView);
    observeViewModel();

    binding.clearButton.setOnClickListener(
        v -> {
          viewModel.isLoading.set(true);
        });

    binding.searchInput.setOnTouchListener(
        (view, motionEvent) -> {
          // Only finger-up is handled; returning false for down and move leaves the EditText's
          // normal focus and cursor handling in place.
          if (motionEvent.getAction() != MotionEvent.ACTION_UP) return false;

          // Tap on the left drawable: leave the search and show every label again
          if (motionEvent.getX()
              <= binding.searchInput.getCompoundDrawables()[0].getBounds().width()) {
            UiUtils.hideKeyboard(this);
            viewModel.isLoading.set(false);
            // The view model's labels list is refilled on every repository emission, so this shows
            // its latest contents.
            adapter.updateLabels(viewModel.getLabels(), null);
            adapter.setSelectedPosition(-1);
            binding.setShowEmptyState(false);
            adapter.notifyDataSetChanged();
            return true;
          }

          // Tap on the right drawable: filter by the typed text
          if (motionEvent.getX()
              >= (binding.searchInput.getWidth()
                  - binding.searchInput.getCompoundDrawables()[2].getBounds().width())) {
            // Repeated taps within the rapid-tap window are still consumed, but they do not filter
            // again.
            if (UiUtils.isRapidTap(lastUpdate)) return true;

            lastUpdate = SystemClock.elapsedRealtime();
            viewModel.filterLabels(binding.searchInput.getText().toString().trim());
            return true;
          }
          return false;
        });

    binding.searchInput.setOnEditorActionListener(
        (textView, i, keyEvent) -> {
          // A rapid repeat returns false, which leaves the editor action to the default handling.
          if (UiUtils.isRapidTap(lastUpdate)) return false;

          lastUpdate = SystemClock.elapsedRealtime();
          viewModel.filterLabels(binding.searchInput.getText().toString().trim());
          return true;
        });
  }

  /**
   * Needs a selected chip, because getSelectedLabel reads the list at selectedPosition, which is
   * -1 until onItemSelected runs.
   */
  public void setLabel(View view) {
    Label selectedLabel = adapter.getSelectedLabel();
    viewModel.moveLabelToTop(selectedLabel);
  }

  @Override
  public void onItemSelected(Integer position) {
    // The old position is rebound first so that its chip redraws unselected; moving from chip 1 to
    // chip 4 rebinds only those two.
    adapter.notifyItemChanged(adapter.getSelectedPosition());
    adapter.setSelectedPosition(position);
    adapter.notifyItemChanged(adapter.getSelectedPosition());
    // Selecting sets showEmptyState to true; a search or a clear sets it back to false.
    binding.setShowEmptyState(true);
  }
}
