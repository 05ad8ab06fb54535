/*
 * Serializable read-only view of an offered service, with an integer id and a name.
 */
package com.pelranex.model;

import java.io.Serializable;

public interface OfferedService extends Serializable {
    int id();

    String name();
}
