/*
 * Creates a new SpotlightTargetViewModelImpl on each get(), taking its LocalizedStringSource from
 * the provider's scope with empty qualifiers, so the string source is whichever one that scope
 * binds for the type.
 */
package com.pelranex.viewmodel.spotlight.target;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * This class is used by Itch to instantiate SpotlightTargetViewModelImpl instances
 */
public final class SpotlightTargetViewModelImpl_ItchProvider extends ItchNewInstanceProvider<SpotlightTargetViewModelImpl> {
  @Override
  public SpotlightTargetViewModelImpl get() {
    return new SpotlightTargetViewModelImpl(
          scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
    );
  }
}
