package com.fenrolio.yc.mvp.model;

import java.io.Serializable;

/**
 * @overview 系统版本更新信息
 */

public class SysVerInfoEntity implements Serializable{

//    id	String	是	版本id
//    productName	String	是	系统名称 （维护人员自己定）
//    productVersion	String	是	系统版本
//    force	Int	是	版本状态 0 普通版本，1 强制更新。默认0即可
//    ftpPath	String	是	安装包地址
//    remark	String	是	版本更新内容
//    fileSize	Long	是	安装包大小
//    createTime	String	是	创建时间

    public String id;
    public String productName;
    /**
     * A String, so text comparison ranks "1.10" below "1.9"; split on dots before comparing.
     */
    public String productVersion;
    /**
     * force and downUrl have no getters and are left out of toString; read the public fields.
     */
    public int force;
    public String ftpPath;
    public String remark;
    public long fileSize;
    public String createTime;
    public String downUrl;

    @Override
    public String toString() {
        return "SysVerInfoEntity{" +
                "id='" + id + '\'' +
                ", productName='" + productName + '\'' +
                ", productVersion='" + productVersion + '\'' +
                ", ftpPath='" + ftpPath + '\'' +
                ", remark='" + remark + '\'' +
                ", fileSize=" + fileSize +
                ", createTime='" + createTime + '\'' +
                '}';
    }


    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getFtpPath() {
        return ftpPath;
    }

    public String getRemark() {
        return remark;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getCreateTime() {
        return createTime;
    }
}
