/*
 * Pager adapter over the result screen's pages: each FragmentInfo gives a page's fragment.
 */
package com.belnolio.laoshan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belnolio.laoshan.bean.FragmentInfo;

import java.util.List;

/**
 * Uses FragmentPagerAdapter, which identifies each page's fragment by its position.
 */
public class MainShowAdpter extends FragmentPagerAdapter {

    private List<FragmentInfo> showItems;

    public MainShowAdpter(FragmentManager fm, List<FragmentInfo> showItems) {
        super(fm);
        this.showItems = showItems;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment instance, indexed directly by position.
        return showItems.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. Titles in FragmentInfo are not used here.
        return showItems == null ? 0 : showItems.size();
    }
}
