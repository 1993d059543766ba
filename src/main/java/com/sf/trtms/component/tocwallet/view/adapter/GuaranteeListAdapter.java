/*
 * Binding adapter for guarantee records, in which only withdrawable records can be selected. The
 * selection lives in each bean's isSelect field. A row tap toggles that field and tells the
 * GuaranteeActionListener, and the bulk helpers scan all items to count, test, select or collect
 * them. setContext must be called before rows bind, because bind resolves the status color through
 * context.
 */
package com.sf.trtms.component.tocwallet.view.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.WalletGuaranteeListBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemViewGuaranteeListBinding;
import com.sf.trtms.component.tocwallet.domain.GuaranteeStatusType;
import com.sf.trtms.component.tocwallet.domain.PaymentWayType;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.BaseBindingViewHolder;
import com.sf.trtms.lib.widget.recyclerview.adapter.databinding.BaseOneTypeBindingAdapter;

import com.sf.trtms.component.tocwallet.BR;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeListAdapter extends BaseOneTypeBindingAdapter<WalletGuaranteeListBean> {
    public GuaranteeActionListener listener;
    public Context context;

    public GuaranteeListAdapter setContext(Context context) {
        this.context = context;
        return this;
    }

    public GuaranteeListAdapter(List<WalletGuaranteeListBean> list, GuaranteeActionListener listener) {
        super(list);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tocwallet_item_view_guarantee_list;
    }

    @Override
    public BaseBindingViewHolder<WalletGuaranteeListBean> onCreateBindingViewHolder(ViewDataBinding binding) {
        return new GuaranteeListViewHolder(binding);
    }

    public class GuaranteeListViewHolder extends BaseBindingViewHolder<WalletGuaranteeListBean> {

        public GuaranteeListViewHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(final WalletGuaranteeListBean bean, List<Object> postList) {
            super.bind(bean, postList);
            final TocwalletItemViewGuaranteeListBinding binding = (TocwalletItemViewGuaranteeListBinding) this.binding;

            // The payment text and the status text and color are looked up from the bean's code
            // fields through the type helpers.
            binding.tvGuaranteePayment.setText(PaymentWayType.getPayMentWay(bean.paymentMethod).getDisplayId());
            binding.tvTradeStatus.setText(GuaranteeStatusType.getGuaranteeStatus(bean.appStatusName).getDisplayId());
            binding.tvTradeStatus.setTextColor(ContextCompat.getColor(context,
                    GuaranteeStatusType.getGuaranteeStatus(bean.appStatusName).getColorId()));
            // INVISIBLE still takes up the checkbox's space, so rows line up whether or not the
            // record can be selected.
            binding.cbSelectOne.setVisibility(bean.isAbleWithdraw() ? View.VISIBLE : View.INVISIBLE);

            binding.llGuaranteeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on rows that cannot be withdrawn are ignored. The listener runs after
                    // the flag flips, so it already sees the new selection.
                    if (bean.isAbleWithdraw()) {
                        bean.isSelect = !bean.isSelect;
                        listener.onSelectionChanged();
                        binding.cbSelectOne.setChecked(bean.isSelect);
                    }
                }
            });
        }

        @Override
        public int getVariableId() {
            return BR.guarantee;
        }
    }

    /**
     * Counts withdrawable records, not selected ones.
     */
    public int getSelectableCount() {
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isAbleWithdraw()) {
                count++;
            }
        }
        return count;
    }

    public boolean hasSelectableItem() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isAbleWithdraw()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only withdrawable records change, so other records keep their isSelect value; then every row
     * is redrawn.
     */
    public void setAllSelected(boolean select) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isAbleWithdraw()) {
                getItem(i).isSelect = select;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Collects records by isSelect alone, without checking again whether they can be withdrawn.
     */
    public List<WalletGuaranteeListBean> getSelectList(){
        List<WalletGuaranteeListBean> beans = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelect) {
                beans.add(getItem(i));
            }
        }
        return beans;
    }

    /**
     * Single selection: the record at index toggles and every other record is cleared. With index
     * 2 selected, calling this with 2 leaves nothing selected. It triggers no redraw.
     */
    private void selectOnly(int index) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i == index) {
                getItem(i).isSelect = !getItem(i).isSelect;
            } else {
                getItem(i).isSelect = false;
            }
        }
    }

    public interface GuaranteeActionListener {
        void onSelectionChanged();
    }
}
