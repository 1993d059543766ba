/*
 * Static helpers that connect a TabLayout to a ViewPager and pass tab selection events to a
 * TabLayoutBinder. setupTabs registers the tab listener, sets the adapter, page limit and page
 * listener, links the tab layout to the pager, and only then asks the binder to bind its tabs.
 */
package com.sf.trtms.component.tocwallet.widget.tab;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ui.tabs.TabLayoutBinder;

import java.util.List;

public class TabPagerHelper {

    public static void setupTabs(TabLayoutBinder binder, TabLayout tabLayout, ViewPager viewPager, PagerAdapter adapter, List<Fragment> fragmentList) {

        tabLayout.addOnTabSelectedListener(createTabSelectedListener(binder));

        viewPager.setAdapter(adapter);
        // The limit equals the fragment count, so every page stays alive instead of being
        // destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(createPageChangeListener(fragmentList));

        // Linking needs the adapter set above. bindTabs is called after it so the binder works on
        // the tabs this link creates.
        tabLayout.setupWithViewPager(viewPager);
        binder.bindTabs();
    }

    public static OnPageChangeListener createPageChangeListener(List<Fragment> fragmentList) {
        return new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        };
    }

    public static TabLayout.OnTabSelectedListener createTabSelectedListener(TabLayoutBinder binder) {
        return new TabSelectionDelegate(binder);
    }

    /**
     * Maps each index from 0 to tabCount - 1 to the same layout. For example, tabCount 3 gives {0:
     * res, 1: res, 2: res}, and 0 or a negative count gives an empty array.
     */
    public static SparseIntArray buildSparseIntArray(@LayoutRes int tabRes, int tabCount) {
        SparseIntArray tabResIds = new SparseIntArray();
        for (int i = 0; i < tabCount; i++) {
            tabResIds.put(i, tabRes);
        }
        return tabResIds;
    }

    /**
     * Passes each of the three selection callbacks unchanged to the wrapped binder.
     */
    public static class TabSelectionDelegate implements TabLayout.OnTabSelectedListener {

        public TabLayoutBinder delegate;

        public TabSelectionDelegate(TabLayoutBinder delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            delegate.onTabSelected(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            delegate.onTabUnselected(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            delegate.onTabReselected(tab);
        }
    }


}
