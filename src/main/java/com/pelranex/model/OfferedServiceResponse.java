/*
 * Read-only view of a response carrying a list of offered service groups.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface OfferedServiceResponse extends Serializable {
    List<OfferedServiceGroup> results();
}
