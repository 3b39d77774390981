/*
 * Supplies a ViewPager with ProgressFollowUpFragment pages and their titles, and gives card-styled
 * pager code each page's CardView and a base elevation through CardAdapter. The elevation is the
 * aspectRatio value passed to the constructor. Pages are registered with addPage before the
 * adapter is used, and the fragment list and title list stay index-aligned. instantiateItem swaps
 * in whichever fragment instance the FragmentManager actually attached.
 */
package app.android.qluework.polisi110.ui.detailreport.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.android.qluework.polisi110.ui.detailreport.ProgressFollowUpFragment;
import app.android.qluework.polisi110.utils.view.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportPagerAdapter extends FragmentStatePagerAdapter implements CardAdapter {

    private final List<ProgressFollowUpFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private float aspectRatio;

    public ReportPagerAdapter(FragmentManager fm, float aspectRatio) {
        // Behavior flag 1 lets only the current page's fragment reach the resumed state.
        super(fm, 1);
        this.aspectRatio = aspectRatio;
    }

    public void addPage(ProgressFollowUpFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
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

    @Override
    public float getBaseElevation() {
        return aspectRatio;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return fragments.get(position).getCardView(); // di sini return cardview
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // After a state restore the manager may return a recreated fragment, so the stored entry
        // is replaced and getCardViewAt reads the attached instance.
        fragments.set(position, (ProgressFollowUpFragment) fragment);
        return fragment;
    }
}
