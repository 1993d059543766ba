/*
 * Parcelable value object that carries one push message: its type code, id, source, text content
 * and whether it needs a confirmation. CREATOR rebuilds instances through the Parcel constructor.
 * That constructor must read fields in the same order writeToParcel writes them: type byte, id,
 * content, source, then the confirm byte.
 */
package com.sf.db.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgBean implements Parcelable {
    /**
     * Codes for messageType, declared as bytes so writeToParcel can send them with writeByte; 100
     * to 102 still fit in a signed byte.
     */
    public static final byte MSG_TYPE_CONFIG_CONFIRM = 0;
    public static final byte MSG_TYPE_PUSH_CONFIRM = 1;
    public static final byte MSG_TYPE_CONFIG_NO_CONFIRM = 10;
    public static final byte MSG_TYPE_PUSH_NO_CONFIRM = 11;
    public static final byte MSG_TYPE_SDK_RECONN = (byte) 100;
    public static final byte MSG_TYPE_ALIAS_MULTI = (byte) 101;
    public static final byte MSG_TYPE_UPDATE_DOMAIN = (byte) 102;
    public static final Parcelable.Creator<PushMsgBean> CREATOR = new Parcelable.Creator<PushMsgBean>() {
        @Override
        public PushMsgBean createFromParcel(Parcel source) {
            return new PushMsgBean(source);
        }

        @Override
        public PushMsgBean[] newArray(int size) {
            return new PushMsgBean[size];
        }
    };
    public byte messageType;
    public long messageId = 0;
    public int source = 0;
    /**
     * Starts as an empty string, but the Parcel constructor assigns whatever readString returns,
     * which is null when null was written.
     */
    public String content = "";
    public boolean isNeedConfirm;

    public PushMsgBean() {
    }

    public PushMsgBean(Parcel in) {
        this.messageType = in.readByte();
        this.messageId = in.readLong();
        this.content = in.readString();
        this.source = in.readInt();
        // The flag travels as one byte: only 1 reads back as true, and 0 or any other value reads
        // back as false.
        this.isNeedConfirm = in.readByte() == 1;
    }

    public String getContent() {
        return content;
    }

    public long getMessageId() {
        return messageId;
    }

    public byte getMessageType() {
        return messageType;
    }

    public int getSource() {
        return source;
    }

    public boolean isNeedConfirm() {
        return isNeedConfirm;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Writes the same field as setNeedConfirm, so either setter gives the same result.
     */
    public void setIsNeedConfirm(boolean isNeedConfirm) {
        this.isNeedConfirm = isNeedConfirm;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(byte messageType) {
        this.messageType = messageType;
    }

    public void setNeedConfirm(boolean isNeedConfirm) {
        this.isNeedConfirm = isNeedConfirm;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "PushMsgBean{" +
                "messageType=" + messageType +
                ", messageId=" + messageId +
                ", source=" + source +
                ", content='" + content + '\'' +
                ", isNeedConfirm=" + isNeedConfirm +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly; changing the order on
        // one side only makes every later field read wrong.
        dest.writeByte(this.messageType);
        dest.writeLong(this.messageId);
        dest.writeString(this.content);
        dest.writeInt(this.source);
        dest.writeByte((byte) (isNeedConfirm ? 1 : 0));
    }
}
