package com.sf.db.config;

/**
 * 配置表的一行：key 与 value
 */
public class ConfigDataBean {

    /**
     * 记录ID
     */
    public int id;
    public String key;
    public String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
