/*
 * Fills two fields of a PelranexApplication from an ItchScope, the localized string source and the
 * key-value storage, each looked up by its type.
 */
package com.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

final public class PelranexApplication_ItchInjector extends ItchInjector<PelranexApplication> {

    public PelranexApplication_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(PelranexApplication obj) {
        // Empty qualifier values request the unqualified binding for each type. The fields are
        // assigned directly, so they must be visible from this package.
        obj.localizedStringSource = scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty());
        obj.keyValueStorage = scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty());
    }
}
