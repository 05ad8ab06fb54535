/*
 * Exposes app initialization as one observable whose events wrap AppInitializationViewData in a
 * callback result.
 */
package com.pelranex.service;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;

public interface InitializationService {

    SCRATCHObservable<CallbackResultViewData<AppInitializationViewData>> getInitializationObservable();
}
