/*
 * Links a tab strip to a pager of pages supplied by the subclass. initView reads the pages once
 * into pages, keeps them all alive offscreen, links the tabs to the pager, and lets the subclass
 * adjust the TabLayout. It then gives the tabs, a per-position layout map and the subclass binder
 * to a TabLayoutBinder. bindEvents forwards every tab selection change to that binder, so it
 * relies on initView having run first.
 */
package com.sf.trtms.component.tocwallet.base;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.lib.base.base.BaseFragment;

import app.mvp.BasePresenter;
import app.ui.tabs.TabLayoutBinder;
import app.ui.tabs.ViewHolderBinder;

import java.util.List;

/**
 * Tabs over their pages: the subclass gives the pages, each tab's custom layout and the binder
 * that fills the tab views; the tabs follow the pages and tell their holders of selection.
 *
 * @param <P> presenter
 */
public abstract class WalletBaseTabFragment<P extends BasePresenter> extends BaseFragment<P> {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabLayoutBinder binder;
    public List<Fragment> pages;

    @NonNull
    public abstract List<Fragment> getPages();

    /** The custom tab layout of each of poolSize tabs, keyed 0 to poolSize - 1. */
    @NonNull
    public abstract SparseIntArray createLayoutMap(int poolSize);

    public abstract ViewHolderBinder createBinder();

    /** Adjusts the tab layout before its tabs are bound. */
    public void setupTabLayout(TabLayout tabLayout) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_fragment_base_tab;
    }

    @Override
    public boolean showNavigatorBar() {
        return false;
    }

    @Override
    public View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView looks up tab_layout and view_pager under rootView, so those views must end up
        // inside this root.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void initView() {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        pages = getPages();
        // The limit equals the page count, so no page is destroyed while swiping; with 4 pages the
        // limit is 4, one more than needed. An empty list gives 0, which ViewPager raises to its
        // minimum of 1.
        viewPager.setOffscreenPageLimit(pages.size());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the shown page and holds the others
        // at STARTED. getItem returns the same instances from pages, so each page is created by
        // the subclass only once.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter, so it must come after setAdapter
        // and before the binder binds the tabs.
        tabLayout.setupWithViewPager(viewPager);
        setupTabLayout(tabLayout);
        // The map is sized by the page count, so each position from 0 to pages.size() - 1 can get
        // its own layout.
        binder = new TabLayoutBinder(tabLayout, createLayoutMap(pages.size()), createBinder());
        binder.bindTabs();
    }

    @Override
    public void bindEvents() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binder.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                binder.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                binder.onTabReselected(tab);
            }
        });
    }

    @Override
    public void initData() {
    }

    /** Shows the page at the index (its tab follows). */
    public void selectTab(int index) {
        // Out-of-range indices are ignored, and so is every index when pages is empty.
        if (index >= 0 && index < pages.size()) {
            viewPager.setCurrentItem(index);
        }
    }
}
