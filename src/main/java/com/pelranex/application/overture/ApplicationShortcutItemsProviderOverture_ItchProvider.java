/*
 * Supplies the dependency container with a new ApplicationShortcutItemsProviderOverture on each
 * get call. It resolves the string source and language service from the scope without qualifiers,
 * so it receives the unqualified instances the scope holds.
 */
package com.pelranex.application.overture;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;

public final class ApplicationShortcutItemsProviderOverture_ItchProvider extends ItchNewInstanceProvider<ApplicationShortcutItemsProviderOverture> {
     @Override
     public ApplicationShortcutItemsProviderOverture get() {
         return new ApplicationShortcutItemsProviderOverture(
             scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
             scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty())
         );
     }
}
