/*
 * Declares two observable lookups keyed by a flyer id and wrapped in state data: the flyer's
 * content as a string and its list of products.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.model.FenrolorProduct;

import java.util.List;

import javax.annotation.Nonnull;

public interface FlyerRepositoryBackBridge {
    SCRATCHObservable<SCRATCHStateData<String>> getFlyerContent(@Nonnull String flyerId);
    SCRATCHObservable<SCRATCHStateData<List<FenrolorProduct>>> getFlyerProducts(@Nonnull String flyerId);
}
