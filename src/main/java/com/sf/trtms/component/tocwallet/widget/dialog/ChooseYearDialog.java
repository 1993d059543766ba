package com.sf.trtms.component.tocwallet.widget.dialog;

/**
 * 年份切换弹窗
 */
public class ChooseYearDialog extends WalletChooseDateDialog {

    @Override
    public void initView() {
        // The parent call hides the day column (hideYearView hides the right wheel), and this then
        // hides the month column, so only the year wheel stays; the parent looks up mSelectView.
        super.initView();
        mSelectView.hideMonthView();
    }

}
