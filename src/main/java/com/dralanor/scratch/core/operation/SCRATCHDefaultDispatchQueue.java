/*
 * Returns the default dispatch queue, which is SCRATCHSynchronousQueue's shared instance.
 */
package com.dralanor.scratch.core.operation;

public class SCRATCHDefaultDispatchQueue {

    public static SCRATCHDispatchQueue getInstance() {
        return SCRATCHSynchronousQueue.getInstance();
    }

}
