/*
 * Forwards SearchView text changes to ChatListViewModel.search after 500 ms with no further
 * change, using the fragment's shared Handler, so clearing it also drops anything else posted
 * there. Both callbacks return false so the SearchView keeps its default handling.
 */
package app.android.qluework.polisi110.ui.chat.tab;

import android.widget.SearchView;

class ChatSearchQueryListener implements SearchView.OnQueryTextListener {
    final ChatListFragment fragment;

    ChatSearchQueryListener(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Debounce typing: only the last query within 500 ms is searched.
        this.fragment.handler.removeCallbacksAndMessages(null);
        this.fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatSearchQueryListener.this.fragment.viewModel.search(query);
            }
        }, 500);
        return false;
    }
}
