// Replaces the SmartFox client library (written from the client's calls): one element taken out of an SFSArray.
package com.smartfoxserver.v2.entities.data;

public class SFSDataWrapper {

    private final Object object;

    public SFSDataWrapper(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
