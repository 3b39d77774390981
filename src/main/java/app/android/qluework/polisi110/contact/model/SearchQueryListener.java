/*
 * Debounces search typing: each change cancels everything pending on the fragment's handler and
 * schedules a search 500 ms later, so only the text left after a pause reaches the model.
 */
package app.android.qluework.polisi110.contact.model;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ContactChatFragment fragment;

    SearchQueryListener(ContactChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        fragment.handler.removeCallbacksAndMessages(null);
        fragment.handler.postDelayed(() -> fragment.viewModel.search(newText), 500);
        return false;
    }
}
