/*
 * Plain mutable holder for one config row, with public fields and matching getters and setters.
 * Nothing is checked: id stays 0, and key and value stay null, until set.
 */
package com.sf.db.config;

/**
 * One row of the config table: a key and its value.
 */
public class ConfigDataBean {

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
