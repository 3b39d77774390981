/*
 * Callback that takes an adapter position when an item is reported removed.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

public interface ItemRemoveListener {
    void onItemRemoved(int position);
}
