/*
 * Holds the non-null title and message of special scan content.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface ScanSpecialContentViewData extends Serializable {
    @Nonnull
    String getTitle();

    @Nonnull
    String getMessage();
}
