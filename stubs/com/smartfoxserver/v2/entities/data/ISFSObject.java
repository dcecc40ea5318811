// Replaces the SmartFox client library (written from the client's calls): a keyed bag of typed values.
package com.smartfoxserver.v2.entities.data;

public interface ISFSObject {

    Integer getInt(String key);

    Short getShort(String key);

    Boolean getBool(String key);

    String getUtfString(String key);

    ISFSObject getSFSObject(String key);

    ISFSArray getSFSArray(String key);

    void putInt(String key, int value);

    void putShort(String key, short value);

    void putBool(String key, boolean value);

    void putUtfString(String key, String value);

    void putSFSObject(String key, ISFSObject value);

    void putSFSArray(String key, ISFSArray value);
}
