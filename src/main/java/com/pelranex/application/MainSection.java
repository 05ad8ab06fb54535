/*
 * Lists five top-level sections; their declaration order fixes each constant's ordinal.
 */
package com.pelranex.application;

public enum MainSection {
    HOME,
    LISTS,
    GROCERY,
    FLYER,
    OFFERS
}
