/*
 * Compares the adapter's current labels (old) with an incoming list (new) for DiffUtil. Items
 * match by id, and matched items count as unchanged when name and icon are equal. It reads
 * adapter.labels directly, so it is valid only while those contents are still the old ones. The
 * raw List fields need casts to Label.
 */
package app.android.qluework.polisi110.ui.label;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.local.db.model.label.Label;

import java.util.List;

class LabelDiffCallback extends DiffUtil.Callback {
    final List newList;
    final LabelAdapter adapter;

    LabelDiffCallback(LabelAdapter adapter, List newList) {
      this.adapter = adapter;
      this.newList = newList;
    }

    // Size of the new list
    @Override
    public int getNewListSize() {
      return newList.size();
    }

    // Size of the list the adapter currently shows
    @Override
    public int getOldListSize() {
      return adapter.labels.size();
    }

    // Same name and icon
    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
      Label newItem = (Label) newList.get(newPosition);
      Label oldItem = (Label) adapter.labels.get(oldPosition);
      // Example: an item with the same id but a new name counts as changed, so it is rebound in
      // place instead of being removed and inserted.
      return newItem.getName().equals(oldItem.getName()) &&
        newItem.getIcon().equals((oldItem.getIcon()));
    }

    // Same id
    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
      Label newItem = (Label) newList.get(newPosition);
      Label oldItem = (Label) adapter.labels.get(oldPosition);
      // Example: old [A(1), B(2)] and new [B(2)] match on id 2, so only A is reported as removed.
      return oldItem.getId().equals(newItem.getId());
    }
  }
