/*
 * Lists one month's income entries, each row showing the amount, business title and creation time.
 * Tapping a row opens a detail screen chosen by business id and fee type. setItems replaces the
 * list and redraws everything, while appendItems adds to the same list and announces only the
 * inserted range.
 */
package com.sf.trtms.component.tocwallet.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.IncomeDayOfMonthBean;
import com.sf.trtms.component.tocwallet.databinding.TocwalletItemIncomeDayOfMonthBinding;

import app.util.DateUtil;
import wallet.navigation.WalletNavigator;

import java.util.ArrayList;
import java.util.List;

public class IncomeMonthAdapter extends RecyclerView.Adapter<IncomeMonthAdapter.IncomeMonthViewHolder> {
    public List<IncomeDayOfMonthBean> items = new ArrayList<>();

    public void setItems(List<IncomeDayOfMonthBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * The old size is where the insert starts: with 20 rows and 10 new entries it reports 10 rows
     * inserted at position 20. The list installed by setItems must accept additions.
     */
    public void appendItems(List<IncomeDayOfMonthBean> items) {
        int size = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(size, items.size());
    }
    @NonNull
    @Override
    public IncomeMonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TocwalletItemIncomeDayOfMonthBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.tocwallet_item_income_day_of_month, parent, false);
        return new IncomeMonthViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IncomeMonthViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class IncomeMonthViewHolder extends RecyclerView.ViewHolder {
        public TocwalletItemIncomeDayOfMonthBinding binding;

        public IncomeMonthViewHolder(@NonNull TocwalletItemIncomeDayOfMonthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(IncomeDayOfMonthBean b) {
            binding.tvMoney.setText(b.getAmountStr());
            binding.tvType.setText(b.getBusinessTitle());
            // Formats the creation time with the pattern yyyy年MM月dd日HH:mm:ss, which uses a 24-hour
            // clock.
            binding.tvTime.setText(DateUtil.formatMillis(b.getDetailCreateTime(), "yyyy年MM月dd日HH:mm:ss"));

            // The listener is replaced on every bind because holders are reused, and it captures
            // this row's bean.
            binding.getRoot().setOnClickListener((v)->{
                WalletNavigator.openDetailByType(binding.getRoot().getContext(), b.getBusinessId(), b.getFeeType());
            });
        }
    }
}
