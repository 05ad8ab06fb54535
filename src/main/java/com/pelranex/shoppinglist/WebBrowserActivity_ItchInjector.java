/*
 * Injects WebBrowserActivity only through the BaseActivity injector, with no fields of its own.
 */
package com.pelranex.shoppinglist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class WebBrowserActivity_ItchInjector extends ItchInjector<WebBrowserActivity> {
  public WebBrowserActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public final void inject(WebBrowserActivity instance) {
    // Everything injected into this activity comes from BaseActivity.
    scope.getInjector(BaseActivity.class).inject(instance);
  }
}
