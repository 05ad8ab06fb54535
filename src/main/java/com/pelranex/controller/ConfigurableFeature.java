/*
 * Names the two configurable feature switches: a stamps app button and native checkout.
 */
package com.pelranex.controller;

public enum ConfigurableFeature {
    STAMPS_APP_BUTTON_AVAILABLE_KEY,
    NATIVE_CHECKOUT
}
