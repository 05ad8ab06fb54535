/*
 * Declares a serializable facet with a type, a field name, a title and a list of counted values.
 */
package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

public interface Facet extends Serializable {
    String type();

    String fieldName();

    String title();

    List<Facet.FacetValue> values();

    public interface FacetValue extends Serializable {
        int count();

        String value();

    }

}
