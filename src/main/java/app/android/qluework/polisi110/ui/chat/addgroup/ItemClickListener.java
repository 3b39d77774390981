/*
 * Callback that receives the adapter position of a tapped item.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

public interface ItemClickListener {
    void onItemClick(int position);
}
