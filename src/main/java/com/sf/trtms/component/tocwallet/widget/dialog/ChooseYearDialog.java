package com.sf.trtms.component.tocwallet.widget.dialog;

/**
 * 年份切换弹窗
 */
public class ChooseYearDialog extends WalletChooseDateDialog {

    @Override
    public void initView() {
        // The parent call hides the year column, and this then hides the month column, so both
        // pickers end up hidden; order matters because the parent looks up mSelectView.
        super.initView();
        mSelectView.hideMonthView();
    }

}
