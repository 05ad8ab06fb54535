/*
 * Two-state marker for whether reload-strategy data is pending or received.
 */
package com.pelranex.common;

public enum ReloadStrategyDataState {
    PENDING, RECEIVED
}
