/*
 * Creates a new SCRATCHPrivacySettingsImpl on each get(), resolving SCRATCHKeyValueStorage and
 * ItchPropertyResolver from the scope with no qualifiers, in constructor order. Because the
 * constructor loads the stored settings, each call reads storage and produces its own independent
 * subjects.
 */
package com.pelranex.movetoscratch.privacy;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

/**
 * Dependency {@link ItchNewInstanceProvider} for {@code com.pelranex.movetoscratch.privacy.SCRATCHPrivacySettingsImpl}
 */
@SuppressWarnings({"unused", "SourceComplexity"})
public final class SCRATCHPrivacySettingsImpl_ItchProvider extends ItchNewInstanceProvider<SCRATCHPrivacySettingsImpl> {
  @Override
  public SCRATCHPrivacySettingsImpl get() {
    return new SCRATCHPrivacySettingsImpl(scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()));
  }
}
