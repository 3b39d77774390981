/*
 * Pager adapter backed by two parallel lists that addFragment fills together. The fragment at
 * index i is shown under the title at the same index, and getCount follows the fragment list.
 */
package app.android.qluework.polisi110.ui.media;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fm) {
        // 1: only the current fragment is resumed
        super(fm, 1);
    }

    public void addFragment(Fragment fragment, String title) {
        // Fragments should be added before the adapter is attached to a pager, because adding does
        // not call notifyDataSetChanged.
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An index past the added count throws IndexOutOfBoundsException from the list.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
