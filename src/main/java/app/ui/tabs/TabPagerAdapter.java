/*
 * Backs a fragment pager with two parallel lists, fragments and titles. addFragment appends to
 * both in one call, which keeps their indices aligned. The page count is the number of fragments.
 * Position i returns the i-th fragment and the i-th title.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.fragment.VisibilityAwareFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<VisibilityAwareFragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Appending to both lists together keeps titles.get(i) describing fragments.get(i); adding to
     * either list directly would break that pairing.
     */
    public final void addFragment(VisibilityAwareFragment fragment, String str) {
        this.fragments.add(fragment);
        this.titles.add(str);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // The pager asks only for positions below getCount; any other position throws
        // IndexOutOfBoundsException from the list.
        return this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
