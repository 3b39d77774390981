/*
 * Shows labels as selectable chips in a RecyclerView, with one selected position kept by the
 * caller. Entries with id "-1" get a shimmer layout whose two shimmer views are hidden; other
 * non-null entries get the chip layout. The first setLabels call keeps the given list, and later
 * calls diff the new list against the current one with LabelDiffCallback, which reads the
 * adapter's list directly. Taps are forwarded to the listener as adapter positions; the
 * highlighted row changes only after setSelectedPosition and a rebind.
 */
package app.android.qluework.polisi110.ui.createreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.android.qluework.polisi110.R;
import app.android.qluework.polisi110.binding.LabelChipBinding;
import app.android.qluework.polisi110.binding.ShimmerBaseBinding;
import app.android.qluework.polisi110.data.local.db.model.label.Label;
import app.android.qluework.polisi110.ui.label.LabelAdapter.OnLabelClickListener;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnLabelClickListener listener;
    /**
     * -1 means nothing is selected.
     */
    private Integer selectedPosition = -1;

    public LabelAdapter(OnLabelClickListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private so LabelDiffCallback can read the current list as the diff's old side.
     */
    List<Label> labels;

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a placeholder id "-1", 2 for any other label and 0 for a null entry.
        if (labels == null && labels.size() == 0 || labels.get(position) != null) {
            if (labels.get(position).getId().equals("-1")) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }

    public String getSelectedId() {
        // Call only after a real position has been selected.
        return labels.get(selectedPosition).getId();
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public void setLabels(List<Label> labels) {

        // The first list is kept as the same object, so later calls clear and refill the caller's
        // own list.
        if (this.labels == null) {
            this.labels = labels;
            notifyItemRangeInserted(0, labels.size());
        } else {
            // The diff must be computed before clear(), because the callback reads this.labels as
            // the old list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LabelDiffCallback(this, labels));
            this.labels.clear();
            this.labels.addAll(labels);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 share the shimmer layout. Only type 1 is changed in binding, and type 0 is
        // left as inflated.
        if (viewType == 0) {
            ShimmerBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_label_shimmer, parent, false);
            return new ShimmerViewHolder(binding);
        } else if (viewType == 1) {
            ShimmerBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_label_shimmer, parent, false);
            return new ShimmerViewHolder(binding);
        } else {
            LabelChipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_label, parent, false);
            return new ItemLabelViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
                shimmerViewHolder.binding.shimmerFirst.setVisibility(View.INVISIBLE);
                shimmerViewHolder.binding.shimmerSecond.setVisibility(View.INVISIBLE);
                shimmerViewHolder.binding.executePendingBindings();
                break;
            case 2:
                ItemLabelViewHolder labelViewHolder = (ItemLabelViewHolder) holder;
                // The listener receives the holder's position at click time, which follows the row
                // when the labels change under it.
                labelViewHolder.itemView.setOnClickListener(v -> listener.onItemSelected(labelViewHolder.getAdapterPosition()));
                labelViewHolder.binding.setLabel(labels.get(position));
                // The selection is read only when a row binds; setSelectedPosition does not
                // notify, so the caller must refresh the affected rows.
                labelViewHolder.binding.setSelected(selectedPosition == position);
                labelViewHolder.binding.executePendingBindings();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class ItemLabelViewHolder extends RecyclerView.ViewHolder {
        final LabelChipBinding binding;

        public ItemLabelViewHolder(LabelChipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        final ShimmerBaseBinding binding;

        public ShimmerViewHolder(ShimmerBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
