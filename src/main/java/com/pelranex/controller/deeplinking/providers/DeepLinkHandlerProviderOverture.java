/*
 * Shared base class for banner providers. The handler list starts with two common handlers, a
 * generic one and a cart one, followed by whatever stream the subclass returns from
 * buildBannerSpecificDeepLinkHandlers. The constructor stores the three collaborators those common
 * handlers need and exposes them to subclasses as protected fields.
 */
package com.pelranex.controller.deeplinking.providers;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.deeplinking.handlers.CartDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.GenericDeepLinkHandler;
import com.pelranex.environment.Environment;
import com.pelranex.usecase.user.UserStatusUseCaseCore;

import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class DeepLinkHandlerProviderOverture extends DeepLinkHandlerProvider {
    protected final Environment environment;
    protected final UserStatusUseCaseCore userStatusUseCase;
    protected final LocalizedStringSource localizedStringSource;

    public DeepLinkHandlerProviderOverture(Environment environment, UserStatusUseCaseCore userStatusUseCase, LocalizedStringSource localizedStringSource) {
        this.environment = environment;
        this.userStatusUseCase = userStatusUseCase;
        this.localizedStringSource = localizedStringSource;
    }

    @Nonnull
    @Override
    public List<DeepLinkHandler> buildDeepLinkHandlers() {
        // The resulting order is generic, cart, then banner-specific handlers. Each call creates
        // fresh handler instances and collects them into a new list.
        return Stream
                .concat(Stream.of(new GenericDeepLinkHandler(environment),new CartDeepLinkHandler(userStatusUseCase, localizedStringSource)),
                        buildBannerSpecificDeepLinkHandlers()
                )
                .toList();
    }

    /**
     * Called once per buildDeepLinkHandlers call. An empty stream leaves only the two common
     * handlers.
     */
    @Nonnull
    public abstract Stream<DeepLinkHandler> buildBannerSpecificDeepLinkHandlers();
}
