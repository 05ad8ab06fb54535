/*
 * Fills a MoreActivity by delegating to the injector the scope returns for
 * BaseFragmentContainerActivity; the target is passed through as is and this class sets no other
 * dependencies.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

/**
 * Dependency {@link ItchInjector} for {@code com.pelranex.more.MoreActivity}
 */
@SuppressWarnings({"unused", "SourceComplexity"})
public final class MoreActivity_ItchInjector extends ItchInjector<MoreActivity> {
  public MoreActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(MoreActivity target) {
    scope.getInjector(BaseFragmentContainerActivity.class)
      .inject(target);
  }
}
