package app.android.qluework.polisi110.ui.photo;

import androidx.fragment.app.D;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.O;

import app.android.qluework.polisi110.utils.qiscus.page.PageFragment;

import java.util.List;

/**
 * Page count and order follow the list passed in.
 */
public class PageAdapter extends O {
  private List<PageFragment> fragments;

  public PageAdapter(D fm, List<PageFragment> fragments) {
    super(fm);

    // The list is kept by reference, so changes the caller makes to it change the pages shown.
    this.fragments = fragments;
  }

  @Override public Fragment d(int position) {
    return fragments.get(position);
  }

  @Override public int getCount() {
    return fragments.size();
  }

  @Override public int a(Object object) {
    // -2: item position is no longer known, so every page gets recreated
    return -2;
  }
}
