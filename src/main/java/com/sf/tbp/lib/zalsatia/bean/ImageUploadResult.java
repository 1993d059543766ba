/*
 * Response bean for an image upload to object storage. It holds the upload container, the public
 * and internal addresses, and the resource id, all read through getters.
 */
package com.sf.tbp.lib.zalsatia.bean;

public class ImageUploadResult extends BaseBean{

    /**
     * 对象存储上传路径
     */
    public String container;


    /**
     *对象存储外网地址
     */
    public String internetUrl;

    /**
     * 对象存储内网地址
     */
    public String intranetUrl;

    /**
     * 资源id
     */
    public String objectName;

    public String getContainer() {
        return container;
    }

    public String getInternetUrl() {
        return internetUrl;
    }

    public String getIntranetUrl() {
        return intranetUrl;
    }

    public String getObjectName() {
        return objectName;
    }
}
