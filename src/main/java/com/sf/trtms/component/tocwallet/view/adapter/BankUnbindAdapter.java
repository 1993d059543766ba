/*
 * RecyclerView adapter that lists bank cards, each with an optional delete button used to unbind
 * it. setCards installs the list, and addCards, removeCard and setShowDelete then change that list
 * and redraw all rows. Because bankCards starts null, setCards must come before addCards or
 * setShowDelete. A tap on delete passes the row's current position to the UnbindListener, which
 * must be set by then. Removing the card is left to the caller, through removeCard.
 */
package com.sf.trtms.component.tocwallet.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.trtms.component.tocwallet.R;
import com.sf.trtms.component.tocwallet.bean.BankCardInfo;
import com.sf.trtms.component.tocwallet.domain.BankCardStatus;

import app.util.DisplayUtil;

import java.util.List;

public class BankUnbindAdapter extends RecyclerView.Adapter<BankUnbindAdapter.ViewHolder> {

    public Context context;
    public List<BankCardInfo> bankCards;
    public UnbindListener unbindListener;

    public BankUnbindAdapter(Context context){
        this.context = context;
    }

    /**
     * Appends to the list object passed to setCards, so that list must already be set and must
     * accept additions.
     */
    public void addCards(List<BankCardInfo> bankCards){
        this.bankCards.addAll(bankCards);
        notifyDataSetChanged();
    }

    public BankCardInfo getCard(int position){
        // Returns null only when no list has been set; an index out of range still throws.
        return bankCards == null ? null : bankCards.get(position);
    }

    public void removeCard(int position){
        bankCards.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list rather than a copy, so later add and remove calls change that same
     * list.
     */
    public void setCards(List<BankCardInfo> bankCards){
        this.bankCards = bankCards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A missing list counts as zero rows.
        return null == bankCards ? 0 : bankCards.size();
    }

    public void setUnbindListener(UnbindListener unbindListener){
        this.unbindListener = unbindListener;
    }

    /**
     * The flag is stored on each card, so onBindViewHolder can show or hide the button row by row.
     */
    public  void setShowDelete(boolean isShowDelete) {
        for (int i = 0; i < bankCards.size(); i++) {
            BankCardInfo card = bankCards.get(i);
            card.isShowDelete = isShowDelete;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tocwallet_item_view_bank_unbind, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BankCardInfo cardInfo = bankCards.get(position);
        // The invalid overlay shows for any status except EFFECTIVE, while the text shows only for
        // INVALID. A card whose status is neither gets the overlay without the text.
        holder.invalidView.setVisibility(cardInfo.status == BankCardStatus.EFFECTIVE ? View.GONE : View.VISIBLE);
        holder.invalidText.setVisibility(cardInfo.status == BankCardStatus.INVALID ? View.VISIBLE : View.GONE);
        holder.bankIcon.setImageDrawable(ContextCompat.getDrawable(context,cardInfo.getBankIcon()));
        holder.bankName.setText(cardInfo.getCombineBankName());
        holder.bankNumber.setText(cardInfo.bankCardNumber);
        holder.contentLayout.setBackgroundResource(cardInfo.getBankBg());

        // Margins are set on every bind because holders are reused. Delete mode pulls the content
        // 12 dp to the left with no right margin to make room for the button; normal mode uses 16
        // dp on both sides.
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        if (cardInfo.isShowDelete) {
            contentLayoutParams.setMargins(DisplayUtil.dp2px(context, -12), contentLayoutParams.topMargin, 0, contentLayoutParams.bottomMargin);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            contentLayoutParams.setMargins(DisplayUtil.dp2px(context, 16), contentLayoutParams.topMargin, DisplayUtil.dp2px(context, 16), contentLayoutParams.bottomMargin);
            holder.deleteButton.setVisibility(View.GONE);
        }
        holder.contentLayout.setLayoutParams(contentLayoutParams);

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it accounts for rows removed since binding.
                // It is RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                unbindListener.onUnbind(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Looks up each row view once from the item layout and keeps it for later binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public RelativeLayout contentLayout;
        public ImageView bankIcon;
        public TextView bankName;
        public TextView bankNumber;
        public TextView deleteButton;
        public TextView invalidText;
        public View invalidView;

        public ViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_item_bank);
            contentLayout = view.findViewById(R.id.rl_bank_content);
            bankIcon = view.findViewById(R.id.iv_bank_icon);
            bankName = view.findViewById(R.id.tv_bank_name);
            bankNumber = view.findViewById(R.id.tv_bank_num);
            deleteButton = view.findViewById(R.id.tv_bank_delete);
            invalidText = view.findViewById(R.id.tv_invalid);
            invalidView = view.findViewById(R.id.view_invalid);
        }
    }

    public interface UnbindListener{
        void onUnbind(int position);
    }
}
