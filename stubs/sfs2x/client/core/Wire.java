// Replaces the SmartFox client library (written from the client's calls): reads and writes the
// Message packets of both ends (Java object serialization, one object per packet).
package sfs2x.client.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public final class Wire {

    /**
     * Only the packet classes and the plain Java values inside them are read. No reference or byte
     * limit: the stream counts those over the whole connection, not per packet.
     */
    private static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter(
            "maxdepth=30;"
                    + "sfs2x.client.core.*;com.smartfoxserver.v2.entities.data.*;"
                    + "java.lang.*;java.util.*;!*");

    private Wire() {
    }

    public static ObjectInputStream input(InputStream in) throws IOException {
        ObjectInputStream stream = new ObjectInputStream(in);
        stream.setObjectInputFilter(FILTER);
        return stream;
    }

    public static ObjectOutputStream output(OutputStream out) throws IOException {
        ObjectOutputStream stream = new ObjectOutputStream(out);
        stream.flush();
        return stream;
    }

    public static Message read(ObjectInputStream in) throws IOException {
        try {
            return (Message) in.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException("not a packet: " + e, e);
        }
    }

    /** Writes one packet; reset() makes the next write send fresh copies of changed objects. */
    public static void write(ObjectOutputStream out, Message message) throws IOException {
        synchronized (out) {
            out.writeObject(message);
            out.reset();
            out.flush();
        }
    }
}
