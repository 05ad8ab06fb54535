/*
 * Injects an AboutActivity by running on it the injector the scope holds for BaseActivity; nothing
 * beyond what that base-class injector sets is injected here.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

/**
 * Dependency {@link ItchInjector} for {@code com.pelranex.more.AboutActivity}
 */
@SuppressWarnings({"unused", "SourceComplexity"})
public final class AboutActivity_ItchInjector extends ItchInjector<AboutActivity> {
  public AboutActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(AboutActivity target) {
    scope.getInjector(BaseActivity.class)
      .inject(target);
  }
}
