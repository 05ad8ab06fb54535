/*
 * Base class for supplying deep-link handler lists. Subclasses must build the internal handlers.
 * The external list defaults to a single Voila handler, which subclasses may override.
 */
package com.pelranex.controller.deeplinking.providers;

import com.pelranex.controller.deeplinking.external.handlers.ExternalDeepLinkHandler;
import com.pelranex.controller.deeplinking.external.handlers.VoilaExternalDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

public abstract class DeepLinkHandlerProvider {
    @Nonnull
    public abstract List<DeepLinkHandler> buildDeepLinkHandlers();

    @Nonnull
    public List<ExternalDeepLinkHandler> buildExternalDeepLinkHandlers() {
        return Collections.singletonList(new VoilaExternalDeepLinkHandler());
    }
}
