/*
 * Pager adapter over a caller-supplied list of page fragments. The list is held by reference, not
 * copied, so changes to it appear after notifyDataSetChanged.
 */
package app.android.qluework.polisi110.ui.photo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.android.qluework.polisi110.utils.qiscus.page.PageFragment;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {
  private List<PageFragment> fragments;

  public PageAdapter(FragmentManager fm, List<PageFragment> fragments) {
    super(fm);

    this.fragments = fragments;
  }

  @Override public Fragment getItem(int position) {
    // Returns the stored fragment instance itself rather than creating a new one.
    return fragments.get(position);
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public int getItemPosition(Object object) {
    // -2: item position is no longer known, so every page gets recreated
    return -2;
  }
}
