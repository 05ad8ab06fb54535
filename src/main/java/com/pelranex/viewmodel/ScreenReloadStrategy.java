/*
 * A reload strategy that can also record that screen data arrived.
 */
package com.pelranex.viewmodel;

import com.pelranex.common.ReloadStrategy;

public interface ScreenReloadStrategy extends ReloadStrategy {
    void setReceivedDataState();
}
