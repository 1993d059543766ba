/*
 * Result of uploading a photo in pieces. It holds the piece just handled, the file id and address,
 * whether the upload is finished, and the public and internal addresses. Every field is a boxed or
 * reference type, so any of them may be null.
 */
package com.sf.tbp.lib.zalsatia.bean;

import java.io.Serializable;

public class PhotoUploadResult implements Serializable {
    /**
     * Boxed, so it may be null; unboxing a null value here throws.
     */
    public Integer curPiece;
    public String fileId;
    public String fileUrl;
    /**
     * Exposed as getFinish and setFinish rather than under the field's own name.
     */
    public Boolean isFinish;
    public String internetUrl;
    public String intranetUrl;

    public Integer getCurPiece() {
        return curPiece;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Boolean getFinish() {
        return isFinish;
    }

    public String getInternetUrl() {
        return internetUrl;
    }

    public String getIntranetUrl() {
        return intranetUrl;
    }

    public void setCurPiece(Integer curPiece) {
        this.curPiece = curPiece;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFinish(Boolean finish) {
        isFinish = finish;
    }

    public void setInternetUrl(String internetUrl) {
        this.internetUrl = internetUrl;
    }

    public void setIntranetUrl(String intranetUrl) {
        this.intranetUrl = intranetUrl;
    }
}
