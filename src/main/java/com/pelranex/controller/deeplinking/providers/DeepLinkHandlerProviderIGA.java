package com.pelranex.controller.deeplinking.providers;

import com.annimon.stream.Stream;
import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.bridge.usecase.StampsUrlUseCaseBridge;
import com.pelranex.controller.deeplinking.handlers.DeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.StampsDeepLinkHandler;
import com.pelranex.controller.deeplinking.handlers.VoilaSSODeepLinkHandler;
import com.pelranex.environment.Environment;
import com.pelranex.environment.iga.EnvironmentIGA;
import com.pelranex.service.FeatureSetService;
import com.pelranex.usecase.user.UserStatusUseCaseCore;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class DeepLinkHandlerProviderIGA extends DeepLinkHandlerProviderOverture {
    private final EnvironmentIGA environment;
    private final FeatureSetService featureSetService;
    private final NavigateToSSOUseCaseCommonToCore navigateToSSOUseCaseCommonToCore;
    private final StampsUrlUseCaseBridge stampsUrlUseCaseBridge;

    /**
     * Package-private, so instances come from the Itch provider in this package. The cast to
     * EnvironmentIGA throws ClassCastException unless the injected Environment is actually an
     * EnvironmentIGA.
     */
    DeepLinkHandlerProviderIGA(Environment environment,
                               FeatureSetService featureSetService,
                               NavigateToSSOUseCaseCommonToCore navigateToSSOUseCaseCommonToCore,
                               UserStatusUseCaseCore userStatusUseCase,
                               LocalizedStringSource localizedStringSource,
                               StampsUrlUseCaseBridge stampsUrlUseCaseBridge) {
        super(environment, userStatusUseCase, localizedStringSource);
        this.environment = (EnvironmentIGA) environment;
        this.featureSetService = featureSetService;
        this.navigateToSSOUseCaseCommonToCore = navigateToSSOUseCaseCommonToCore;
        this.stampsUrlUseCaseBridge = stampsUrlUseCaseBridge;
    }

    @Nonnull
    @Override
    public Stream<DeepLinkHandler> buildBannerSpecificDeepLinkHandlers() {
        // Creates new handler instances on each call. The parent's buildDeepLinkHandlers appends
        // them after its generic and cart handlers, so the stamps handler comes before the SSO
        // handler in the final list.
        return Stream.of(new StampsDeepLinkHandler(environment, featureSetService, stampsUrlUseCaseBridge), new VoilaSSODeepLinkHandler(navigateToSSOUseCaseCommonToCore));
    }
}
