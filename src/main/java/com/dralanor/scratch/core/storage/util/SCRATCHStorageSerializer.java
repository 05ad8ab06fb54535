/*
 * Turns an object graph into a byte array with Java object serialization, and turns such bytes
 * back into an object.
 */
package com.dralanor.scratch.core.storage.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SCRATCHStorageSerializer {
    /**
     * Throws NotSerializableException, an IOException, if any reachable object is not
     * Serializable.
     */
    public static byte[] serialize(final Object object) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final ObjectOutputStream stream = new ObjectOutputStream(bos);
        stream.writeObject(object);

        return bos.toByteArray();
    }

    public static Object deserialize(final byte[] bytes) throws IOException, ClassNotFoundException {
        final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        final ObjectInputStream stream = new ObjectInputStream(bis);

        // Reads the first object in the array, and its class must be loadable here or
        // ClassNotFoundException is thrown.
        return stream.readObject();
    }
}
