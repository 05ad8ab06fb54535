/*
 * Banner provider that adds no banner-specific handlers, so it uses only its parent's common
 * generic and cart handlers.
 */
package com.pelranex.controller.deeplinking.providers;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.environment.Environment;
import com.pelranex.usecase.user.UserStatusUseCaseCore;

import java.util.Collections;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkHandlerProviderTFS extends DeepLinkHandlerProviderOverture {
    public DeepLinkHandlerProviderTFS(Environment environment, UserStatusUseCaseCore userStatusUseCase, LocalizedStringSource localizedStringSource) {
        super(environment, userStatusUseCase, localizedStringSource);
    }

    @Nonnull
    @Override
    public Stream<DeepLinkHandler> buildBannerSpecificDeepLinkHandlers() {
        // The annimon Stream.of overload for an Iterable turns the empty list into an empty
        // stream. The parent's concatenation therefore yields just the two common handlers.
        return Stream.of(Collections.emptyList());
    }
}
