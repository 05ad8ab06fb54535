/*
 * Builds a new SpotlightViewModelImpl on each get call. Its ViewModelComponentFactory and
 * SCRATCHKeyValueStorage are looked up from the Itch scope by type with empty qualifier values.
 */
package com.pelranex.viewmodel.spotlight;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;

public final class SpotlightViewModelImpl_ItchProvider extends ItchNewInstanceProvider<SpotlightViewModelImpl> {

  @Override
  public SpotlightViewModelImpl get() {
    return new SpotlightViewModelImpl(scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
  }

}
