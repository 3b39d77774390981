/*
 * Endless-scroll hook for the member list: when the base listener calls onLoadMore, the activity's
 * view model loads the next page.
 */
package app.android.qluework.polisi110.ui.chat.addgroup;

import app.android.qluework.polisi110.scroll.EndlessScrollListener;

class MemberListRefreshListener extends EndlessScrollListener {
  final AddMemberChatActivity activity;

  MemberListRefreshListener(AddMemberChatActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadMore() {
    activity.viewModel.loadNextPage();
  }
}
