/*
 * RecyclerView adapter that shows labels as data-bound chips and passes each chip the current
 * search text and whether it is selected. The first update adopts the given list and reports an
 * insert. Later updates diff old against new with LabelDiffCallback, copy the new items into the
 * same list, then dispatch the changes. Selection is only an index, and clicks are passed to the
 * listener, which decides what to rebind.
 */
package app.android.qluework.polisi110.ui.label;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.LabelChipBinding;
import app.android.qluework.polisi110.data.local.db.model.label.Label;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

  /**
   * Package-visible because LabelDiffCallback reads it as the old list; after the first update it
   * is the list passed in, and later updates change it in place.
   */
  List<Label> labels;
  private OnLabelClickListener listener;
  /**
   * -1 means nothing is selected and matches no bound position.
   */
  private Integer selectedPosition = -1;
  private String searchQuery;

  public LabelAdapter(OnLabelClickListener listener) {
    this.listener = listener;
  }

  public Label getSelectedLabel() {
    // With selectedPosition at -1 or past the end, List.get throws IndexOutOfBoundsException.
    return labels.get(selectedPosition);
  }

  public Integer getSelectedPosition() {
    return selectedPosition;
  }

  public void updateLabels(List<Label> data, String searchQuery) {
    // The first call adopts data without diffing; for 9 labels it reports an insert of positions 0
    // to 8.
    if (labels == null) {
      labels = data;
      this.searchQuery = searchQuery;
      notifyItemRangeInserted(0, data.size());
      return;
    }

    // The diff must be computed before clear, since the callback reads labels as the old list;
    // clearing first would make the old size zero.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LabelDiffCallback(this, data));
    labels.clear();
    labels.addAll(data);
    this.searchQuery = searchQuery;
    // Dispatching after the swap and after storing searchQuery means the rebound chips read the
    // new items and text.
    diffResult.dispatchUpdatesTo(this);
  }

  @Override
  public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    LabelChipBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.item_label, parent, false);
    return new LabelViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(final LabelViewHolder holder, int position) {
    holder.binding.setLabel(labels.get(position));
    holder.binding.setName(searchQuery);
    holder.binding.setSelected(selectedPosition == position);
    holder.binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return labels == null ? 0 : labels.size();
  }

  public void setSelectedPosition(Integer position) {
    this.selectedPosition = position;
  }

  class LabelViewHolder extends RecyclerView.ViewHolder {
    LabelChipBinding binding;

    public LabelViewHolder(LabelChipBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Reports this holder's own position
      itemView.setOnClickListener(v -> listener.onItemSelected(getAdapterPosition()));
    }
  }

  public interface OnLabelClickListener {
    void onItemSelected(Integer position);
  }
}
