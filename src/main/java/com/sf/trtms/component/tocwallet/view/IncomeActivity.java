/*
 * Hosts the income screen and swaps a monthly or yearly income fragment into one container.
 * initView seeds year and yearMonth from today's date and shows the monthly fragment first.
 * showFragmentByType later switches between the two views. The year and year-month values live
 * here behind public getters and setters, so they outlast each fragment swap.
 */
package com.sf.trtms.component.tocwallet.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sf.tbp.lib.zalsatia.network.mvvm.NullViewModel;
import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.base.BaseStateActivity;
import com.sf.trtms.component.tocwallet.databinding.TocwalletActivityInComeBinding;
import com.sf.trtms.component.tocwallet.widget.YearMonthSwitchView;
import com.sf.trtms.lib.widget.NavigatorBar;

import app.util.DateUtil;

public class IncomeActivity extends BaseStateActivity<NullViewModel, TocwalletActivityInComeBinding> {

    public IncomeYearFragment yearFragment;
    public IncomeMonthFragment monthFragment;
    public int year;
    public int[] yearMonth;

    /**
     * Looks the fragment up by its class simple name, the same tag replaceFragment uses, so an
     * instance the fragment manager already holds is reused instead of duplicated.
     */
    private IncomeMonthFragment getMonthFragment() {
        IncomeMonthFragment fragment = (IncomeMonthFragment) getSupportFragmentManager().findFragmentByTag(IncomeMonthFragment.class.getSimpleName());
        return fragment == null ? new IncomeMonthFragment() : fragment;
    }

    private IncomeYearFragment getYearFragment() {
        IncomeYearFragment fragment = (IncomeYearFragment) getSupportFragmentManager().findFragmentByTag(IncomeYearFragment.class.getSimpleName());
        return fragment == null ? new IncomeYearFragment() : fragment;
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever is in R.id.fragment, so only one of the two fragments is
        // attached at a time.
        fragmentTransaction.replace(R.id.fragment, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public int getContentViewId() {
        return R.layout.tocwallet_activity_in_come;
    }

    @Override
    public void setupNavigatorBar(NavigatorBar navigatorBar) {
        super.setupNavigatorBar(navigatorBar);
        navigatorBar.setTitle(R.string.tocwallet_my_income);
    }


    @Override
    public int getNavigatorBarId() {
        return R.id.navigator_bar;
    }

    @Override
    public void bindEvents() {
    }

    @Override
    public void initView() {
        year = DateUtil.todayStart().getYear();
        // A two-element array holding today's year, then today's month.
        yearMonth = new int[]{DateUtil.todayStart().getYear(), DateUtil.todayStart().getMonthOfYear()};
        // The year fragment is prepared but not attached; only the monthly one is shown at start.
        yearFragment = getYearFragment();
        monthFragment = getMonthFragment();
        replaceFragment(monthFragment);
    }

    @Override
    public void initData() {

    }

    @Override
    public NullViewModel createViewModel() {
        return new NullViewModel();
    }

    // 1 shows the yearly view, 2 the monthly view
    public void showFragmentByType(int type) {
        // A type other than year or month does nothing.
        if (type == YearMonthSwitchView.TYPE_YEAR) {
            // Each switch creates a new instance instead of using the one from getYearFragment, so
            // the replaced fragment's state is not carried over.
            yearFragment = new IncomeYearFragment();
            replaceFragment(yearFragment);
        } else if (type == YearMonthSwitchView.TYPE_MONTH) {
            monthFragment = new IncomeMonthFragment();
            replaceFragment(monthFragment);
        }
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int[] getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(int[] yearMonth) {
        this.yearMonth = yearMonth;
    }
}
