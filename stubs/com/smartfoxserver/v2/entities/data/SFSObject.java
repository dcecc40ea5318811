// Replaces the SmartFox client library (written from the client's calls): a keyed bag of typed values.
package com.smartfoxserver.v2.entities.data;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each getter returns the value put under the key, or null when the key is missing. Numbers and
 * booleans come back boxed through valueOf, so small values are identical objects even after
 * they crossed the wire.
 */
public class SFSObject implements ISFSObject, Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, Object> data = new LinkedHashMap<>();

    @Override
    public Integer getInt(String key) {
        Object value = data.get(key);
        return value == null ? null : Integer.valueOf(((Number) value).intValue());
    }

    @Override
    public Short getShort(String key) {
        Object value = data.get(key);
        return value == null ? null : Short.valueOf(((Number) value).shortValue());
    }

    @Override
    public Boolean getBool(String key) {
        Object value = data.get(key);
        return value == null ? null : Boolean.valueOf((Boolean) value);
    }

    @Override
    public String getUtfString(String key) {
        return (String) data.get(key);
    }

    @Override
    public ISFSObject getSFSObject(String key) {
        return (ISFSObject) data.get(key);
    }

    @Override
    public ISFSArray getSFSArray(String key) {
        return (ISFSArray) data.get(key);
    }

    @Override
    public void putInt(String key, int value) {
        data.put(key, Integer.valueOf(value));
    }

    @Override
    public void putShort(String key, short value) {
        data.put(key, Short.valueOf(value));
    }

    @Override
    public void putBool(String key, boolean value) {
        data.put(key, Boolean.valueOf(value));
    }

    @Override
    public void putUtfString(String key, String value) {
        data.put(key, value);
    }

    @Override
    public void putSFSObject(String key, ISFSObject value) {
        data.put(key, value);
    }

    @Override
    public void putSFSArray(String key, ISFSArray value) {
        data.put(key, value);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
