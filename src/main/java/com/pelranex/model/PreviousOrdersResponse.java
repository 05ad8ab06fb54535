package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

/**
 * Generated Base Model for PreviousOrdersResponse.
 *
 */
public interface PreviousOrdersResponse extends Serializable {
    List<Order> results();

    /**
     * Read as a plain int, so a missing value cannot be told apart from zero.
     */
    int totalCount();
}
