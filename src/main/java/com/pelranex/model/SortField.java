/*
 * Lists the four sort orders; ordinals run from Relevance at 0 to BestValue at 3.
 */
package com.pelranex.model;

public enum SortField {
    Relevance,
    AtoZ,
    ZtoA,
    BestValue
}
