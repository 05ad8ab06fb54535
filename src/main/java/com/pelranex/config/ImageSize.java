/*
 * Names the three image size variants: small, medium and large.
 */
package com.pelranex.config;

public enum ImageSize {

    small,
    medium,
    large
}
