/*
 * Delegates injection of a MoreFragment to the BaseFragment injector obtained from the scope, so
 * the fragment receives only what that base-class injector provides.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

/**
 * Dependency {@link ItchInjector} for {@code com.pelranex.more.MoreFragment}
 */
@SuppressWarnings({"unused", "SourceComplexity"})
public final class MoreFragment_ItchInjector extends ItchInjector<MoreFragment> {
  public MoreFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(MoreFragment target) {
    scope.getInjector(BaseFragment.class)
      .inject(target);
  }
}
