/*
 * Serializable read-only view of a named group of offered services.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface OfferedServiceGroup extends Serializable {
    String name();

    List<OfferedService> services();
}
