// Replaces the SmartFox client library (written from the client's calls): an ordered list of typed values.
package com.smartfoxserver.v2.entities.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SFSArray implements ISFSArray, Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Object> data = new ArrayList<>();

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public ISFSObject getSFSObject(int index) {
        return (ISFSObject) data.get(index);
    }

    @Override
    public void addSFSObject(ISFSObject value) {
        data.add(value);
    }

    /** The element at the index, wrapped so that add() can put it into another array. */
    public SFSDataWrapper get(int index) {
        return new SFSDataWrapper(data.get(index));
    }

    public void add(SFSDataWrapper wrapper) {
        data.add(wrapper.getObject());
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
