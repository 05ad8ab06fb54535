/*
 * Itch factory that creates a new DeepLinkHandlerProviderTFS on each get. It looks up the three
 * constructor arguments in the scope by type, with no qualifier values, in the constructor's
 * parameter order.
 */
package com.pelranex.controller.deeplinking.providers;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.environment.Environment;
import com.pelranex.usecase.user.UserStatusUseCaseCore;

public final class DeepLinkHandlerProviderTFS_ItchProvider extends ItchNewInstanceProvider<DeepLinkHandlerProviderTFS> {
    @Override
    public DeepLinkHandlerProviderTFS get() {
        return new DeepLinkHandlerProviderTFS(scope.get(ItchType.of(Environment.class), ItchQualifierValues.empty()), scope.get(ItchType.of(UserStatusUseCaseCore.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
