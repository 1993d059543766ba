/*
 * Parcelable result of a push request: which request type it answers, whether it succeeded, and an
 * error code and message. writeToParcel and the Parcel constructor use the same field order (type,
 * success byte, code, errorMsg), and CREATOR relies on that order to rebuild the object.
 */
package com.sf.db.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushResponseBean implements Parcelable {
    public static final int TYPE_BIND_TAG = 0;//tags 响应
    public static final int TYPE_BIND_ALIAS = 1;//alias 响应
    public static final int TYPE_START = 2;//初始化push响应
    public static final int TYPE_STOP = 3;//注销push响应
    public static final int TYPE_CONN_PUSH = 4;//连接push响应
    public static final int TYPE_CHANNELID = 5;//获取channelId响应
    public static final Parcelable.Creator<PushResponseBean> CREATOR = new Parcelable.Creator<PushResponseBean>() {
        @Override
        public PushResponseBean createFromParcel(Parcel source) {
            return new PushResponseBean(source);
        }

        @Override
        public PushResponseBean[] newArray(int size) {
            return new PushResponseBean[size];
        }
    };
    public int type;
    public boolean success;//是否成功
    public int code;//错误码
    /**
     * Has no initial value, so it is null on a new instance until set; writeString and readString
     * carry a null through unchanged.
     */
    public String errorMsg;//错误信息

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The boolean is written as byte 1 or 0, and the reader treats any nonzero byte as true,
        // so the two sides stay compatible.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeInt(this.code);
        dest.writeString(this.errorMsg);
    }

    /**
     * Leaves type at 0 (TYPE_BIND_TAG), success false, code 0 and errorMsg null until the setters
     * run.
     */
    public PushResponseBean() {
    }

    public PushResponseBean(Parcel in) {
        this.type = in.readInt();
        this.success = in.readByte() != 0;
        this.code = in.readInt();
        this.errorMsg = in.readString();
    }
}
