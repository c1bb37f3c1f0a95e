/*
 * Mutable holder pairing a string key with a string value; the constructor sets both through the
 * setters, and either may be null.
 */
package com.lanverex.adapters.obj;

public class KeyValue {

    private String key;
    private String value;

    public KeyValue(String key, String value) {
        this.setValue(value);
        this.setKey(key);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
