/*
 * Page of a paged response: the page number, total, page size and a raw list of untyped elements.
 */
package com.sf.tbp.lib.zalsatia.bean;

import app.util.ArrayUtil;

import com.sf.trtms.lib.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PageWrapper extends BaseBean {
    public int page;
    public int total;
    public int pageSize;
    public ArrayList list;

    public <T> ArrayList<T> getList(Type typeOfT) {
        if (ArrayUtil.isListEmpty(list)) {
            return new ArrayList<>();
        }
        // Serializes the raw elements to JSON and parses them back as typeOfT, turning generic
        // maps into typed objects; a null or empty list gives a new empty list instead.
        String json = JsonUtil.toJson(list);
        return JsonUtil.fromJsonType(json, typeOfT);
    }

    public void setList(ArrayList list) {
        this.list = list;
    }
}
