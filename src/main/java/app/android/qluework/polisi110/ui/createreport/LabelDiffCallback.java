package app.android.qluework.polisi110.ui.createreport;

import androidx.recyclerview.widget.DiffUtil;

import app.android.qluework.polisi110.data.local.db.model.label.Label;

import java.util.List;

/**
 * Compares the adapter's current labels with an incoming list for DiffUtil. Because it reads
 * adapter.labels live, the diff must run before the adapter replaces its contents.
 */
class LabelDiffCallback extends DiffUtil.Callback {

    final LabelAdapter adapter;
    /**
     * A raw list; each element is cast to Label when compared.
     */
    final List newLabels;

    LabelDiffCallback(LabelAdapter labelAdapter, List labels) {
        this.adapter = labelAdapter;
        this.newLabels = labels;
    }

    @Override
    public int getNewListSize() {
        return newLabels.size();
    }

    @Override
    public int getOldListSize() {
        return adapter.labels.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Label newLabel = (Label) newLabels.get(newItemPosition);
        Label oldLabel = adapter.labels.get(oldItemPosition);
        // Rows count as unchanged when id and icon match; changes to other Label fields do not
        // trigger a rebind.
        return oldLabel != null && newLabel != null &&
                newLabel.getId().equals(oldLabel.getId()) &&
                newLabel.getIcon().equals(oldLabel.getIcon());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Label newLabel = (Label) newLabels.get(newItemPosition);
        Label oldLabel = adapter.labels.get(oldItemPosition);
        // Identity is the label id; a null on either side counts as a different item.
        if (oldLabel != null && newLabel != null) {
            return oldLabel.getId().equals(newLabel.getId());
        }
        return false;
    }
}
