/*
 * Renders a withdrawal progress timeline with one row per TocWalletWithdrawProgressBean. It sits
 * on a single-view-type binding adapter, which takes the layout id and the binding variable id
 * from here. Each holder first lets the base bind put the bean into the withdrawProgress variable.
 * It then styles the row by status code through WalletWithDrawProgressType: connector lines, icon,
 * label, colours and time text. setContext must be called before rows are bound, because bind
 * reads that field for strings and colours.
 */
package com.sf.trtms.component.tocwallet.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.TocWalletWithdrawProgressBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemWithdrawProgressBinding;
import com.sf.trtms.component.tocwallet.domain.WalletWithDrawProgressType;
import com.sf.trtms.lib.logger.Logger;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.BaseBindingViewHolder;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.BaseOneTypeBindingAdapter;

import app.util2.StringUtil;
import com.sf.trtms.component.tocwallet.BR;

import java.util.List;

/**
 * @Description 钱包内提现列表页适配器
 */
public class WalletWithDrawListAdapter extends BaseOneTypeBindingAdapter<TocWalletWithdrawProgressBean> {

    /**
     * Null until setContext is called; bind dereferences it on every row that has a status.
     */
    public Context context;


    public WalletWithDrawListAdapter(List<TocWalletWithdrawProgressBean> list) {
        super(list);
    }


    @Override
    public BaseBindingViewHolder<TocWalletWithdrawProgressBean> onCreateBindingViewHolder(ViewDataBinding binding) {
        return new WithdrawListViewHolder(binding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tocwallet_item_withdraw_progress;
    }

    public class WithdrawListViewHolder extends BaseBindingViewHolder<TocWalletWithdrawProgressBean> {

        public WithdrawListViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public int getVariableId() {
            // Binding variable that the base bind fills with the row's bean.
            return BR.withdrawProgress;
        }

        @Override
        public void bind(TocWalletWithdrawProgressBean item, List<Object> payloads) {
            // The base binding runs before the null-status check, so even a row that returns early
            // shows the bean's bound fields.
            super.bind(item, payloads);
            TocwalletItemWithdrawProgressBinding itemBinding = (TocwalletItemWithdrawProgressBinding) binding;
            Integer status = item.status;
            // A null status skips all the timeline styling below and only logs, so a recycled row
            // may keep a previous row's lines and colours.
            if (null == status) {
                Logger.e("WalletWithDrawListAdapter", "返回参数错误");
                return;
            }
            int intStatus = status.intValue();
            // The top connector is hidden on the first row and the bottom connector on the last,
            // so the line has no loose ends; with a single item both are hidden.
            itemBinding.viewTop.setVisibility(getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            itemBinding.viewTop.setBackgroundResource(WalletWithDrawProgressType.getLineColorResWithCode(intStatus));
            itemBinding.viewBottom.setVisibility(getAdapterPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            itemBinding.tvLogo.setBackgroundResource(WalletWithDrawProgressType.getImgResWithCode(intStatus));
            itemBinding.tvOperateType.setText(WalletWithDrawProgressType.getTypeNameWithCode(intStatus, context));
            itemBinding.tvOperateType.setTextColor(context.getResources().getColor(WalletWithDrawProgressType.isPredictPay(intStatus) ?
                    R.color.wallet_color_bbb : R.color.wallet_color_black));
            // A predicted-pay status puts orderEndTime into the predict format string and greys
            // it, matching the grey label set above. Every other status shows orderEndTime as it
            // is, in dark text.
            if (WalletWithDrawProgressType.isPredictPay(intStatus)) {
                itemBinding.tvOperateTime.setText(String.format(context.getString(R.string.tocwallet_withdraw_predict_string), item.orderEndTime));
                itemBinding.tvOperateTime.setTextColor(context.getResources().getColor(R.color.wallet_color_bbb));
            } else {
                itemBinding.tvOperateTime.setText(item.orderEndTime);
                itemBinding.tvOperateTime.setTextColor(context.getResources().getColor(R.color.wallet_color_262626));
            }
            // An empty or null errMsg sets empty text instead of leaving the view alone, so a
            // recycled row never shows an earlier failure reason.
            itemBinding.tvDescribe.setText(StringUtil.isEmpty(item.errMsg) ? ""
                    : String.format(context.getString(R.string.tocwallet_withdraw_fail_reason), item.errMsg));
        }
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public WalletWithDrawListAdapter setContext(Context context) {
        this.context = context;
        return this;
    }
}
