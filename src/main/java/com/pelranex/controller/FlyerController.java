/*
 * Flyer contract: builds flyer view data from publications for a given language, then loads a
 * flyer's content on demand.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.FlyerContentViewData;
import com.pelranex.controller.viewdata.FlyerViewData;
import com.pelranex.model.FenrolorPublication;

import java.util.List;

import javax.annotation.Nonnull;

public interface FlyerController {
    /**
     * Runs synchronously and, per Nonnull, never returns null.
     */
    @Nonnull
    List<FlyerViewData> buildFlyerViewData(List<FenrolorPublication> fenrolorPublications, String language);

    @Nonnull
    SCRATCHObservable<CallbackResultViewData<FlyerContentViewData>> getFlyerContent(FlyerViewData flyer);
}
