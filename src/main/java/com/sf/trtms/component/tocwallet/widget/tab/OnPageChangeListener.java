/*
 * Empty implementation of ViewPager.OnPageChangeListener, so subclasses override only the
 * callbacks they need, as TabPagerHelper does with onPageSelected.
 */
package com.sf.trtms.component.tocwallet.widget.tab;

import androidx.viewpager.widget.ViewPager;

public class OnPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
