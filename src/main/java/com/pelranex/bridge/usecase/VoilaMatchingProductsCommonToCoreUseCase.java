/*
 * Declares one asynchronous match of a non-null list of original products against Voila products,
 * promising a single VoilaDirectNearAndNotMatchedProductsCore for the whole list.
 */
package com.pelranex.bridge.usecase;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.bridge.transfershoppingcarttovoila.OriginalProductToMatchCore;
import com.pelranex.bridge.transfershoppingcarttovoila.VoilaDirectNearAndNotMatchedProductsCore;

import java.util.List;

import javax.annotation.Nonnull;

public interface VoilaMatchingProductsCommonToCoreUseCase {
    @Nonnull
    SCRATCHPromise<VoilaDirectNearAndNotMatchedProductsCore> matchToVoilaProducts(@Nonnull List<OriginalProductToMatchCore> originalProductToMatchCore);
}
