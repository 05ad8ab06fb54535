/*
 * Base for serializable view data whose transient services come from CoreScope injection, which
 * runs in the constructor and again after default deserialization restores the fields.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.CoreScope;

import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class InjectableViewData implements Serializable {

    public InjectableViewData() {
        CoreScope.get().inject(this);
    }

    private void readObject(ObjectInputStream in) {
        try {
            in.defaultReadObject();
        } catch (Exception e) {
            throw new RuntimeException("Unable to deserialize object", e);
        }
        CoreScope.get().inject(this);
    }

}
