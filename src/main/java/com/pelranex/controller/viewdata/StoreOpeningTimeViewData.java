/*
 * Gives a time range string with a flag for closed.
 */
package com.pelranex.controller.viewdata;

import java.io.Serializable;

public interface StoreOpeningTimeViewData extends Serializable {
    String getTimeRange();

    boolean isClosed();
}
