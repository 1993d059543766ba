/*
 * Carries one address entry read from the service, with its code, parent code, province and audit
 * fields. Identity rests on the code alone, so sets and maps holding entries collapse those with
 * equal codes. Most string setters trim their input, while the constructors and the province
 * setters store values as given.
 */
package com.sf.tbp.lib.zalsatia.bean;

import app.util.StringUtils;

import java.util.Date;

public class CityResult extends BaseBean {
    public static final long serialVersionUID = 1L;
    public Long id;
    public String name;
    public String code;// 地址编码
    public Byte type;
    /**
     * Selection flag kept on the entry itself; it plays no part in equals or hashCode.
     */
    public boolean isSelect;
    public String provinceName;// 省名称
    public String provinceCode;// 省code
    /**
     * 父级地址编码
     */
    public String pcode;
    public Boolean validFlg;
    public Date syncTm;
    public String modifier;
    public Date modifyTm;
    public String changeMessage;

    public CityResult(){}

    /**
     * Copies only name and code from the source; id, pcode, type and the audit fields stay null,
     * and a null source throws.
     */
    public CityResult(CityResult cityResult, String provinceName, String provinceCode) {
        this.name = cityResult.getName();
        this.code = cityResult.getCode();
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
    }

    /**
     * Stores code and name untrimmed, unlike setCode and setName.
     */
    public CityResult(String code, String name){
        this.code = code;
        this.name = name;
    }

    public String getChangeMessage() {
        return changeMessage;
    }

    public String getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public String getModifier() {
        return modifier;
    }

    public Date getModifyTm() {
        return modifyTm;
    }

    public String getName() {
        return name;
    }

    public String getPcode() {
        return pcode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Date getSyncTm() {
        return syncTm;
    }

    public Byte getType() {
        return type;
    }

    public Boolean getValidFlg() {
        return validFlg;
    }

    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public int hashCode() {
        // Identity is the code alone, and a null code is treated as a value of its own; two
        // entries with equal codes but different names are equal.
        return code == null ? 0 : code.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a CityResult and a CityExtResult with the same code
        // are never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CityResult other = (CityResult) obj;
        return code == null ? other.code == null : code.equals(other.code);
    }

    public boolean isProvince() {
        // A province is the entry whose own code equals its province code; a null code is none.
        return StringUtils.isNotEmpty(provinceCode) && provinceCode.equals(code);
    }

    public void setChangeMessage(String changeMessage) {
        // Null stays null; other values are trimmed, so " abc " becomes "abc".
        this.changeMessage = changeMessage == null ? null : changeMessage.trim();
    }

    public void setCode(String code) {
        this.code = code == null ? null : code.trim();
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier == null ? null : modifier.trim();
    }

    public void setModifyTm(Date modifyTm) {
        this.modifyTm = modifyTm;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setPcode(String pcode) {
        this.pcode = pcode == null ? null : pcode.trim();
    }

    /**
     * Not trimmed: after setCode(" 110 ") stores "110" and setProvinceCode("110 ") stores "110 ",
     * isProvince returns false.
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSyncTm(Date syncTm) {
        this.syncTm = syncTm;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setValidFlg(Boolean validFlg) {
        this.validFlg = validFlg;
    }

    @Override
    public String toString() {
        // Prints the code's hash rather than an identity hash; the province fields and the
        // selection flag are left out.
        return getClass().getSimpleName() + " [Hash = " + hashCode() + ", id=" + id + ", code=" + code + ", name="
                + name + ", type=" + type + ", pcode=" + pcode + ", validFlg=" + validFlg + ", syncTm=" + syncTm + ", modifier=" + modifier
                + ", modifyTm=" + modifyTm + ", changeMessage=" + changeMessage + ", serialVersionUID=" + serialVersionUID + "]";
    }



}
