/*
 * Shows a year's income as a RecyclerView list with one data-bound row per InComeMonthOfYearBean.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes the bean at that
 * position to the holder's bind. bind fills in the amount, the change percent, the trend icon and
 * the month images. A tap on a row sends that row's bean to the listener set through setListener,
 * if one is set. The list is kept by reference, so a caller that changes it must notify the
 * adapter itself.
 */
package com.sf.trtms.component.tocwallet.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.InComeMonthOfYearBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemIncomeYearBinding;

import app.util.StringUtils;
import app.wallet.util.MonthIconUtil;

import java.util.List;

/**
 * 工资过度列表，点击元素时回调 OnItemClickListener
 */
public class IncomeYearAdapter extends RecyclerView.Adapter<IncomeYearAdapter.InComeYearViewHolder> {

    /**
     * Held as passed in; getItemCount calls size() on it directly, so it must not be null.
     */
    public List<InComeMonthOfYearBean> beans;
    public OnItemClickListener listener;

    public IncomeYearAdapter(List<InComeMonthOfYearBean> beans) {
        this.beans = beans;
    }

    @Override
    public void onBindViewHolder(@NonNull InComeYearViewHolder holder, int position) {
        holder.bind(beans.get(position));
    }

    @NonNull
    @Override
    public InComeYearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TocwalletItemIncomeYearBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.tocwallet_item_income_year, parent, false);
        return new InComeYearViewHolder(binding);
    }

    public class InComeYearViewHolder extends RecyclerView.ViewHolder {
        public TocwalletItemIncomeYearBinding binding;
        public Context context;

        public InComeYearViewHolder(@NonNull TocwalletItemIncomeYearBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = binding.getRoot().getContext();
        }

        public void bind(InComeMonthOfYearBean bean) {
            binding.incomePercent.setText(bean.getChangePercent());
            // The trend icon receives the negation of isFalling, so any bean not marked as falling
            // shows the rising icon.
            binding.incomeStatus.setImageDrawable(MonthIconUtil.getTrendIcon(context, !bean.isFalling()));
            final String money = StringUtils.formatAmount(bean.getAmountStr());
            // The formatted string is compared as text, so only the exact result "0" hides the
            // percent block. INVISIBLE, rather than GONE, keeps its space so rows stay aligned.
            if ("0".equals(money)) {
                binding.percentLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.percentLayout.setVisibility(View.VISIBLE);
            }
            binding.money.setText(binding.money.getContext().getString(R.string.tocwallet_money_flag_str, money));
            binding.monthPic.setImageDrawable(MonthIconUtil.getMonthIcon(context, bean.getMonth()));
            binding.monthTagPic.setImageDrawable(MonthIconUtil.getMonthTagIcon(context, bean.getMonth()));
            // The listener field is read when the click happens, not when the row is bound, so a
            // listener set after binding still receives clicks.
            binding.getRoot().setOnClickListener(v -> {
                if (null != listener) {
                    listener.onItemClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Replaces any earlier listener; passing null stops click callbacks without error.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(InComeMonthOfYearBean bean);
    }
}
