/*
 * Creates a new AccentLocalizedStringSource on each request from the scope. Each instance gets the
 * scope's AccentHttpService and the locale list resolved from "{accentLocales}".
 */
package com.dralanor.circumflex.accent;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class AccentLocalizedStringSource_ItchProvider extends ItchNewInstanceProvider<AccentLocalizedStringSource> {

  public AccentLocalizedStringSource_ItchProvider() { }

   @Override
   public AccentLocalizedStringSource get() { 
    return new AccentLocalizedStringSource(scope.get(ItchType.of(AccentHttpService.class), ItchQualifierValues.empty()), scope.getPropertyResolver().resolve("{accentLocales}"));

  }
}
