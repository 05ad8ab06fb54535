/*
 * Lists the reasons for a reload: none, automatic or requested.
 */
package com.pelranex.common;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public enum ReloadReason {
    NONE, AUTOMATIC, REQUESTED
}
