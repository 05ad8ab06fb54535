/*
 * Injects an AdminPanelFragment through the scope's BaseFragment injector, applied directly to the
 * target; the fragment has no injection step of its own here, only the base-class one.
 */
package com.pelranex.more;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

/**
 * Dependency {@link ItchInjector} for {@code com.pelranex.more.AdminPanelFragment}
 */
@SuppressWarnings({"unused", "SourceComplexity"})
public final class AdminPanelFragment_ItchInjector extends ItchInjector<AdminPanelFragment> {
  public AdminPanelFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(AdminPanelFragment target) {
    scope.getInjector(BaseFragment.class)
      .inject(target);
  }
}
