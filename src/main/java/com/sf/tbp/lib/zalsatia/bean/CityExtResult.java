/*
 * Extends a city entry with its list of child entries, so a tree of addresses can be built from
 * nested nodes; EMPTY is one shared instance with no children.
 */
package com.sf.tbp.lib.zalsatia.bean;

import java.util.List;

/***
 * 构建地址的层级关系树
 */
public class CityExtResult extends CityResult {
    public static final long serialVersionUID = 1L;
    public List<CityResult> cityList;
    public static final CityExtResult EMPTY = new CityExtResult();

    public List<CityResult> getCityList() {
        return cityList;
    }

    /**
     * 是否存在子项
     */
    public boolean hasChildren() {
        // Returns false both for a null list and for an empty one.
        return getCityList() != null && !getCityList().isEmpty();
    }

    public void setCityList(List<CityResult> cityList) {
        this.cityList = cityList;
    }
}
