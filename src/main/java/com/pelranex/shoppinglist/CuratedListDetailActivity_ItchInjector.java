/*
 * Delegates entirely to the scope's BaseActivity injector, so the activity receives only the
 * fields BaseActivity declares.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class CuratedListDetailActivity_ItchInjector extends ItchInjector<CuratedListDetailActivity> {
  public CuratedListDetailActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(CuratedListDetailActivity activity) {
    scope.getInjector(BaseActivity.class).inject(activity);
  }
}
