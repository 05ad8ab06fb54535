/*
 * Injects a TutorialActivity by handing it to the injector that the scope returns for
 * BaseActivity, and adds no injection steps of its own.
 */
package com.pelranex.tutorial;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

@SuppressWarnings({ "fields", "unchecked" })
public final class TutorialActivity_ItchInjector extends ItchInjector<TutorialActivity> {

  public TutorialActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(TutorialActivity instance) {
    scope.getInjector(BaseActivity.class).inject(instance);
  }

}
