/*
 * Describes one photo of a task: its local file path, server path, upload status and owner fields.
 * It can be passed as a Parcelable, and the constructor from Parcel must read fields in the same
 * order that writeToParcel writes them. It is also Serializable. Upload status is not part of the
 * parcel.
 */
package com.sf.tbp.lib.zalsatia.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sf.tbp.lib.zalsatia.domain.PhotoUploadStatus;

import app.lib.kit.base.core.process.ImageUtil;

import java.io.Serializable;

public class PhotoBean implements Parcelable, Serializable {
    public long id;
    public String taskId;
    public long childTaskId;
    public String photoPath;
    public String serverPath;
    /**
     * New beans start as pending; only the server-path constructor marks them as successful.
     */
    public int uploadStatus = PhotoUploadStatus.PENDING;
    public String type;
    public String uuid;
    public String username;

    public PhotoBean(){}
    /**
     * Builds a bean for a photo already on the server: the local path is derived from the server
     * path, and the status is set to success.
     */
    public PhotoBean(Context context, String serverPath){
        this.serverPath = serverPath;
        photoPath = ImageUtil.getLocalPath(context, serverPath);
        uploadStatus = PhotoUploadStatus.SUCCESS;
    }
    /**
     * Reads in the exact order writeToParcel writes; uploadStatus is not read and stays PENDING.
     */
    public PhotoBean(Parcel in) {
        id = in.readLong();
        taskId = in.readString();
        childTaskId = in.readLong();
        photoPath = in.readString();
        type = in.readString();
        uuid = in.readString();
        serverPath = in.readString();
        username = in.readString();
    }

    public long getChildTaskId() {
        return childTaskId;
    }

    public long getId() {
        return id;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getServerPath() {
        return serverPath;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getType() {
        return type;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setChildTaskId(long childTaskId) {
        this.childTaskId = childTaskId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes id, taskId, childTaskId, photoPath, type, uuid, serverPath, username in that
        // order; any change here needs the same change in the Parcel constructor.
        parcel.writeLong(id);
        parcel.writeString(taskId);
        parcel.writeLong(childTaskId);
        parcel.writeString(photoPath);
        parcel.writeString(type);
        parcel.writeString(uuid);
        parcel.writeString(serverPath);
        parcel.writeString(username);
    }

    /**
     * Required by Parcelable to rebuild single beans and arrays of them.
     */
    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
