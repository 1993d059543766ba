/*
 * Shows the user's bank cards in a bottom popup with a trailing "add card" row, built as a
 * RecyclerView inside a full-width PopupWindow. The height is computed from the card count at
 * construction and capped. Tapping an unchecked card reports it, marks it as the only checked card
 * and closes the popup. Tapping the add row reports that and closes. Dismissal through this
 * class's dismiss(), including the close icon, calls onDismiss. The adapter reads the outer
 * bankCards field, so updateCards swaps the list and redraws.
 */
package com.sf.trtms.component.tocwallet.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.BankCardInfo;

import app.util.DisplayUtil;

import java.util.List;

public class SelectBankCardPopupWindow extends PopupWindow {

    /**
     * Maximum popup height in dp; converted to pixels with DisplayUtil.dp2px before use.
     */
    public static final int MAX_HEIGHT_DP = 557;
    /**
     * Height in dp of one row; the add-card row counts as a row too.
     */
    public static final int ITEM_HEIGHT_DP = 65;
    /**
     * Footer height in dp, added once to the row total.
     */
    public static final int FOOTER_HEIGHT_DP = 60;
    public Context context;
    public List<BankCardInfo> bankCards;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public OnBankCardSelectListener listener;
    public ImageView closeImg;


    /**
     * bankCards must not be null here, because updateHeight calls size() on it during
     * construction.
     */
    public SelectBankCardPopupWindow(Context context, List<BankCardInfo> bankCards, OnBankCardSelectListener listener) {
        this.context = context;
        this.bankCards = bankCards;
        this.listener = listener;
        View contentView = LayoutInflater.from(context).inflate(R.layout.tocwallet_popup_select_bank_card, null);
        setContentView(contentView);
        //宽高设置
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//全局布局为屏幕 宽度
        updateHeight();
        setFocusable(true);
        // initViews must run before bindCloseButton, because closeImg is assigned there.
        initViews(contentView);
        bindCloseButton();
    }


    private void bindCloseButton() {
        closeImg.setOnClickListener((v -> {
            dismiss();
        }));
    }


    /**
     * 设置弹窗高度
     */
    private void updateHeight() {
        // 银行卡条目加上“添加银行卡”条目，再加底部高度
        int heightDp = (bankCards.size() + 1) * DisplayUtil.dp2px(context, ITEM_HEIGHT_DP) + DisplayUtil.dp2px(context, FOOTER_HEIGHT_DP);
        // For example, 3 cards give (3+1)×65 + 60 = 320dp, which stays under the 557dp cap. With 8
        // cards, 9×65 + 60 = 645dp is clamped to 557dp and the list scrolls.
        setHeight(Math.min(DisplayUtil.dp2px(context, MAX_HEIGHT_DP), heightDp));
    }

    private void initViews(View contentView) {
        closeImg=contentView.findViewById(R.id.closeImg);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first, then onDismiss is called. This happens for the close icon,
        // for card and add-row taps, and for any other dismissal that goes through this method.
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void updateCards(List<BankCardInfo> cards) {
        bankCards = cards;
        // Only the contents are redrawn; the height stays as computed for the list given at
        // construction.
        adapter.notifyDataSetChanged();
    }


    public void show(View parent) {
        // The popup is anchored to the bottom of the parent's window with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.tocwallet_recycler_item_bank_card, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // The position equal to bankCards.size() is the add row; every lower position indexes
            // into bankCards.
            if (isAddPosition(position)) {
                bindAddCard(myHolder);
            } else {
                BankCardInfo bankCard = bankCards.get(position);
                bindCard(holder, position, bankCard, myHolder);

            }

        }

        private void bindAddCard(MyViewHolder myHolder) {
            myHolder.itemView.setOnClickListener(v -> onAddCardClick());
            myHolder.logoImg.setImageResource(R.drawable.tocwallet_add_bank_card);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) myHolder.logoImg.getLayoutParams();
            // Holders are recycled between card rows and the add row, so both branches set the
            // logo margin and the check mark explicitly. Here the margin is 21dp against 18dp for
            // cards.
            layoutParams.leftMargin = DisplayUtil.dp2px(context, 21);
            myHolder.logoImg.setLayoutParams(layoutParams);
            myHolder.checkedImg.setVisibility(View.GONE);
            myHolder.bankInfoTv.setText(R.string.tocwallet_add_bank_card_str);
        }

        private void bindCard(@NonNull RecyclerView.ViewHolder holder, int position, BankCardInfo bankCard, MyViewHolder myHolder) {
            // The click keeps the position it had at bind time. This holds because list changes
            // redraw every row through notifyDataSetChanged.
            holder.itemView.setOnClickListener(v -> onCardClick(position));
            if (bankCard.isChecked) {
                myHolder.checkedImg.setVisibility(View.VISIBLE);
            } else {
                myHolder.checkedImg.setVisibility(View.GONE);
            }
            myHolder.bankInfoTv.setText(bankCard.getCombineBankName());
            myHolder.logoImg.setImageResource(bankCard.getBankIcon());
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) myHolder.logoImg.getLayoutParams();
            layoutParams.leftMargin = DisplayUtil.dp2px(context, 18);
            myHolder.logoImg.setLayoutParams(layoutParams);
        }

        private void onCardClick(int position) {
            BankCardInfo bankCard = bankCards.get(position);
            // Tapping the already-checked card skips the listener and the redraw, and only
            // dismisses.
            if (!bankCard.isChecked) {
                if (listener != null) {
                    listener.onBankCardSelected(bankCard);
                }
                for (BankCardInfo card : bankCards) {
                    // The comparison is by reference, so exactly the tapped card ends up checked
                    // and every other card is cleared.
                    card.isChecked = card == bankCard;
                }
                adapter.notifyDataSetChanged();
            }
            dismiss();
        }

        private void onAddCardClick() {
            if (listener != null) {
                listener.onAddCardClick();
            }
            dismiss();
        }

        private boolean isAddPosition(int position) {
            return position == bankCards.size();
        }

        @Override
        public int getItemCount() {
            // One extra row is always added for the add-card entry.
            return bankCards != null ? bankCards.size() + 1 : 1;
        }
    }

    /**
     * Looks up the three row views once per holder, so binds reuse them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkedImg;
        public TextView bankInfoTv;
        public ImageView logoImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkedImg = itemView.findViewById(R.id.checkedImg);
            bankInfoTv = itemView.findViewById(R.id.bankInfoTv);
            logoImg = itemView.findViewById(R.id.logoImg);
        }

    }

    /**
     * Receives card selection, add-card taps and every dismiss that goes through this popup's
     * dismiss().
     */
    public interface OnBankCardSelectListener {
        void onBankCardSelected(BankCardInfo cardInfo);

        void onAddCardClick();

        void onDismiss();
    }
}
