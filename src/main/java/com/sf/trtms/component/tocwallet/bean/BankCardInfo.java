/*
 * Bank card record that is both a BaseBean and an Android Parcelable, so it can travel inside a
 * Parcel. Display helpers build a short label from the last four digits of the card number. They
 * also resolve icon and background drawables by forming a field name from bankCode and looking it
 * up on R.drawable through ReflectUtil, with a default name as fallback. Parcelling writes and
 * reads nine data fields in one fixed order, and the two UI flags are left out.
 */
package com.sf.trtms.component.tocwallet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sf.tbp.lib.zalsatia.bean.BaseBean;
import com.sf.trtms.component.tocwallet.R;

import app.wallet.util.ReflectUtil;

/**
 * 银行卡信息
 */
public class BankCardInfo extends BaseBean implements Parcelable {

    /**
     * These prefixes are joined with the lowercased bankCode, or with DEFAULT, to form drawable
     * field names. Renaming the prefixes or the drawables breaks getBankIcon and getBankBg.
     */
    public static final String ICON_NAME_FORMAT = "tocwallet_icon_bank_";
    public static final String BG_NAME_FORMAT = "tocwallet_bg_bank_";

    public static final String DEFAULT = "default";

    /**
     * UI-only flags that are not written to the Parcel, so a card rebuilt from a Parcel has both
     * set to false.
     */
    public boolean isChecked;                  // 是否选中
    public boolean isShowDelete;               // 显示删除
    public int id;
    public String userName;                    // 用户名
    public String bankCode;                    // 银行标识
    public String bankName;                    // 银行名称
    public String bankCardNumber;              // 银行卡号
    public int status;                         // 银行卡状态
    public String cardType;                    // 银行卡类型
    public long cardBindingTime;               // 绑卡时间
    public long failureTime;                   // 失效时间

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getCardType() {
        return cardType;
    }

    /**
     * Appends the last four characters in brackets: bankName "Bank" with number "1234567890" gives
     * "Bank(7890)". A null number, or one shorter than four characters, returns bankName alone.
     */
    public String getCombineBankName() {
        if (bankCardNumber != null && bankCardNumber.length() >= 4) {
            return bankName + "(" + bankCardNumber.substring(bankCardNumber.length() - 4) + ")";
        }

        return bankName;
    }

    /**
     * Lowercases bankCode, so code "XYZ" looks up field tocwallet_icon_bank_xyz. A result of -1
     * counts as not found and triggers the default lookup. A null bankCode looks up an empty name
     * first.
     */
    public int getBankIcon() {

        // 根据银行标识获取图标名字
        String bankIconName = bankCode != null ? (ICON_NAME_FORMAT + bankCode.toLowerCase()) : "";
        final int id = ReflectUtil.getStaticIntField(bankIconName, R.drawable.class);
        if (id != -1) {
            return id;
        }

        // 获取不到，使用默认图标
        return ReflectUtil.getStaticIntField(ICON_NAME_FORMAT + DEFAULT, R.drawable.class);
    }

    /**
     * Resolves the background the same way as getBankIcon but with the background prefix, falling
     * back to tocwallet_bg_bank_default.
     */
    public int getBankBg() {

        String bankBgName = bankCode != null ? (BG_NAME_FORMAT + bankCode.toLowerCase()) : "";
        final int id = ReflectUtil.getStaticIntField(bankBgName, R.drawable.class);
        if (id != -1) {
            return id;
        }

        // 获取不到，使用默认背景
        return ReflectUtil.getStaticIntField(BG_NAME_FORMAT + DEFAULT, R.drawable.class);
    }

    public long getCardBindingTime() {
        return cardBindingTime;
    }

    public long getFailureTime() {
        return failureTime;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardBindingTime(long cardBindingTime) {
        this.cardBindingTime = cardBindingTime;
    }

    public void setFailureTime(long failureTime) {
        this.failureTime = failureTime;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit constructor, so this empty one is
     * what allows a card to be created and then filled in.
     */
    public BankCardInfo(){

    }

    public static Creator<BankCardInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values are positional, so this write order must match the read order in
     * BankCardInfo(Parcel) exactly. A new field has to be added at the same position in both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNumber);
        dest.writeInt(this.status);
        dest.writeString(this.cardType);
        dest.writeLong(this.cardBindingTime);
        dest.writeLong(this.failureTime);
    }

    /**
     * Reads the nine fields in the order writeToParcel wrote them. Any mismatch shifts every later
     * value.
     */
    public BankCardInfo(Parcel in) {

        this.id = in.readInt();
        this.userName = in.readString();
        this.bankCode = in.readString();
        this.bankName = in.readString();
        this.bankCardNumber = in.readString();
        this.status = in.readInt();
        this.cardType = in.readString();
        this.cardBindingTime = in.readLong();
        this.failureTime = in.readLong();

    }

    /**
     * Parcelable requires a public static CREATOR. This one rebuilds cards through the Parcel
     * constructor and allocates typed arrays of the requested size.
     */
    public static final Creator<BankCardInfo> CREATOR = new Creator<BankCardInfo>() {
        @Override
        public BankCardInfo createFromParcel(Parcel source) {
            return new BankCardInfo(source);
        }

        @Override
        public BankCardInfo[] newArray(int size) {
            return new BankCardInfo[size];
        }
    };
}
