/*
 * Debounces search typing. Each text change cancels everything pending on the activity's
 * searchHandler and schedules viewModel.search 500 ms later, so typing "a" then "ab" quickly
 * searches only "ab". Returning false keeps the default SearchView handling.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import android.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
  final AddMemberChatActivity activity;

  SearchQueryListener(AddMemberChatActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onQueryTextSubmit(String query) {
    return false;
  }

  @Override public boolean onQueryTextChange(final String newText) {
    activity.searchHandler.removeCallbacksAndMessages(null);
    activity.searchHandler.postDelayed(() -> {
      activity.viewModel.search(newText);
    }, 500);
    return false;
  }
}
