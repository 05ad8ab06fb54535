/*
 * Fills a BaseViewModelActivity's fields from a scope. The view-model factory and component
 * factory are set directly. Then the injector registered for BaseActivity fills the fields
 * declared there.
 */
package com.pelranex.util;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.BaseActivity;

public final class BaseViewModelActivity_ItchInjector extends ItchInjector<BaseViewModelActivity> {
  public BaseViewModelActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(BaseViewModelActivity instance) {
    instance.viewModelsFactory = scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty());
    instance.componentFactory = scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty());
    // Runs after this class's own fields are set and uses the same scope. The BaseActivity
    // injector accepts this instance, so the parent's fields are injected as well.
    scope.getInjector(BaseActivity.class).inject(instance);
  }
}
